/*
 * Holds typed references to the views of an air-quality header layout whose root is a FrameLayout.
 * inflate builds the layout and hands its root to bind; bind finds each view by id, throws at the
 * first missing one, and only then calls the private constructor, so a returned binding always has
 * every field filled.
 */
package com.zallerix.branch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.lanbefen.weather.R;
import com.lanbefen.weather.view.AirQualityDialView;

/** View binding of layout weather_air_quality_item_header_base (written by hand, the fields the code uses). */
public final class WeatherAirQualityItemHeaderBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed TextView despite its name: whatever view carries the title_layout id must be a TextView
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView titleLayout;

  @NonNull
  public final ImageView backIcon;

  /**
   * Typed as the custom dial class, so the layout must declare that class for the air_dial id or
   * bind fails on this field.
   */
  @NonNull
  public final AirQualityDialView airDial;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView suggestionText;

  @NonNull
  public final TextView aqiValueText;

  @NonNull
  public final TextView levelText;

  /**
   * Only located here; the binding sets no layout manager or adapter on it, so the list shows
   * nothing until a caller does.
   */
  @NonNull
  public final RecyclerView gasList;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View bgImage;

  /**
   * Reached only through bind, after every argument has passed its null check.
   */
  private WeatherAirQualityItemHeaderBaseBinding(@NonNull FrameLayout rootView, @NonNull TextView titleLayout, @NonNull ImageView backIcon, @NonNull AirQualityDialView airDial, @NonNull TextView timeText, @NonNull TextView suggestionText, @NonNull TextView aqiValueText, @NonNull TextView levelText, @NonNull RecyclerView gasList, @NonNull ImageView iconView, @NonNull View bgImage) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.backIcon = backIcon;
    this.airDial = airDial;
    this.timeText = timeText;
    this.suggestionText = suggestionText;
    this.aqiValueText = aqiValueText;
    this.levelText = levelText;
    this.gasList = gasList;
    this.iconView = iconView;
    this.bgImage = bgImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so the root gets layout parameters from parent, then adds it by
   * hand only if asked; with attachToParent true a null parent makes addView throw
   * NullPointerException.
   */
  @NonNull
  public static WeatherAirQualityItemHeaderBaseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weather_air_quality_item_header_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, each searching the whole tree under rootView, and the first
   * missing id ends the call with its resource name in the message.
   */
  @NonNull
  public static WeatherAirQualityItemHeaderBaseBinding bind(@NonNull View rootView) {
    TextView titleLayout = rootView.findViewById(R.id.title_layout);
    if (titleLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_layout));
    }
    ImageView backIcon = rootView.findViewById(R.id.back_icon);
    if (backIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.back_icon));
    }
    AirQualityDialView airDial = rootView.findViewById(R.id.air_dial);
    if (airDial == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.air_dial));
    }
    TextView timeText = rootView.findViewById(R.id.time_text);
    if (timeText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.time_text));
    }
    TextView suggestionText = rootView.findViewById(R.id.suggestion_text);
    if (suggestionText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.suggestion_text));
    }
    TextView aqiValueText = rootView.findViewById(R.id.aqi_value_text);
    if (aqiValueText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aqi_value_text));
    }
    TextView levelText = rootView.findViewById(R.id.level_text);
    if (levelText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.level_text));
    }
    RecyclerView gasList = rootView.findViewById(R.id.gas_list);
    if (gasList == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.gas_list));
    }
    ImageView iconView = rootView.findViewById(R.id.icon_view);
    if (iconView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.icon_view));
    }
    View bgImage = rootView.findViewById(R.id.bg_image);
    if (bgImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bg_image));
    }
    // The root cast comes last, so a layout whose root is not a FrameLayout fails with
    // ClassCastException only after all child lookups have passed.
    return new WeatherAirQualityItemHeaderBaseBinding((FrameLayout) rootView, titleLayout, backIcon, airDial, timeText, suggestionText, aqiValueText, levelText, gasList, iconView, bgImage);
  }
}
