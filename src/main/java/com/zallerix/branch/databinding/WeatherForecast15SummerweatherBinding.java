/*
 * Holds typed references to the views of a fifteen-day air-quality forecast block whose root is a
 * LinearLayout: a chart container, summary texts and four label-and-value pairs. inflate builds
 * the layout and hands its root to bind; bind finds each view by id, throws at the first missing
 * one, and only then calls the private constructor, so every field of a returned binding is set.
 */
package com.zallerix.branch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.zallerix.branch.R;

/** View binding of layout weather_forecast_15_summerweather (written by hand, the fields the code uses). */
public final class WeatherForecast15SummerweatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only located; the binding adds no child to it, so any chart placed here is added by the
   * caller.
   */
  @NonNull
  public final FrameLayout chartContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView maxAqiText;

  @NonNull
  public final TextView avgAqiText;

  /**
   * Labels and values come in four matching pairs (first, day5, day9, last); the binding links
   * nothing between a label and its value, so keeping each pair in step is up to the caller.
   */
  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView day5Label;

  @NonNull
  public final TextView day9Label;

  @NonNull
  public final TextView lastLabel;

  @NonNull
  public final TextView firstValue;

  @NonNull
  public final TextView day5Value;

  @NonNull
  public final TextView day9Value;

  @NonNull
  public final TextView lastValue;

  /**
   * Private and reached only through bind, which has checked every argument for null.
   */
  private WeatherForecast15SummerweatherBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout chartContainer, @NonNull TextView titleText, @NonNull TextView maxAqiText, @NonNull TextView avgAqiText, @NonNull TextView firstLabel, @NonNull TextView day5Label, @NonNull TextView day9Label, @NonNull TextView lastLabel, @NonNull TextView firstValue, @NonNull TextView day5Value, @NonNull TextView day9Value, @NonNull TextView lastValue) {
    this.rootView = rootView;
    this.chartContainer = chartContainer;
    this.titleText = titleText;
    this.maxAqiText = maxAqiText;
    this.avgAqiText = avgAqiText;
    this.firstLabel = firstLabel;
    this.day5Label = day5Label;
    this.day9Label = day9Label;
    this.lastLabel = lastLabel;
    this.firstValue = firstValue;
    this.day5Value = day5Value;
    this.day9Value = day9Value;
    this.lastValue = lastValue;
  }

  /**
   * Returns the LinearLayout that bind received and cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is told not to attach, so the root gets parent-suited layout parameters; it is
   * added by hand only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static WeatherForecast15SummerweatherBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weather_forecast_15_summerweather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the whole tree under rootView, in field order; the first id not found
   * ends the call with a NullPointerException naming that id.
   */
  @NonNull
  public static WeatherForecast15SummerweatherBinding bind(@NonNull View rootView) {
    FrameLayout chartContainer = rootView.findViewById(R.id.chart_container);
    if (chartContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.chart_container));
    }
    // The title_text id is also looked up by the 48-hour binding; since each search is confined to
    // its own rootView, each binding finds only its own layout's view.
    TextView titleText = rootView.findViewById(R.id.title_text);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_text));
    }
    TextView maxAqiText = rootView.findViewById(R.id.max_aqi_text);
    if (maxAqiText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.max_aqi_text));
    }
    TextView avgAqiText = rootView.findViewById(R.id.avg_aqi_text);
    if (avgAqiText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.avg_aqi_text));
    }
    TextView firstLabel = rootView.findViewById(R.id.first_label);
    if (firstLabel == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.first_label));
    }
    TextView day5Label = rootView.findViewById(R.id.day5_label);
    if (day5Label == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.day5_label));
    }
    TextView day9Label = rootView.findViewById(R.id.day9_label);
    if (day9Label == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.day9_label));
    }
    TextView lastLabel = rootView.findViewById(R.id.last_label);
    if (lastLabel == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.last_label));
    }
    TextView firstValue = rootView.findViewById(R.id.first_value);
    if (firstValue == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.first_value));
    }
    TextView day5Value = rootView.findViewById(R.id.day5_value);
    if (day5Value == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.day5_value));
    }
    TextView day9Value = rootView.findViewById(R.id.day9_value);
    if (day9Value == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.day9_value));
    }
    TextView lastValue = rootView.findViewById(R.id.last_value);
    if (lastValue == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.last_value));
    }
    // The root is cast last, so a layout whose root is not a LinearLayout fails with
    // ClassCastException only after every child was found.
    return new WeatherForecast15SummerweatherBinding((LinearLayout) rootView, chartContainer, titleText, maxAqiText, avgAqiText, firstLabel, day5Label, day9Label, lastLabel, firstValue, day5Value, day9Value, lastValue);
  }
}
