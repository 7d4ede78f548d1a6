/*
 * Builds one WPageDataBean by filling its realtime, air, day, hour, warning, radar and life index
 * fields in turn. Day entries are made in one loop from yesterday on. The first 16 of the 40 day
 * beans also go into the 15-day list, so both lists hold those same objects. Dates follow the
 * local clock at call time, and each call returns new mutable lists that tests may edit.
 */
package com.zallerix.branch;

import com.wedev.tools.bean.WAirQualityBean;
import com.wedev.tools.bean.WEarlyWarningBean;
import com.wedev.tools.bean.WForecast15DayBean;
import com.wedev.tools.bean.WForecast15DayListBean;
import com.wedev.tools.bean.WForecast24HourBean;
import com.wedev.tools.bean.WForecast24HourListBean;
import com.wedev.tools.bean.WLifeIndexBean;
import com.wedev.tools.bean.WPageDataBean;
import com.wedev.tools.bean.WRealTimeWeatherBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/** A city's page data for the card tests: 16 days from yesterday, 24 hours, 40 days, one warning. */
final class WeatherPages {
    /**
     * Private constructor; only the static method is used.
     */
    private WeatherPages() {}

    static WPageDataBean sample() {
        WPageDataBean page = new WPageDataBean();
        WRealTimeWeatherBean now = new WRealTimeWeatherBean();
        now.setAqiInt(42);
        now.setWeatherType("CLEAR_DAY");
        now.setTemperature("23");
        now.setWeatherCustomDesc("Sunny");
        now.setHumidity("56%");
        now.setWindDirection("NE");
        now.setWindLevel("3");
        now.setSunriseTime("06:30");
        now.setSunsetTime("18:30");
        page.realTimeWeather = now;
        WAirQualityBean air = new WAirQualityBean();
        air.aqiSuggestMeasures = "Good for outdoor sports";
        air.pm25 = 18;
        air.o3 = 60;
        page.airQuality = air;
        // Starts one day back, so index 0 is yesterday, 1 today and 2 tomorrow.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        page.forecast15DayWeathers = new WForecast15DayListBean();
        page.forecast15DayWeathers.forecast15DayWeathers = new ArrayList<>();
        page.forecast40DayWeathers = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            WForecast15DayBean bean = new WForecast15DayBean();
            bean.date = day.format(calendar.getTime());
            // AQI rises by 7 a day: 30, 37, 44 and so on.
            bean.aqi.avgValue = 30 + i * 7;
            // Every third day from index 2 is light rain with 4.5 precipitation; the others are
            // clear with 0.
            bean.dayWeatherType = i % 3 == 2 ? "LIGHT_RAIN" : "CLEAR_DAY";
            bean.nightWeatherType = "CLOUDY";
            bean.dayWeatherCustomDesc = i % 3 == 2 ? "Rain" : "Sunny";
            bean.nightWeatherCustomDesc = "Cloudy";
            // Max cycles from 20 to 24 and min from 10 to 13, giving a 16-day range of 10 to 24.
            bean.temperature.max = 20 + i % 5;
            bean.temperature.min = 10 + i % 4;
            bean.windDirection = "N";
            bean.windLevel.avg = "2";
            bean.precipitation = i % 3 == 2 ? 4.5 : 0;
            // Indexes 0 to 15 also go into the 15-day list.
            if (i < 16) {
                page.forecast15DayWeathers.forecast15DayWeathers.add(bean);
            }
            page.forecast40DayWeathers.add(bean);
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        page.forecast24HourWeather = new WForecast24HourListBean();
        page.forecast24HourWeather.forecast24HourWeathers = new ArrayList<>();
        // The literal :00 in the pattern drops the minutes, so hour dates fall on the hour from
        // now.
        SimpleDateFormat hour = new SimpleDateFormat("yyyy-MM-dd HH:00", Locale.US);
        calendar = Calendar.getInstance();
        for (int i = 0; i < 24; i++) {
            WForecast24HourBean bean = new WForecast24HourBean();
            bean.date = hour.format(calendar.getTime());
            bean.aqiValue = 40 + i;
            // Temperature cycles from 15 to 22 over eight hours.
            bean.temperature = 15 + i % 8;
            bean.weatherType = "CLOUDY";
            bean.humidity = 50 + i;
            page.forecast24HourWeather.forecast24HourWeathers.add(bean);
            calendar.add(Calendar.HOUR_OF_DAY, 1);
        }
        WEarlyWarningBean warning = new WEarlyWarningBean();
        warning.code = "0203";
        warning.title = "Rainstorm warning";
        warning.content = "Heavy rain in 6 hours";
        // Copied into an ArrayList so tests can add, remove or clear; the list from Arrays.asList
        // alone is fixed size.
        page.earlyWarningWeathers = new ArrayList<>(Arrays.asList(warning));
        // Six radar values: the first two are zero and the rest are above zero.
        page.radarWeatherBy2Hours = new ArrayList<>(Arrays.asList(0.0, 0.0, 0.4, 1.2, 2.0, 0.8));
        page.lifeIndexes = new ArrayList<>();
        // Each pair is a name then its brief text; the second is Car wash.
        for (String[] index : new String[][]{{"Dressing", "Light coat"}, {"Car wash", "Suitable"}}) {
            WLifeIndexBean bean = new WLifeIndexBean();
            bean.name = index[0];
            bean.brief = index[1];
            page.lifeIndexes.add(bean);
        }
        return page;
    }
}
