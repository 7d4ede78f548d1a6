/*
 * Holds typed references to views inside an already inflated realtime weather layout whose root is
 * a ConstraintLayout. The static bind method looks up each child view by resource id under the
 * given root. It stops at the first id that is not found and throws with that id's resource name.
 * If every lookup succeeds, it passes all the found views to the constructor. The constructor
 * keeps the root and selected views in public final fields, several under names that differ from
 * their ids, and callers then read those fields or getRoot.
 */
package com.zallerix.branch.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLFrameLayout;
import com.zallerix.branch.R;
import com.wedev.tools.view.CustomFontTextView;
import com.wedev.tools.view.FakeStatusBar;
import com.wedev.tools.view.UPMarqueeView;
import com.wedev.tools.view.textview.RegularTextView;
import com.lanbefen.weather.view.FloatAdView2;

import unnamed.StringDecoder;

public final class WeatherRealtimeHolder110612Binding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view with id fl_rain_notify, not the one with id fl_weather_notify.
   */
  @NonNull
  public final BLFrameLayout weatherNotifyLayout;

  /**
   * Found under id fl_voice, while voiceLottie below comes from fl_voice_lottie.
   */
  @NonNull
  public final ImageView voiceIcon;

  @NonNull
  public final LottieAnimationView voiceLottie;

  /**
   * Holds the view with id floatAdview3.
   */
  @NonNull
  public final FloatAdView2 floatAd;

  /**
   * Background image found under id iv_bg.
   */
  @NonNull
  public final ImageView weatherBg;

  /**
   * Each day image pairs with a second image whose id adds a _1 suffix: todayImage with
   * nightIcon2, tomorrowImage with nightIcon3, and yesterdayImage with nightIcon1.
   */
  @NonNull
  public final ImageView todayImage;

  @NonNull
  public final ImageView nightIcon2;

  @NonNull
  public final ImageView tomorrowImage;

  @NonNull
  public final ImageView nightIcon3;

  @NonNull
  public final ImageView yesterdayImage;

  @NonNull
  public final ImageView nightIcon1;

  /**
   * Found under id radar_anim.
   */
  @NonNull
  public final ImageView radarAnim;

  /**
   * Found under id tv_air_quality.
   */
  @NonNull
  public final RegularTextView aqiText;

  /**
   * Found under id tv_humility.
   */
  @NonNull
  public final RegularTextView humidityText;

  /**
   * Found under id tv_skyConDesc.
   */
  @NonNull
  public final RegularTextView weatherDescText;

  /**
   * Found under id tv_temperature, typed as CustomFontTextView rather than a plain TextView.
   */
  @NonNull
  public final CustomFontTextView realtimeTemperature;

  /**
   * temperature1Text to temperature3Text come from tv_temperature1 to tv_temperature3, in that
   * order.
   */
  @NonNull
  public final TextView temperature1Text;

  @NonNull
  public final TextView temperature2Text;

  @NonNull
  public final TextView temperature3Text;

  /**
   * Found under id tv_wind_decoration.
   */
  @NonNull
  public final TextView windDirectionText;

  /**
   * Found under id tv_wind_level.
   */
  @NonNull
  public final RegularTextView windLevelText;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewHelp;

  @NonNull
  public final View viewHelp2;

  /**
   * Day container from id weather_feedback; weatherFeedbackNight below comes from
   * weather_feedback_night.
   */
  @NonNull
  public final BLConstraintLayout weatherFeedback;

  @NonNull
  public final BLConstraintLayout weatherFeedbackNight;

  /**
   * Found under id tv_temperature_des, a different view from realtimeTemperature, which holds
   * tv_temperature.
   */
  @NonNull
  public final TextView temperatureText;

  /**
   * Found under id tips_layout.
   */
  @NonNull
  public final ConstraintLayout customWeatherLayout;

  /**
   * Takes every view that bind resolves, in the order bind looks them up, with the root given
   * twice, as rootView and rootLayout. It performs no null checks itself and relies on bind having
   * already rejected missing views.
   */
  public WeatherRealtimeHolder110612Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout,
      @NonNull FakeStatusBar fakeStatusBar, @NonNull BLFrameLayout flMarqueeView,
      @NonNull BLFrameLayout flRainNotify, @NonNull ImageView flVoice,
      @NonNull LottieAnimationView flVoiceLottie, @NonNull BLFrameLayout flWeatherNotify,
      @NonNull FloatAdView2 floatAdview3, @NonNull ImageView ivBg, @NonNull ImageView ivBgBottom,
      @NonNull ImageView ivToday, @NonNull ImageView ivToday1, @NonNull ImageView ivTomorrow,
      @NonNull ImageView ivTomorrow1, @NonNull ImageView ivYesterday,
      @NonNull ImageView ivYesterday1, @NonNull LinearLayout llAirQuality,
      @NonNull ConstraintLayout llBtLayout, @NonNull LinearLayout llHumility,
      @NonNull LinearLayout llSide, @NonNull LinearLayout llTextDes, @NonNull LinearLayout llWind,
      @NonNull UPMarqueeView marqueeView, @NonNull ImageView radarAnim,
      @NonNull ConstraintLayout tipsLayout, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull RegularTextView tvAirQuality, @NonNull TextView tvDay,
      @NonNull RegularTextView tvHumility, @NonNull TextView tvNight,
      @NonNull RegularTextView tvSkyConDesc, @NonNull CustomFontTextView tvTemperature,
      @NonNull TextView tvTemperature1, @NonNull TextView tvTemperature2,
      @NonNull TextView tvTemperature3, @NonNull TextView tvTemperatureDes,
      @NonNull TextView tvWeatherFeedback, @NonNull TextView tvWeatherFeedbackNight,
      @NonNull TextView tvWindDecoration,
      @NonNull RegularTextView tvWindLevel, @NonNull View viewDivider,
      @NonNull ImageView viewFeedback, @NonNull ImageView viewFeedbackNight, @NonNull View viewHelp,
      @NonNull View viewHelp2, @NonNull BLConstraintLayout weatherFeedback,
      @NonNull BLConstraintLayout weatherFeedbackNight) {
    // Parameters map to renamed fields as written here, for example flRainNotify becomes
    // weatherNotifyLayout and tipsLayout becomes customWeatherLayout, so renaming a field does not
    // change which view it holds.
    this.rootView = rootView;
    this.weatherNotifyLayout = flRainNotify;
    this.voiceIcon = flVoice;
    this.voiceLottie = flVoiceLottie;
    this.floatAd = floatAdview3;
    this.weatherBg = ivBg;
    this.todayImage = ivToday;
    this.nightIcon2 = ivToday1;
    this.tomorrowImage = ivTomorrow;
    this.nightIcon3 = ivTomorrow1;
    this.yesterdayImage = ivYesterday;
    this.nightIcon1 = ivYesterday1;
    this.radarAnim = radarAnim;
    this.aqiText = tvAirQuality;
    this.humidityText = tvHumility;
    this.weatherDescText = tvSkyConDesc;
    this.realtimeTemperature = tvTemperature;
    this.temperature1Text = tvTemperature1;
    this.temperature2Text = tvTemperature2;
    this.temperature3Text = tvTemperature3;
    this.windDirectionText = tvWindDecoration;
    this.windLevelText = tvWindLevel;
    this.viewDivider = viewDivider;
    this.viewHelp = viewHelp;
    this.viewHelp2 = viewHelp2;
    this.weatherFeedback = weatherFeedback;
    this.weatherFeedbackNight = weatherFeedbackNight;
    this.temperatureText = tvTemperatureDes;
    this.customWeatherLayout = tipsLayout;
  }

  /**
   * Satisfies ViewBinding by returning the ConstraintLayout root stored at construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be a ConstraintLayout, otherwise the cast below throws ClassCastException
   * before any lookup. Each findViewById searches rootView and its descendants.
   */
  @NonNull
  public static WeatherRealtimeHolder110612Binding bind(@NonNull View rootView) {
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Because id is overwritten before each lookup, its value on leaving the block is exactly the
    // id that failed. For example, if iv_today and every later view are absent, id equals
    // R.id.iv_today and the later ids are never tried.
    missingId: {
      // Lookups run in a fixed order that matches the constructor's parameter list, so reordering
      // them changes which missing id is reported when several are absent.
      id = R.id.fake_status_bar;
      FakeStatusBar fakeStatusBar = rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.fl_marquee_view;
      BLFrameLayout flMarqueeView = rootView.findViewById(id);
      if (flMarqueeView == null) {
        break missingId;
      }

      id = R.id.fl_rain_notify;
      BLFrameLayout flRainNotify = rootView.findViewById(id);
      if (flRainNotify == null) {
        break missingId;
      }

      id = R.id.fl_voice;
      ImageView flVoice = rootView.findViewById(id);
      if (flVoice == null) {
        break missingId;
      }

      id = R.id.fl_voice_lottie;
      LottieAnimationView flVoiceLottie = rootView.findViewById(id);
      if (flVoiceLottie == null) {
        break missingId;
      }

      id = R.id.fl_weather_notify;
      BLFrameLayout flWeatherNotify = rootView.findViewById(id);
      if (flWeatherNotify == null) {
        break missingId;
      }

      id = R.id.floatAdview3;
      FloatAdView2 floatAdview3 = rootView.findViewById(id);
      if (floatAdview3 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg_bottom;
      ImageView ivBgBottom = rootView.findViewById(id);
      if (ivBgBottom == null) {
        break missingId;
      }

      id = R.id.iv_today;
      ImageView ivToday = rootView.findViewById(id);
      if (ivToday == null) {
        break missingId;
      }

      id = R.id.iv_today_1;
      ImageView ivToday1 = rootView.findViewById(id);
      if (ivToday1 == null) {
        break missingId;
      }

      id = R.id.iv_tomorrow;
      ImageView ivTomorrow = rootView.findViewById(id);
      if (ivTomorrow == null) {
        break missingId;
      }

      id = R.id.iv_tomorrow_1;
      ImageView ivTomorrow1 = rootView.findViewById(id);
      if (ivTomorrow1 == null) {
        break missingId;
      }

      id = R.id.iv_yesterday;
      ImageView ivYesterday = rootView.findViewById(id);
      if (ivYesterday == null) {
        break missingId;
      }

      id = R.id.iv_yesterday_1;
      ImageView ivYesterday1 = rootView.findViewById(id);
      if (ivYesterday1 == null) {
        break missingId;
      }

      id = R.id.ll_air_quality;
      LinearLayout llAirQuality = rootView.findViewById(id);
      if (llAirQuality == null) {
        break missingId;
      }

      id = R.id.ll_bt_layout;
      ConstraintLayout llBtLayout = rootView.findViewById(id);
      if (llBtLayout == null) {
        break missingId;
      }

      id = R.id.ll_humility;
      LinearLayout llHumility = rootView.findViewById(id);
      if (llHumility == null) {
        break missingId;
      }

      id = R.id.ll_side;
      LinearLayout llSide = rootView.findViewById(id);
      if (llSide == null) {
        break missingId;
      }

      id = R.id.ll_text_des;
      LinearLayout llTextDes = rootView.findViewById(id);
      if (llTextDes == null) {
        break missingId;
      }

      id = R.id.ll_wind;
      LinearLayout llWind = rootView.findViewById(id);
      if (llWind == null) {
        break missingId;
      }

      id = R.id.marquee_view;
      UPMarqueeView marqueeView = rootView.findViewById(id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.radar_anim;
      ImageView radarAnim = rootView.findViewById(id);
      if (radarAnim == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      ConstraintLayout tipsLayout = rootView.findViewById(id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_air_quality;
      RegularTextView tvAirQuality = rootView.findViewById(id);
      if (tvAirQuality == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_humility;
      RegularTextView tvHumility = rootView.findViewById(id);
      if (tvHumility == null) {
        break missingId;
      }

      id = R.id.tv_night;
      TextView tvNight = rootView.findViewById(id);
      if (tvNight == null) {
        break missingId;
      }

      id = R.id.tv_skyConDesc;
      RegularTextView tvSkyConDesc = rootView.findViewById(id);
      if (tvSkyConDesc == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      CustomFontTextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_temperature1;
      TextView tvTemperature1 = rootView.findViewById(id);
      if (tvTemperature1 == null) {
        break missingId;
      }

      id = R.id.tv_temperature2;
      TextView tvTemperature2 = rootView.findViewById(id);
      if (tvTemperature2 == null) {
        break missingId;
      }

      id = R.id.tv_temperature3;
      TextView tvTemperature3 = rootView.findViewById(id);
      if (tvTemperature3 == null) {
        break missingId;
      }

      id = R.id.tv_temperature_des;
      TextView tvTemperatureDes = rootView.findViewById(id);
      if (tvTemperatureDes == null) {
        break missingId;
      }

      id = R.id.tv_weather_feedback;
      TextView tvWeatherFeedback = rootView.findViewById(id);
      if (tvWeatherFeedback == null) {
        break missingId;
      }

      id = R.id.tv_weather_feedback_night;
      TextView tvWeatherFeedbackNight = rootView.findViewById(id);
      if (tvWeatherFeedbackNight == null) {
        break missingId;
      }

      id = R.id.tv_wind_decoration;
      TextView tvWindDecoration = rootView.findViewById(id);
      if (tvWindDecoration == null) {
        break missingId;
      }

      id = R.id.tv_wind_level;
      RegularTextView tvWindLevel = rootView.findViewById(id);
      if (tvWindLevel == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_feedback;
      ImageView viewFeedback = rootView.findViewById(id);
      if (viewFeedback == null) {
        break missingId;
      }

      id = R.id.view_feedback_night;
      ImageView viewFeedbackNight = rootView.findViewById(id);
      if (viewFeedbackNight == null) {
        break missingId;
      }

      id = R.id.view_help;
      View viewHelp = rootView.findViewById(id);
      if (viewHelp == null) {
        break missingId;
      }

      id = R.id.view_help2;
      View viewHelp2 = rootView.findViewById(id);
      if (viewHelp2 == null) {
        break missingId;
      }

      id = R.id.weather_feedback;
      BLConstraintLayout weatherFeedback = rootView.findViewById(id);
      if (weatherFeedback == null) {
        break missingId;
      }

      id = R.id.weather_feedback_night;
      BLConstraintLayout weatherFeedbackNight = rootView.findViewById(id);
      if (weatherFeedbackNight == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; rootLayout fills both root parameters.
      return new WeatherRealtimeHolder110612Binding(rootLayout, rootLayout, fakeStatusBar,
          flMarqueeView, flRainNotify, flVoice, flVoiceLottie, flWeatherNotify, floatAdview3, ivBg,
          ivBgBottom, ivToday, ivToday1, ivTomorrow, ivTomorrow1, ivYesterday, ivYesterday1,
          llAirQuality, llBtLayout, llHumility, llSide, llTextDes, llWind, marqueeView, radarAnim,
          tipsLayout, tv1, tv2, tv3, tvAirQuality, tvDay, tvHumility, tvNight, tvSkyConDesc,
          tvTemperature, tvTemperature1, tvTemperature2, tvTemperature3, tvTemperatureDes,
          tvWeatherFeedback, tvWeatherFeedbackNight, tvWindDecoration, tvWindLevel, viewDivider,
          viewFeedback, viewFeedbackNight, viewHelp, viewHelp2, weatherFeedback,
          weatherFeedbackNight);
    }
    // Runs only after a break, turning the failing numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message ends with that resource name, so the log shows which view id the
    // layout lacks.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
