/*
 * Fills the smart-notify day item layout through ItemLayoutUpdater with yesterday's and today's
 * forecasts, then reads the views. day builds a forecast whose low is 8° below the given high.
 * fill inflates the layout, wraps it in a holder and runs the updater with a SmartEntity of the
 * given type. The tests pin which notify lines appear for rain, air quality and a change in highs,
 * and when the nice-day line shows instead.
 */
package com.lanbefen.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.weather.model.bean.Forecast15DayBean;
import com.lanbefen.weather.smartnotify.CityAdapter;
import com.lanbefen.weather.smartnotify.ItemLayoutUpdater;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.SmartEntity;

@RunWith(RobolectricTestRunner.class)
public class SmartNotifyItemTest {

    private static Forecast15DayBean day(String weather, String desc, int aqi, String aqiDesc, int max) {
        Forecast15DayBean day = new Forecast15DayBean();
        day.daytimeWeather = weather;
        day.skyconDesc = desc;
        // aqi and temperature are written through without being created here, so a new
        // Forecast15DayBean must already hold them.
        day.aqi.avgValue = aqi;
        day.aqi.avgDesc = aqiDesc;
        day.temperature.min = max - 8;
        day.temperature.max = max;
        return day;
    }

    private static View fill(int type, Forecast15DayBean yesterday, Forecast15DayBean today) {
        View item = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.item_smart_notify_day, null);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(item) {};
        // The list passed is yesterday then today, and the shown description and air quality come
        // from today's entry.
        new ItemLayoutUpdater(0, holder, new SmartEntity(type), new CityAdapter())
                .invoke(new ArrayList<>(Arrays.asList(yesterday, today)));
        return item;
    }

    private static TextView text(View item, int id) {
        return item.findViewById(id);
    }

    @Test
    public void dayWithAllRulesHitShowsEachLineAndNoNiceDay() {
        // Today is 7° warmer (27 against 20), has rain and has AQI 150. So the air, rain and
        // temperature lines each show, and the nice-day line is GONE.
        View item = fill(4, day("CLEAR_DAY", "Sunny", 40, "Good", 20), day("LIGHT_RAIN", "Light rain", 150, "Moderate", 27));
        assertNotNull(((ImageView) item.findViewById(R.id.iv_weather_icon)).getDrawable());
        assertEquals("Light rain", text(item, R.id.tv_weather_description).getText().toString());
        assertEquals("Moderate", text(item, R.id.tv_air_quality).getText().toString());
        assertEquals(View.GONE, text(item, R.id.smsn_tv_nice_day).getVisibility());
        assertEquals("Poor air: Moderate (AQI 150)", text(item, R.id.tv_quality_notify_air).getText().toString());
        assertEquals("Rain expected: Light rain", text(item, R.id.tv_quality_notify_rain).getText().toString());
        // The 7 is today's high of 27 minus yesterday's high of 20.
        assertEquals("Highs change by 7° from the day before",
                text(item, R.id.tv_quality_notify_temperature).getText().toString());
    }

    @Test
    public void dayWithinTheRuleIsANiceDay() {
        // Type 1, clear both days, AQI 60 and a 2° rise: no rain line is shown, the air line is
        // plain quality, and the nice-day line shows.
        View item = fill(1, day("CLEAR_DAY", "Sunny", 40, "Good", 20), day("CLEAR_DAY", "Sunny", 60, "Good", 22));
        assertEquals(View.VISIBLE, text(item, R.id.smsn_tv_nice_day).getVisibility());
        assertEquals("A nice day today", text(item, R.id.smsn_tv_nice_day).getText().toString());
        assertEquals("Air quality: Good (AQI 60)", text(item, R.id.tv_quality_notify_air).getText().toString());
        assertEquals(View.GONE, text(item, R.id.tv_quality_notify_rain).getVisibility());
    }
}
