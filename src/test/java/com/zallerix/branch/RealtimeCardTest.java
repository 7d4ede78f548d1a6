/*
 * Tests the realtime weather card WeatherRealtime110607Holder against the data from
 * WeatherPages.sample(). setUp builds the card on a resumed AppCompatActivity, binds it and idles
 * the main looper, so each test starts from a bound card. JUnit makes a new test instance per
 * test, so the page field is a fresh sample each time and tests that edit it affect no other.
 * Tests cover the bound text, the warning marquee and its dialog, hiding when warnings or radar
 * data are absent, the voice icon's tracking, the stop broadcast, a short forecast list, and
 * observer cleanup when a city page closes.
 */
package com.zallerix.branch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleRegistry;

import com.alibaba.android.arouter.exception.HandlerException;
import com.lanbefen.weather.dialog.EarlyWarningDialog;
import com.wedev.tools.bean.WPageDataBean;
import com.wedev.tools.view.UPMarqueeView;
import com.zallerix.branch.databinding.WeatherRealtimeHolder110612Binding;
import com.zallerix.branch.holder.realtime.WeatherRealtime110607Holder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AnalyticsTracker;
import unnamed.NavigationHelper;
import unnamed.VoicePlayer;

@RunWith(RobolectricTestRunner.class)
public class RealtimeCardTest {
    private AppCompatActivity activity;
    private WeatherRealtime110607Holder holder;
    private WeatherRealtimeHolder110612Binding binding;
    private final WPageDataBean page = WeatherPages.sample();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Arguments are a city code, a city name, the fragment manager, a parent the card is not
        // added to, and 0.
        holder = new WeatherRealtime110607Holder(activity, "101010100", "Beijing",
                activity.getSupportFragmentManager(), new FrameLayout(activity), 0);
        // Bound to the card's own itemView, so assertions read the same views the card filled.
        binding = WeatherRealtimeHolder110612Binding.bind(holder.itemView);
        holder.bindData(page, "Beijing");
        // Runs work the bind posted to the main looper, so tests assert on the finished views.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void bindShowsWeatherForecastStripWarningsRadarAndChangeNotice() {
        // 23, Sunny, 56% and NE are the sample's realtime values; Excellent is the level shown for
        // its AQI of 42.
        assertEquals("23", binding.realtimeTemperature.getText().toString());
        assertEquals("Sunny", binding.weatherDescText.getText().toString());
        assertEquals("56%", binding.humidityText.getText().toString());
        assertEquals("NE", binding.windDirectionText.getText().toString());
        assertEquals("Excellent", binding.aqiText.getText().toString());
        assertEquals(View.VISIBLE, binding.temperatureText.getVisibility());
        assertEquals(View.GONE, binding.customWeatherLayout.getVisibility());
        // yesterday, today, tomorrow: min~max
        assertEquals("10~20", binding.temperature1Text.getText().toString());
        assertEquals("12~22", binding.temperature3Text.getText().toString());
        // one warning in the marquee, named from its code
        UPMarqueeView marquee = holder.itemView.findViewById(R.id.marquee_view);
        assertEquals(1, marquee.getChildCount());
        // The shown name differs from the warning's title field, "Rainstorm warning".
        assertEquals("Orange Rainstorm", ((TextView) marquee.getChildAt(0).findViewById(R.id.tv_weatherWarning)).getText().toString());
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.fl_marquee_view).getVisibility());
        // rain ahead: the radar strip, one bar per value
        assertEquals(View.VISIBLE, binding.weatherNotifyLayout.getVisibility());
        FrameLayout change = holder.itemView.findViewById(R.id.fl_weather_notify);
        assertEquals(View.VISIBLE, change.getVisibility());
        // Tomorrow is sample day 2, the first whose day type is LIGHT_RAIN with description Rain.
        assertTrue(((TextView) change.findViewById(R.id.tv_change_text)).getText().toString().startsWith("Tomorrow: Rain"));
        // getTemperature returns the realtime temperature as bound.
        assertEquals("23", holder.getTemperature());
    }

    @Test
    public void warningTapOpensItsDialog() {
        UPMarqueeView marquee = holder.itemView.findViewById(R.id.marquee_view);
        // Clicking the marquee's only child opens an EarlyWarningDialog holding that warning's
        // content.
        marquee.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof EarlyWarningDialog);
        assertEquals("Heavy rain in 6 hours", ((TextView) dialog.findViewById(R.id.tv_warning_content)).getText().toString());
    }

    @Test
    public void noWarningsHidesTheMarquee() {
        // a page without its warnings list, as the page itself allows for
        page.earlyWarningWeathers = null;
        holder.bindData(page, "Beijing");
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.fl_marquee_view).getVisibility());
        // An empty list hides the marquee just as null does; clearing the radar values also hides
        // the notify layout.
        page.earlyWarningWeathers = new java.util.ArrayList<>();
        page.radarWeatherBy2Hours.clear();
        holder.bindData(page, "Beijing");
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.fl_marquee_view).getVisibility());
        assertEquals(View.GONE, binding.weatherNotifyLayout.getVisibility());
    }

    @Test
    public void voiceTapWithTheFeatureOffTracksThenStopsAtTheHiddenRoute() {
        // Counted from the current size; the click tracks two events before its navigation throws.
        int before = AnalyticsTracker.events().size();
        try {
            binding.voiceIcon.performClick();
            fail("the route is a hidden value");
        } catch (HandlerException expected) {
            // ARouter refuses the empty (hidden) path
        }
        // Both events are recorded even though the navigation that follows the tracking throws.
        assertEquals(before + 2, AnalyticsTracker.events().size());
    }

    @Test
    public void stopMessageEndsTheBroadcast() {
        // the page's stop message (its key is a hidden value) stops the broadcast
        VoicePlayer.start();
        NavigationHelper.navigate("", "stop");
        // The message is handled through the main looper, so the looper is idled before checking.
        ShadowLooper.idleMainLooper();
        assertTrue(!VoicePlayer.isPlaying());
    }

    @Test
    public void threeForecastDaysFillTheForecastRow() {
        // A separate card, since the shared holder was already bound in setUp with the full list.
        WeatherRealtime110607Holder card = new WeatherRealtime110607Holder(activity, "101010100", "Beijing",
                activity.getSupportFragmentManager(), new FrameLayout(activity), 0);
        // subList(3, 16).clear() drops indexes 3 to 15 from the 16 days, leaving yesterday, today
        // and tomorrow.
        page.forecast15DayWeathers.forecast15DayWeathers.subList(3, 16).clear();
        card.bindData(page, "Beijing");
        WeatherRealtimeHolder110612Binding b = WeatherRealtimeHolder110612Binding.bind(card.itemView);
        // Same values as with 16 days: the three remaining days are enough to fill the row.
        assertEquals("10~20", b.temperature1Text.getText().toString());
        assertEquals("12~22", b.temperature3Text.getText().toString());
    }

    @Test
    public void closedPageReleasesItsCardsObservers() {
        // the card of a city page observes the page's view, not the activity that outlives it
        LifecycleRegistry lifecycle = (LifecycleRegistry) activity.getLifecycle();
        // The activity's observer count before the page is added is the baseline.
        int observers = lifecycle.getObserverCount();
        Fragment cityPage = new Fragment(R.layout.weather_forecast_48);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, cityPage).commitNow();
        // The card gets the page's child fragment manager and view; the test keeps no reference to
        // it.
        new WeatherRealtime110607Holder(activity, "101010100", "Beijing",
                cityPage.getChildFragmentManager(), (ViewGroup) cityPage.requireView(), 0);
        activity.getSupportFragmentManager().beginTransaction().remove(cityPage).commitNow();
        // Back at the baseline after removal, so the card left no observer on the activity.
        assertEquals(observers, lifecycle.getObserverCount());
    }
}
