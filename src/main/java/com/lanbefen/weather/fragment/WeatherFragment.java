/*
 * Builds the weather tab. onCreateView inflates the header and pager and creates only the located
 * city's page. City pages report back through pushWeatherData, which stores each city's header row
 * by index, and refreshParent draws the row of the selected page. Selecting a page writes the
 * static currentIndex, which every instance shares, and then redraws the header. Scroll offsets
 * fade in the header background, while the touch, expand, refresh and background calls only record
 * state in public fields.
 */
package com.lanbefen.weather.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanbefen.weather.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.LocationCache;
import unnamed.StringDecoder;

/**
 * The weather tab of the main screen: a header with the current city's weather and a pager of one
 * CityWeatherFragment per city (city 0 is the located city), each created through its route.
 */
public class WeatherFragment extends Fragment {
    /** The city page that is selected. */
    public static int currentIndex = 0;

    /**
     * Pager pages by city index; index 0 is the located city.
     */
    public final List<Fragment> pages = new ArrayList<>();
    public ViewPager viewPager;
    public View headerView;
    public TextView cityView;
    public TextView weatherView;
    /** The header data of each city: {name, temperature, weather type, description}. */
    private final List<String[]> headers = new ArrayList<>();
    /**
     * Set by applyBackground and only stored here.
     */
    public String backgroundType;
    public boolean childExpanded;
    public boolean touching;
    /**
     * True until notifyParentRefresh reports that a page's refresh has ended.
     */
    public boolean refreshing = true;
    /**
     * Taken from the onTop flag of the selected city's latest push.
     */
    public boolean headerOnTop = true;
    public boolean tipShown;
    /**
     * The last offset given to onPageOffset or updatePageIndex.
     */
    public int pageOffset;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.weather_fragment, container, false);
        headerView = root.findViewById(R.id.weather_header);
        cityView = root.findViewById(R.id.tv_weather_city);
        weatherView = root.findViewById(R.id.tv_weather_now);
        viewPager = root.findViewById(R.id.weather_pager);
        // Cleared so that a recreated view does not keep the pages of an earlier one.
        pages.clear();
        pages.add(createCityPage(0, "", LocationCache.instance.getCityName(), LocationCache.instance.getAdCode()));
        // The adapter serves the prebuilt fragments held in pages, so the page count follows that
        // list.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Static, so the value is shared by every WeatherFragment.
                currentIndex = position;
                refreshParent();
            }
        });
        // Syncs the index with the pager, which is 0 for a new pager.
        currentIndex = viewPager.getCurrentItem();
        return root;
    }

    /** A city's page, made by ARouter with the arguments the page reads. */
    public Fragment createCityPage(int cityIndex, String lastCityCode, String cityName, String adCode) {
        // Four values go into the postcard's extras: the previous city code, the city name, the
        // area code and the city index.
        Postcard postcard = ARouter.getInstance().build("/weather/CityWeatherFragment")
                .withString(StringDecoder.decode(""), lastCityCode)
                .withString(StringDecoder.decode(""), cityName)
                .withString(StringDecoder.decode(""), adCode)
                .withInt(StringDecoder.decode(""), cityIndex);
        // navigation() builds the routed fragment; the cast relies on the route resolving to a
        // Fragment.
        Fragment page = (Fragment) postcard.navigation();
        // ARouter sets the arguments on the support library's fragments only
        page.setArguments(postcard.getExtras());
        return page;
    }

    /** Shows the selected city's weather in the header. */
    public void refreshParent() {
        // Returns without drawing before onCreateView has run, for an index with no pushed data
        // yet, and for a padded null slot.
        if (cityView == null || currentIndex >= headers.size() || headers.get(currentIndex) == null) {
            return;
        }
        String[] header = headers.get(currentIndex);
        cityView.setText(header[0]);
        // The header text uses the temperature and the description; the weather type in slot 2 is
        // not shown.
        weatherView.setText(getString(R.string.weather_header_now, header[1], header[3]));
    }

    public void pushWeatherData(boolean onTop, String lastCityCode, String cityName, String adCode,
                                String temperature, String weatherType, String description, int cityIndex) {
        // Pads with nulls so that any index can be set. For example, an empty list and index 2
        // give [null, null, row].
        while (headers.size() <= cityIndex) {
            headers.add(null);
        }
        headers.set(cityIndex, new String[]{cityName, temperature, weatherType, description});
        // Other cities only store their row; the header shows it once their page is selected.
        if (cityIndex == currentIndex) {
            headerOnTop = onTop;
            refreshParent();
        }
    }

    public void updateHeader(boolean onTop, String lastCityCode, String cityName, String adCode,
                             String temperature, String weatherType, String description, int cityIndex) {
        // Has the same effect as pushWeatherData.
        pushWeatherData(onTop, lastCityCode, cityName, adCode, temperature, weatherType, description, cityIndex);
    }

    public void onChildExpanded() {
        childExpanded = true;
    }

    public void onChildCollapsed() {
        childExpanded = false;
    }

    public boolean shouldShowTip() {
        // True only until showTip runs, and only on the located city's page.
        return !tipShown && currentIndex == 0;
    }

    public void showTip() {
        tipShown = true;
        // The tip replaces the weather line until the next refreshParent call.
        weatherView.setText(R.string.weather_header_tip);
    }

    /** A page's refresh ended. */
    public void notifyParentRefresh() {
        refreshing = false;
    }

    /** The selected page scrolled by {@code offset} px: the header's background follows it. */
    public void onPageOffset(int offset) {
        pageOffset = offset;
        // Skipped before layout, while the height is 0, which also avoids a division by zero.
        if (headerView != null && headerView.getHeight() > 0) {
            // Alpha is offset/height scaled to 255 and clamped. With height 200, offset 100 gives
            // 127, offset 300 gives 255 and a negative offset gives 0. mutate keeps the change
            // away from drawables that share the same state.
            headerView.getBackground().mutate().setAlpha(Math.min(255, Math.max(0, offset * 255 / headerView.getHeight())));
        }
    }

    public void notifyParentOffset(int offset) {
        onPageOffset(offset);
    }

    public void updatePageIndex(int index, int offset) {
        // Only the offset is stored; unlike onPageOffset, the header is not faded here.
        pageOffset = offset;
    }

    public void onTouchRelease() {
        touching = false;
    }

    public void onCityTouch() {
        touching = true;
    }

    /** The main screen's background follows city 0's weather type. */
    public void applyBackground(String weatherType) {
        backgroundType = weatherType;
    }

    public void refreshStatus() {
        refreshParent();
    }
}
