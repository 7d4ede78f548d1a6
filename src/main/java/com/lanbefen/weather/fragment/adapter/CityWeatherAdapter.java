/*
 * Shows one city's weather cards in a RecyclerView. bind stores the city's page data and context,
 * and the card list is rebuilt on every count and type query from which parts of that data are
 * non-null. Each card holder comes from the variant service found through ServiceLocator, chosen
 * by card type, and is bound with the whole page data and the adapter's tag. The empty flag, a
 * null page or a missing service each give zero cards. Playback state is only stored and read back
 * here.
 */
package com.lanbefen.weather.fragment.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wedev.tools.arouter.IModuleVariantService;
import com.wedev.tools.bean.WPageDataBean;
import com.wedev.tools.holder.BaseHolder;

import java.util.ArrayList;
import java.util.List;

import unnamed.ServiceLocator;

/** A city's weather cards, made by the brand variant's service and bound with the city's page data. */
public class CityWeatherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Passed to every bound holder as the key argument of bindData.
     */
    private final String tag;
    private final FragmentActivity activity;
    /**
     * Null until bind runs. Because getItemCount is 0 while pageData is null, no holder is created
     * before the first bind with data.
     */
    private FragmentManager fragmentManager;
    private WPageDataBean pageData;
    private String cacheKey;
    private String adCode;
    private int cityIndex;
    /**
     * When true, getItemCount is 0, which hides every card without dropping pageData.
     */
    private boolean empty;
    /**
     * Starts true and changes only through pausePlayback and resumePlayback.
     */
    private boolean playing = true;

    public CityWeatherAdapter(String tag, FragmentActivity activity) {
        this.tag = tag;
        this.activity = activity;
    }

    /** Binds the page data of a city (its display name {@code cacheKey}). */
    public void bind(FragmentManager fragmentManager, WPageDataBean pageData, String cacheKey, String adCode, int cityIndex) {
        this.fragmentManager = fragmentManager;
        this.pageData = pageData;
        this.cacheKey = cacheKey;
        this.adCode = adCode;
        this.cityIndex = cityIndex;
        // A full refresh, because the number and kinds of cards can change with the new data.
        notifyDataSetChanged();
    }

    /** Shows new page data of the bound city. */
    public void showPage(FragmentManager fragmentManager, WPageDataBean pageData, String cacheKey, String adCode, int cityIndex) {
        // Follows the same path as bind, so a different city can be passed as well.
        bind(fragmentManager, pageData, cacheKey, adCode, cityIndex);
    }

    public WPageDataBean getPageData() {
        return pageData;
    }

    public void resumePlayback() {
        playing = true;
    }

    public void pausePlayback() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void showEmptyState() {
        empty = true;
        notifyDataSetChanged();
    }

    public void showContent() {
        empty = false;
        notifyDataSetChanged();
    }

    public boolean isEmptyState() {
        return empty;
    }

    private IModuleVariantService variantService() {
        // Looked up on each call, so a service that becomes available later takes effect on the
        // next count.
        return ServiceLocator.getInstance().getVariantService();
    }

    /** The page's cards, one per item type the page data has; the realtime card first. */
    private List<Integer> itemTypes() {
        // For data with only the 24-hour and 15-day forecasts, the result is [0, 1, 6, 2]:
        // realtime, 24-hour, humidity trend and 15-day, four cards in all.
        List<Integer> types = new ArrayList<>();
        // Type 0 is added with no condition, so a counted page always starts with the realtime
        // card.
        types.add(0);
        if (pageData.forecast24HourWeather != null) {
            types.add(1);
            types.add(6);
        }
        if (pageData.forecast15DayWeathers != null) {
            types.add(2);
        }
        // The air quality (3) and sun/moon (5) cards both depend on the realtime data.
        if (pageData.realTimeWeather != null) {
            types.add(3);
            types.add(5);
        }
        if (pageData.lifeIndexes != null) {
            types.add(4);
        }
        // The rain trend, temperature trend and 40-day calendar cards all come from the 40-day
        // data.
        if (pageData.forecast40DayWeathers != null) {
            types.add(7);
            types.add(8);
            types.add(9);
        }
        return types;
    }

    @Override
    public int getItemCount() {
        // Evaluated left to right, so itemTypes runs only when pageData is non-null and a service
        // exists.
        return empty || pageData == null || variantService() == null ? 0 : itemTypes().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Rebuilds the list on each call, so it reads the same pageData that getItemCount counted.
        return itemTypes().get(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IModuleVariantService service = variantService();
        switch (viewType) {
            case 1:
                // Every factory receives the same activity, city code, display name and fragment
                // manager.
                return service.createWeather24HourEnjoyHolder(activity, adCode, cacheKey, fragmentManager, parent, 0);
            case 2:
                return service.createBairiWeather15DayHolder(activity, adCode, cacheKey, fragmentManager, parent, 0);
            case 3:
                return service.createAirQualityHolder(activity, adCode, cacheKey, fragmentManager, parent, 0);
            case 4:
                return service.createLivingMjHelloWeatherHolder(activity, adCode, cacheKey, fragmentManager, parent, 0);
            case 5:
                return service.createSunMoonEnjoyHolder(activity, adCode, cacheKey, fragmentManager, parent, 0);
            case 6:
                return service.createHumidityTrendHolder(activity, adCode, cacheKey, fragmentManager, parent, 0);
            case 7:
                return service.createDaysRainTrendHolder(activity, adCode, cacheKey, fragmentManager, parent, 0);
            case 8:
                return service.createDaysTemperatureTrendHolder(activity, adCode, cacheKey, fragmentManager, parent, 0);
            case 9:
                return service.createWeather40DayCalendarHolder(activity, adCode, cacheKey, fragmentManager, parent, 0);
            // Type 0 and any type not listed fall back to the realtime card, which is created with
            // a trailing false.
            default:
                return service.createWeatherRealtimeHolder(activity, adCode, cacheKey, fragmentManager, parent, 0, false);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders that are not a BaseHolder stay unbound. Each BaseHolder receives the whole page
        // data, not a slice for its own card.
        if (holder instanceof BaseHolder) {
            ((BaseHolder) holder).bindData(pageData, tag);
        }
    }
}
