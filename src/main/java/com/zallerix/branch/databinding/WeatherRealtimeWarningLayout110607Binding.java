/*
 * Wraps a layout whose root is a BLLinearLayout and exposes only that root. inflate builds the
 * view and hands it to bind, which casts and stores it without looking up any child views.
 */
package com.zallerix.branch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;
import com.zallerix.branch.R;

public final class WeatherRealtimeWarningLayout110607Binding implements ViewBinding {
  @NonNull
  public BLLinearLayout rootView;

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherRealtimeWarningLayout110607Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself while parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.weather_realtime_warning_layout_110607, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherRealtimeWarningLayout110607Binding bind(@NonNull View rootView) {
    WeatherRealtimeWarningLayout110607Binding binding = new WeatherRealtimeWarningLayout110607Binding();
    // Throws ClassCastException if rootView is not a BLLinearLayout.
    binding.rootView = (BLLinearLayout) rootView;
    return binding;
  }
}
