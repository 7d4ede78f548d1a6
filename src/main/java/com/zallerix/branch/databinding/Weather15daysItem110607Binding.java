/*
 * Gives typed, non-null references to the views of one day row of a fifteen-day list. inflate
 * builds the row from its layout resource and hands the root to bind; bind looks up each child by
 * id in a fixed order, throws at the first one missing, and only then calls the private
 * constructor, which just stores the references. Callers keep the returned object and reach the
 * row's views through its final fields and getRoot.
 */
package com.zallerix.branch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.zallerix.branch.R;
import com.zallerix.branch.view.DayAnimationView;

/** View binding of layout weather_15days_item_110607 (written by hand, the fields the code uses). */
public final class Weather15daysItem110607Binding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the other public fields are final and set once in the constructor, so a binding stays
   * tied to the one view tree it was made from; to refresh a row, change these views rather than
   * the references.
   */
  @NonNull
  public final DayAnimationView animationView;

  @NonNull
  public final View dateContainer;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView dayLabel;

  @NonNull
  public final TextView dayDescText;

  @NonNull
  public final TextView nightDescText;

  @NonNull
  public final TextView maxTempText;

  @NonNull
  public final TextView maxTempLabel;

  @NonNull
  public final TextView minTempText;

  @NonNull
  public final TextView aqiText;

  @NonNull
  public final TextView windDirectionText;

  @NonNull
  public final TextView windLevelText;

  @NonNull
  public final ImageView dayIcon;

  @NonNull
  public final ImageView nightIcon;

  /**
   * maxStart, minStart, maxBar and minBar are plain View references; the binding sets nothing on
   * them, so their size and position come from the layout until a caller changes them.
   */
  @NonNull
  public final View maxStart;

  @NonNull
  public final View minStart;

  @NonNull
  public final View maxBar;

  @NonNull
  public final View minBar;

  private Weather15daysItem110607Binding(@NonNull LinearLayout rootView, @NonNull DayAnimationView animationView, @NonNull View dateContainer, @NonNull TextView dateText, @NonNull TextView dayLabel, @NonNull TextView dayDescText, @NonNull TextView nightDescText, @NonNull TextView maxTempText, @NonNull TextView maxTempLabel, @NonNull TextView minTempText, @NonNull TextView aqiText, @NonNull TextView windDirectionText, @NonNull TextView windLevelText, @NonNull ImageView dayIcon, @NonNull ImageView nightIcon, @NonNull View maxStart, @NonNull View minStart, @NonNull View maxBar, @NonNull View minBar) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.dateContainer = dateContainer;
    this.dateText = dateText;
    this.dayLabel = dayLabel;
    this.dayDescText = dayDescText;
    this.nightDescText = nightDescText;
    this.maxTempText = maxTempText;
    this.maxTempLabel = maxTempLabel;
    this.minTempText = minTempText;
    this.aqiText = aqiText;
    this.windDirectionText = windDirectionText;
    this.windLevelText = windLevelText;
    this.dayIcon = dayIcon;
    this.nightIcon = nightIcon;
    this.maxStart = maxStart;
    this.minStart = minStart;
    this.maxBar = maxBar;
    this.minBar = minBar;
  }

  /**
   * Returns the LinearLayout that bind received, which for inflate is the freshly inflated row.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater gets the parent but false for attaching, so the root receives layout parameters
   * suited to the parent without being added; it is added by hand only when attachToParent is
   * true, and then parent must not be null or addView throws NullPointerException.
   */
  @NonNull
  public static Weather15daysItem110607Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weather_15days_item_110607, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so each id should occur once in the
   * row; with a duplicate id, the first match found is the one bound.
   */
  @NonNull
  public static Weather15daysItem110607Binding bind(@NonNull View rootView) {
    // The local's declared type must fit the layout's actual view class; a mismatch shows up as
    // ClassCastException on this assignment rather than as the null-check message.
    DayAnimationView animationView = rootView.findViewById(R.id.animation_view);
    if (animationView == null) {
      // getResourceName turns the numeric id into its full resource name so the error names the
      // missing view; lookups stop at the first missing id, so a later gap shows only once this
      // one is present.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.animation_view));
    }
    View dateContainer = rootView.findViewById(R.id.date_container);
    if (dateContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.date_container));
    }
    TextView dateText = rootView.findViewById(R.id.date_text);
    if (dateText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.date_text));
    }
    TextView dayLabel = rootView.findViewById(R.id.day_label);
    if (dayLabel == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.day_label));
    }
    TextView dayDescText = rootView.findViewById(R.id.day_desc_text);
    if (dayDescText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.day_desc_text));
    }
    TextView nightDescText = rootView.findViewById(R.id.night_desc_text);
    if (nightDescText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.night_desc_text));
    }
    TextView maxTempText = rootView.findViewById(R.id.max_temp_text);
    if (maxTempText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.max_temp_text));
    }
    TextView maxTempLabel = rootView.findViewById(R.id.max_temp_label);
    if (maxTempLabel == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.max_temp_label));
    }
    TextView minTempText = rootView.findViewById(R.id.min_temp_text);
    if (minTempText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.min_temp_text));
    }
    TextView aqiText = rootView.findViewById(R.id.aqi_text);
    if (aqiText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aqi_text));
    }
    TextView windDirectionText = rootView.findViewById(R.id.wind_direction_text);
    if (windDirectionText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.wind_direction_text));
    }
    TextView windLevelText = rootView.findViewById(R.id.wind_level_text);
    if (windLevelText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.wind_level_text));
    }
    // Declared as ImageView, so any ImageView subclass in the layout is accepted for the two
    // icons.
    ImageView dayIcon = rootView.findViewById(R.id.day_icon);
    if (dayIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.day_icon));
    }
    ImageView nightIcon = rootView.findViewById(R.id.night_icon);
    if (nightIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.night_icon));
    }
    // The four bar views are fetched as plain View, so the layout may use any view type for them.
    View maxStart = rootView.findViewById(R.id.max_start);
    if (maxStart == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.max_start));
    }
    View minStart = rootView.findViewById(R.id.min_start);
    if (minStart == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.min_start));
    }
    View maxBar = rootView.findViewById(R.id.max_bar);
    if (maxBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.max_bar));
    }
    View minBar = rootView.findViewById(R.id.min_bar);
    if (minBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.min_bar));
    }
    // The root is cast only after every child lookup passes: a layout whose root is not a
    // LinearLayout fails here with ClassCastException even when all children were found.
    return new Weather15daysItem110607Binding((LinearLayout) rootView, animationView, dateContainer, dateText, dayLabel, dayDescText, nightDescText, maxTempText, maxTempLabel, minTempText, aqiText, windDirectionText, windLevelText, dayIcon, nightIcon, maxStart, minStart, maxBar, minBar);
  }
}
