/*
 * Binds layout activity_wifi_launch, whose FrameLayout root holds two FrameLayout containers,
 * adContainer and secondAdContainer; both inflate overloads delegate to bind, which looks both up
 * once and builds the binding.
 */
package com.lorvaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.cleaner.R;

/** View binding of layout activity_wifi_launch (written by hand, fields as used). */
public final class ActivityWifiLaunchBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.FrameLayout secondAdContainer;

  private ActivityWifiLaunchBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.FrameLayout adContainer, @NonNull android.widget.FrameLayout secondAdContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.secondAdContainer = secondAdContainer;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root's layout_ attributes are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first and added to parent only when asked, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_wifi_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiLaunchBinding bind(@NonNull View rootView) {
    android.widget.FrameLayout adContainer = rootView.findViewById(R.id.ad_container);
    android.widget.FrameLayout secondAdContainer = rootView.findViewById(R.id.second_ad_container);
    // rootView must itself be a FrameLayout for the cast to succeed; a missing container id leaves
    // that field null.
    return new ActivityWifiLaunchBinding((android.widget.FrameLayout) rootView, adContainer, secondAdContainer);
  }
}
