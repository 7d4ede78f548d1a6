/*
 * Binds single weather cards to WeatherPages.sample() and checks what each shows. The cards are
 * the air quality header and its back button, the AQI chart, the 15-day list and its row
 * animation, the hour, rain, calendar, life index and AQI forecast cards, and the sun and moon
 * card. Each test gets a resumed activity and an unattached FrameLayout parent from setUp, and a
 * fresh sample page it may change. text() reads a TextView by id, and layOut() measures and lays
 * out a card so a RecyclerView inside it creates its rows.
 */
package com.zallerix.branch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanbefen.weather.holder.AirQualityForecastHolder;
import com.wedev.tools.bean.WPageDataBean;
import com.zallerix.branch.databinding.Weather15daysItem110607Binding;
import com.zallerix.branch.databinding.WeatherAirQualityItemHeaderBaseBinding;
import com.zallerix.branch.holder._15days.BairiWeather15DayHolder;
import com.zallerix.branch.holder._15days.adapter.BaseWeather15DayAdapterHolder;
import com.zallerix.branch.holder._24hours.Weather24HourEnjoyWeatherHolder;
import com.zallerix.branch.holder.hodler_40day.DaysRainTrendHolder;
import com.zallerix.branch.holder.hodler_40day.Weather40DayCalendarHolder110612;
import com.zallerix.branch.holder.lifeindex.WeatherLivingMjHelloBaseWeatherHolder;
import com.zallerix.branch.holder.sunmoon.SunMoonEnjoyBaseWeatherHolder;
import com.zallerix.branch.holder_air.AirQuality48ForecastHolder;
import com.zallerix.branch.holder_air.AirQualityBaseHeader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeatherCardsTest {
    private AppCompatActivity activity;
    private FrameLayout parent;
    /**
     * A fresh sample per test instance, so a test that nulls a field affects only itself.
     */
    private final WPageDataBean page = WeatherPages.sample();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        parent = new FrameLayout(activity);
    }

    /**
     * Casts the found view to TextView, so id must name a TextView under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Exactly 720 px wide with unbounded height, then laid out at the measured height, so the list
     * creates its rows and findViewHolderForAdapterPosition can return one.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 720, view.getMeasuredHeight());
    }

    @Test
    public void airHeaderShowsDialGasGridLevelAndBackTapFinishes() {
        AirQualityBaseHeader header = new AirQualityBaseHeader(activity, "101010100", "Beijing",
                activity.getSupportFragmentManager(), parent, true, true, false);
        // Bound with the city code as its second argument, not the name.
        header.bindData(page, "101010100");
        WeatherAirQualityItemHeaderBaseBinding b = WeatherAirQualityItemHeaderBaseBinding.bind(header.itemView);
        assertEquals("Beijing", b.titleLayout.getText().toString());
        // 42 is the sample's realtime AQI, and the dial holds the same value.
        assertEquals("42", b.aqiValueText.getText().toString());
        assertEquals("Excellent", b.levelText.getText().toString());
        assertEquals("Good for outdoor sports", b.suggestionText.getText().toString());
        assertEquals(42, b.airDial.getValue());
        // The gas grid has six entries, though the sample sets only pm25 and o3.
        assertEquals(6, b.gasList.getAdapter().getItemCount());
        b.backIcon.performClick();
        // The back icon finishes the hosting activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void airHeaderWithoutAirQualityStillGoesBack() {
        // With air quality null, bind must not throw and the back icon must still finish the
        // activity.
        page.airQuality = null;
        AirQualityBaseHeader header = new AirQualityBaseHeader(activity, "101010100", "Beijing",
                activity.getSupportFragmentManager(), parent, true, true, false);
        header.bindData(page, "101010100");
        WeatherAirQualityItemHeaderBaseBinding.bind(header.itemView).backIcon.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aqiChartStopsAtTheHiddenColoursOfItsTrendView() {
        AirQuality48ForecastHolder chart = new AirQuality48ForecastHolder(activity, "101010100", "Beijing",
                activity.getSupportFragmentManager(), parent);
        try {
            chart.bindData(page, "101010100");
            fail("DaysAirTrendView's colours are hidden values");
        } catch (StringIndexOutOfBoundsException expected) {
            // Color.parseColor of StringDecoder.decode("")
        }
        // Bind throws before adding anything, so the trend container stays empty.
        assertEquals(0, chart.getBinding().trendContainer.getChildCount());
    }

    @Test
    public void fifteenDayRowsBindUntilTheHiddenTextColour() {
        BairiWeather15DayHolder card = new BairiWeather15DayHolder(activity, "101010100", "Beijing",
                activity.getSupportFragmentManager(), parent, 0);
        card.bindData(page, "101010100");
        layOut(card.itemView);
        RecyclerView list = card.itemView.findViewById(R.id.rv_15days);
        // 16 rows, one for each of the sample's 15-day entries, indexes 0 to 15.
        assertEquals(16, list.getAdapter().getItemCount());
        // Over those 16 days, the lowest min is 10 (10 + i % 4 at i = 0) and the highest max is 24
        // (20 + i % 5 at i = 4).
        assertEquals(10, card.getAdapter().getLowestTemp());
        assertEquals(24, card.getAdapter().getHighestTemp());
        BaseWeather15DayAdapterHolder row = (BaseWeather15DayAdapterHolder) list.findViewHolderForAdapterPosition(0);
        Weather15daysItem110607Binding b = row.getBinding();
        // Row 0 is the sample's first day, yesterday, with max 20 and min 10; its AQI text is
        // empty.
        assertEquals("Yesterday", b.dayLabel.getText().toString());
        assertEquals("20", b.maxTempText.getText().toString());
        assertEquals("10", b.minTempText.getText().toString());
        assertEquals("", b.aqiText.getText().toString());
        // a shown row starts its mark, a hidden one stops it
        b.animationView.setVisibility(View.VISIBLE);
        row.onShown();
        // isAnimating toggles with onShown and onHidden on the same row.
        assertTrue(b.animationView.isAnimating());
        row.onHidden();
        assertTrue(!b.animationView.isAnimating());
    }

    @Test
    public void hourAndDayCardsShowThePageData() {
        Weather24HourEnjoyWeatherHolder hours = new Weather24HourEnjoyWeatherHolder(activity, "1", "B",
                activity.getSupportFragmentManager(), parent);
        hours.bindData(page, "1");
        LinearLayout strip = hours.itemView.findViewById(R.id.ll_hours);
        // One child per forecast hour; hour 0 shows 15 + 0 % 8 = 15 with a degree sign.
        assertEquals(24, strip.getChildCount());
        assertEquals("15°", text(strip.getChildAt(0), R.id.tv_hour_temp));

        DaysRainTrendHolder rain = new DaysRainTrendHolder(activity, "1", "B", activity.getSupportFragmentManager(), parent);
        rain.bindData(page, "1");
        // Rain days are those with i % 3 == 2 among 40: i = 2, 5, ..., 38, which is 13 days.
        assertEquals("13 rainy days in 40", text(rain.itemView, R.id.tv_summary));

        Weather40DayCalendarHolder110612 calendar = new Weather40DayCalendarHolder110612(activity, "1", "B",
                activity.getSupportFragmentManager(), parent);
        calendar.bindData(page, "1");
        // The 40-day calendar lays out six week rows.
        assertEquals(6, ((ViewGroup) calendar.itemView.findViewById(R.id.ll_weeks)).getChildCount());

        WeatherLivingMjHelloBaseWeatherHolder life = new WeatherLivingMjHelloBaseWeatherHolder(activity, "1", "B",
                activity.getSupportFragmentManager(), parent);
        life.bindData(page, "1");
        // Index rows follow list order, so child 1 is the sample's second index.
        assertEquals("Car wash", text(((ViewGroup) life.itemView.findViewById(R.id.ll_indexes)).getChildAt(1), R.id.tv_index_name));

        AirQualityForecastHolder aqi = new AirQualityForecastHolder(activity, "1", "B",
                activity.getSupportFragmentManager(), parent, 0);
        aqi.bindData(page, "1");
        ViewGroup rows = aqi.itemView.findViewById(R.id.ll_rows);
        // 15 rows although the page holds 16 days, and row 0 is labelled Today.
        assertEquals(15, rows.getChildCount());
        assertEquals("Today", text(rows.getChildAt(0), R.id.tv_day));
    }

    @Test
    public void sunMoonCardShowsTimesAndMoonPhasesAndStopsAtSunViewsHiddenColour() {
        SunMoonEnjoyBaseWeatherHolder card = new SunMoonEnjoyBaseWeatherHolder(activity, "1", "B",
                activity.getSupportFragmentManager(), parent);
        card.bindData(page, "1");
        // 06:30 is the sample's sunrise time.
        assertEquals("06:30", text(card.itemView, R.id.tv_sunrise));
        ViewPager moon = card.itemView.findViewById(R.id.vp_moon);
        // Eight moon phase pages; the pager opens on the page moonPhase returns for the current
        // time.
        assertEquals(8, moon.getAdapter().getCount());
        assertEquals(SunMoonEnjoyBaseWeatherHolder.Companion.moonPhase(System.currentTimeMillis()), moon.getCurrentItem());
        // No sun view is held after bind.
        assertNull(card.getSunView());
        // full moon of 2024-01-25 17:54 UTC
        assertEquals(4, SunMoonEnjoyBaseWeatherHolder.Companion.moonPhase(1706205240000L));
    }
}
