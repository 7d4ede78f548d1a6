/*
 * Checks that the variant module found through ARouter builds each card type and resolves per-city
 * background resources. It also checks that CityWeatherAdapter creates a card for each item of a
 * sample page. setUp gets the IModuleVariantService by its route path, plus an activity, an
 * unattached parent and a fragment manager shared by the card constructors. The first test creates
 * fourteen cards and checks each one's class, that it is a BaseHolder, and that it is not attached
 * to a parent. It then sets and clears a per-city flag to compare custom and default background
 * URLs and drawable ids.
 */
package com.zallerix.branch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanbefen.weather.fragment.adapter.CityWeatherAdapter;
import com.lanbefen.weather.fragment.holder.HumidityTrendHolderEnjoy;
import com.lanbefen.weather.holder.AirQualityForecastHolder;
import com.wedev.tools.arouter.IModuleVariantService;
import com.wedev.tools.holder.BaseHolder;
import com.zallerix.branch.holder._15days.BairiWeather15DayHolder;
import com.zallerix.branch.holder._24hours.Weather24HourEnjoyWeatherHolder;
import com.zallerix.branch.holder.air_quality.AirQualityHolder;
import com.zallerix.branch.holder.hodler_40day.DaysRainTrendHolder;
import com.zallerix.branch.holder.hodler_40day.DaysTemperatureTrendHolder;
import com.zallerix.branch.holder.hodler_40day.Weather40DayCalendarHolder110612;
import com.zallerix.branch.holder.lifeindex.WeatherLivingMjHelloBaseWeatherHolder;
import com.zallerix.branch.holder.realtime.WeatherRealtime110607Holder;
import com.zallerix.branch.holder.sunmoon.SunMoonEnjoyBaseWeatherHolder;
import com.zallerix.branch.holder_air.AirQuality15ForecastHolder;
import com.zallerix.branch.holder_air.AirQuality48ForecastHolder;
import com.zallerix.branch.holder_air.AirQualityBaseHeader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.VariantModuleService;

@RunWith(RobolectricTestRunner.class)
public class VariantCardsTest {
    private AppCompatActivity activity;
    private FrameLayout parent;
    private FragmentManager fm;
    private IModuleVariantService service;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        parent = new FrameLayout(activity);
        fm = activity.getSupportFragmentManager();
        // navigation() on a service route returns the service instance, cast here to the
        // interface.
        service = (IModuleVariantService) ARouter.getInstance().build("/variant/IModuleVariantService").navigation();
    }

    @Test
    public void serviceFoundByRouteCreatesEveryCard() {
        assertTrue(service instanceof VariantModuleService);
        String c = "101010100";
        String n = "Beijing";
        // Each row pairs a created holder with the class it must be exactly; the realtime factory
        // alone takes an extra false.
        Object[][] cards = {
                {service.createWeatherRealtimeHolder(activity, c, n, fm, parent, 0, false), WeatherRealtime110607Holder.class},
                {service.createWeather24HourEnjoyHolder(activity, c, n, fm, parent, 0), Weather24HourEnjoyWeatherHolder.class},
                {service.createBairiWeather15DayHolder(activity, c, n, fm, parent, 0), BairiWeather15DayHolder.class},
                {service.createAirQualityHolder(activity, c, n, fm, parent, 0), AirQualityHolder.class},
                {service.createLivingMjHelloWeatherHolder(activity, c, n, fm, parent, 0), WeatherLivingMjHelloBaseWeatherHolder.class},
                {service.createSunMoonEnjoyHolder(activity, c, n, fm, parent, 0), SunMoonEnjoyBaseWeatherHolder.class},
                {service.createHumidityTrendHolder(activity, c, n, fm, parent, 0), HumidityTrendHolderEnjoy.class},
                {service.createDaysRainTrendHolder(activity, c, n, fm, parent, 0), DaysRainTrendHolder.class},
                {service.createDaysTemperatureTrendHolder(activity, c, n, fm, parent, 0), DaysTemperatureTrendHolder.class},
                {service.createWeather40DayCalendarHolder(activity, c, n, fm, parent, 0), Weather40DayCalendarHolder110612.class},
                {service.createAirQualityBaseHeader(activity, c, n, fm, parent, 0), AirQualityBaseHeader.class},
                {service.createAirQuality48ForecastHolder(activity, c, n, fm, parent, 0), AirQuality48ForecastHolder.class},
                {service.createAirQuality15ForecastHolder(activity, c, n, fm, parent, 0), AirQuality15ForecastHolder.class},
                {service.createAirQualityForecastHolder(activity, c, n, fm, parent, 0), AirQualityForecastHolder.class},
        };
        for (Object[] card : cards) {
            // Exact class equality, so a subclass would fail.
            assertEquals(card[1], card[0].getClass());
            assertTrue(card[0] instanceof BaseHolder);
            // The parent is given to each factory, but no card adds its itemView to it.
            assertTrue(((RecyclerView.ViewHolder) card[0]).itemView.getParent() == null);
        }
        // a city with a custom look has its own backgrounds
        unnamed.AppConfigHolder.applySettings(activity.getApplication(), unnamed.AppConfigHolder.getConfig().withServerUrl("http://localhost/"));
        // With the city's flag set, the service takes its custom-look branch.
        unnamed.AdFlags.flags.put(c, true);
        // With the flag, the URL is the server URL + bg/ + type + _custom.png, and index 1 of the
        // variant ids is the default background.
        assertEquals("http://localhost/bg/RAIN_custom.png", service.getBackgroundUrl("RAIN", c));
        assertEquals(R.drawable.weather_bg_default, (int) service.parseVariantIds("RAIN", c).get(1));
        // Removing the flag restores AdFlags and switches to the plain branch.
        unnamed.AdFlags.flags.remove(c);
        // Without the flag, the lottie URL is the server URL + lottie/ + type + .json, and index 1
        // is the rain drawable.
        assertEquals("http://localhost/lottie/RAIN.json", service.resolveVariantUrl("RAIN", c));
        assertEquals(R.drawable.weather_bg_rain, (int) service.parseVariantIds("RAIN", c).get(1));
    }

    @Test
    public void pageListShowsACardPerItemTypeOfThePageData() {
        CityWeatherAdapter adapter = new CityWeatherAdapter("Beijing", activity);
        // bind takes the fragment manager, page, city name, city code and 0, and builds the item
        // list from the page.
        adapter.bind(fm, WeatherPages.sample(), "Beijing", "101010100", 0);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // The sample page yields ten items.
        assertEquals(10, adapter.getItemCount());
        // Item 0 is the realtime card; here it is created but not bound.
        RecyclerView.ViewHolder first = adapter.createViewHolder(list, adapter.getItemViewType(0));
        assertEquals(WeatherRealtime110607Holder.class, first.getClass());
        for (int i = 1; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder card = adapter.createViewHolder(list, adapter.getItemViewType(i));
            // Every other position is both created and bound, so a bind failure in any of those
            // cards fails the test.
            adapter.bindViewHolder(card, i);
            assertTrue(card instanceof BaseHolder);
        }
        // Position 5 maps to the sun and moon card.
        assertEquals(SunMoonEnjoyBaseWeatherHolder.class,
                adapter.createViewHolder(list, adapter.getItemViewType(5)).getClass());
    }
}
