/*
 * Builds the view holders for a weather screen's sections and is registered as a service that
 * callers look up through ARouter. Every create method takes the same context, city code, city
 * name, fragment manager, parent view group and span count. Each one returns a new holder of one
 * fixed concrete type and passes on only the arguments that holder's constructor takes. The class
 * keeps no fields of its own, so each call is independent and the create methods can be called in
 * any order.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.zallerix.branch.holder._15days.BairiWeather15DayHolder
import com.zallerix.branch.holder._24hours.Weather24HourEnjoyWeatherHolder
import com.zallerix.branch.holder.air_quality.AirQualityHolder
import com.zallerix.branch.holder.hodler_40day.DaysRainTrendHolder
import com.zallerix.branch.holder.hodler_40day.DaysTemperatureTrendHolder
import com.zallerix.branch.holder.hodler_40day.Weather40DayCalendarHolder110612
import com.zallerix.branch.holder.lifeindex.WeatherLivingMjHelloBaseWeatherHolder
import com.zallerix.branch.holder.realtime.WeatherRealtime110607Holder
import com.zallerix.branch.holder.sunmoon.SunMoonEnjoyBaseWeatherHolder
import com.zallerix.branch.holder_air.AirQuality15ForecastHolder
import com.zallerix.branch.holder_air.AirQuality48ForecastHolder
import com.zallerix.branch.holder_air.AirQualityBaseHeader
import com.wedev.tools.holder.BaseHolder
import com.lanbefen.weather.fragment.holder.HumidityTrendHolderEnjoy
import com.lanbefen.weather.holder.AirQualityForecastHolder

/**
 * Callers find this service through ARouter by this path string, so renaming the path breaks every
 * lookup that uses the old one.
 */
@Route(path = "/variant/IModuleVariantService")
class VariantModuleService : BaseVariantHolderFactory() {

    /**
     * The body is empty, so no create method depends on init running first.
     */
    override fun init(context: Context?) {

    }

    /**
     * The return type allows null, but this override always returns a newly built holder.
     */
    override fun createAirQualityForecastHolder(
        context: Context,
        cityCode: String,
        cityName: String,
        fragmentManager: FragmentManager,
        parent: ViewGroup,
        spanCount: Int
    ): RecyclerView.ViewHolder? {
        // All six arguments are passed through unchanged, spanCount included.
        return AirQualityForecastHolder(
            context,
            cityCode,
            cityName,
            fragmentManager,
            parent,
            spanCount
        )
    }

    /**
     * This override declares a non-null BaseHolder, so callers get a holder without a null check.
     */
    override fun createBairiWeather15DayHolder(
        context: Context,
        cityCode: String,
        cityName: String,
        fragmentManager: FragmentManager,
        parent: ViewGroup,
        spanCount: Int
    ): BaseHolder {
        return BairiWeather15DayHolder(
            context,
            cityCode,
            cityName,
            fragmentManager,
            parent,
            spanCount
        )
    }

    /**
     * This method returns RecyclerView.ViewHolder rather than BaseHolder, like the other
     * air-quality factories in this class.
     */
    override fun createAirQualityBaseHeader(
        context: Context,
        cityCode: String,
        cityName: String,
        fragmentManager: FragmentManager,
        parent: ViewGroup,
        spanCount: Int
    ): RecyclerView.ViewHolder? {
        // The three trailing flags are fixed at true, false, false instead of coming from the
        // caller, and spanCount is not forwarded. Any change to this header's flags has to be made
        // here.
        return AirQualityBaseHeader(
            context, cityCode,
            cityName,
            fragmentManager,
            parent, true, false, false
        )
    }

    override fun createLivingMjHelloWeatherHolder(
        context: Context,
        cityCode: String,
        cityName: String,
        fragmentManager: FragmentManager,
        parent: ViewGroup,
        spanCount: Int
    ): BaseHolder? {
        // The constructor gets five arguments, so spanCount stops at this method.
        return WeatherLivingMjHelloBaseWeatherHolder(
            context,
            cityCode,
            cityName,
            fragmentManager,
            parent
        )
    }

    override fun createHumidityTrendHolder(
        context: Context,
        cityCode: String,
        cityName: String,
        fragmentManager: FragmentManager,
        parent: ViewGroup,
        spanCount: Int
    ): BaseHolder? {
        // This holder is built from a different package from most others here. It still gets all
        // six arguments, including spanCount.
        return HumidityTrendHolderEnjoy(
            context,
            cityCode,
            cityName,
            fragmentManager,
            parent,
            spanCount
        )
    }

    override fun createDaysRainTrendHolder(
        context: Context,
        cityCode: String,
        cityName: String,
        fragmentManager: FragmentManager,
        parent: ViewGroup,
        spanCount: Int
    ): BaseHolder {
        // This holder is built from the first five arguments only.
        return DaysRainTrendHolder(
            context,
            cityCode,
            cityName,
            fragmentManager,
            parent
        )
    }

    override fun createWeather40DayCalendarHolder(
        context: Context,
        cityCode: String,
        cityName: String,
        fragmentManager: FragmentManager,
        parent: ViewGroup,
        spanCount: Int
    ): BaseHolder? {
        // This holder also takes only the first five arguments.
        return Weather40DayCalendarHolder110612(
            context,
            cityCode,
            cityName,
            fragmentManager,
            parent
        )
    }

    override fun createDaysTemperatureTrendHolder(
        context: Context,
        cityCode: String,
        cityName: String,
        fragmentManager: FragmentManager,
        parent: ViewGroup,
        spanCount: Int
    ): BaseHolder {
        // This holder takes the same five arguments as the rain-trend holder.
        return DaysTemperatureTrendHolder(
            context, cityCode, cityName, fragmentManager, parent
        )
    }

    override fun createAirQuality48ForecastHolder(
        context: Context,
        cityCode: String,
        cityName: String,
        fragmentManager: FragmentManager,
        parent: ViewGroup,
        spanCount: Int
    ): RecyclerView.ViewHolder? {
        // This holder is built from five arguments, without spanCount, and a new instance comes
        // back on every call.
        return AirQuality48ForecastHolder(
            context, cityCode, cityName, fragmentManager,
            parent
        )
    }

    /**
     * The return type is non-null here, unlike the 48-hour factory above.
     */
    override fun createAirQuality15ForecastHolder(
        context: Context,
        cityCode: String,
        cityName: String,
        fragmentManager: FragmentManager,
        parent: ViewGroup,
        spanCount: Int
    ): RecyclerView.ViewHolder {
        // Only the first five arguments reach this holder.
        return AirQuality15ForecastHolder(
            context,
            cityCode,
            cityName,
            fragmentManager,
            parent
        )
    }

    override fun createSunMoonEnjoyHolder(
        context: Context,
        cityCode: String,
        cityName: String,
        fragmentManager: FragmentManager,
        parent: ViewGroup,
        spanCount: Int
    ): BaseHolder? {
        // This holder is built from five arguments, with no span count.
        return SunMoonEnjoyBaseWeatherHolder(
            context, cityCode, cityName, fragmentManager, parent
        )
    }

    /**
     * This is the only factory with an extra Boolean parameter after spanCount.
     */
    override fun createWeatherRealtimeHolder(
        context: Context,
        cityCode: String,
        cityName: String,
        fragmentManager: FragmentManager,
        parent: ViewGroup,
        spanCount: Int,
        minutiaFlag: Boolean
    ): BaseHolder? {
        // The holder's constructor gets context through spanCount, six arguments in all.
        return WeatherRealtime110607Holder(
            context,
            cityCode,
            cityName,
            fragmentManager,
            parent,
            spanCount
        )
    }

    override fun createWeather24HourEnjoyHolder(
        context: Context,
        cityCode: String,
        cityName: String,
        fragmentManager: FragmentManager,
        parent: ViewGroup,
        spanCount: Int
    ): BaseHolder? {
        // This holder gets five arguments, so the caller's spanCount has no effect on it.
        return Weather24HourEnjoyWeatherHolder(
            context,
            cityCode,
            cityName,
            fragmentManager,
            parent
        )
    }

    override fun createAirQualityHolder(
        context: Context,
        cityCode: String,
        cityName: String,
        fragmentManager: FragmentManager,
        parent: ViewGroup,
        spanCount: Int
    ): BaseHolder? {
        // All six arguments are passed in the same order as the method's own parameters, and a new
        // holder is returned every time.
        return AirQualityHolder(context, cityCode, cityName, fragmentManager, parent, spanCount)
    }
}
