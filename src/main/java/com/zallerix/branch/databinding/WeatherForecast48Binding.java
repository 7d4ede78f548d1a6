/*
 * Holds typed references to the views of a 48-hour forecast block whose root is a LinearLayout: a
 * trend container, three texts and four time labels. inflate builds the layout and hands its root
 * to bind; bind finds each view by id, throws at the first missing one, and only then calls the
 * private constructor, so every field of a returned binding is set.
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

/** View binding of layout weather_forecast_48 (written by hand, the fields the code uses). */
public final class WeatherForecast48Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout trendContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView sumText;

  /**
   * startLabel, midLabel, lateLabel and endLabel are four separate TextViews; the binding sets
   * none of them, so their text stays as the layout gives it until a caller changes it.
   */
  @NonNull
  public final TextView startLabel;

  @NonNull
  public final TextView midLabel;

  @NonNull
  public final TextView lateLabel;

  @NonNull
  public final TextView endLabel;

  /**
   * Private and reached only through bind, after each argument has passed its null check.
   */
  private WeatherForecast48Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout trendContainer, @NonNull TextView titleText, @NonNull TextView valueText, @NonNull TextView sumText, @NonNull TextView startLabel, @NonNull TextView midLabel, @NonNull TextView lateLabel, @NonNull TextView endLabel) {
    this.rootView = rootView;
    this.trendContainer = trendContainer;
    this.titleText = titleText;
    this.valueText = valueText;
    this.sumText = sumText;
    this.startLabel = startLabel;
    this.midLabel = midLabel;
    this.lateLabel = lateLabel;
    this.endLabel = endLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so the root gets layout parameters suited to parent, then adds it
   * by hand only when attachToParent is true; a null parent in that case makes addView throw
   * NullPointerException.
   */
  @NonNull
  public static WeatherForecast48Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weather_forecast_48, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherForecast48Binding bind(@NonNull View rootView) {
    FrameLayout trendContainer = rootView.findViewById(R.id.trend_container);
    if (trendContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.trend_container));
    }
    // title_text is shared with the fifteen-day binding's layout; the search is confined to this
    // rootView, so only this layout's view is found.
    TextView titleText = rootView.findViewById(R.id.title_text);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_text));
    }
    TextView valueText = rootView.findViewById(R.id.value_text);
    if (valueText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.value_text));
    }
    TextView sumText = rootView.findViewById(R.id.sum_text);
    if (sumText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.sum_text));
    }
    TextView startLabel = rootView.findViewById(R.id.start_label);
    if (startLabel == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.start_label));
    }
    TextView midLabel = rootView.findViewById(R.id.mid_label);
    if (midLabel == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.mid_label));
    }
    TextView lateLabel = rootView.findViewById(R.id.late_label);
    if (lateLabel == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.late_label));
    }
    TextView endLabel = rootView.findViewById(R.id.end_label);
    if (endLabel == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.end_label));
    }
    // The LinearLayout cast comes after all child lookups, so a wrong root type fails here even
    // when every child exists.
    return new WeatherForecast48Binding((LinearLayout) rootView, trendContainer, titleText, valueText, sumText, startLabel, midLabel, lateLabel, endLabel);
  }
}
