package com.lanbefen.weather.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanbefen.weather.WeatherHost;
import com.lanbefen.weather.server.WeatherServer;
import com.mainde.template.module.launch.AliasMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.LocationCache;

/** The weather page as the main screen hosts it, against the weather server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CityWeatherPageTest {
    static final String PAGE = "{\"realTimeWeather\":{\"weatherType\":\"CLOUDY\",\"weatherCustomDesc\":\"Cloudy\","
            + "\"temperature\":\"21\",\"sunriseTime\":\"06:41\",\"sunsetTime\":\"16:55\",\"aqiInt\":42},"
            + "\"earlyWarningWeathers\":[]}";
    static final String PLACE = "31.18,121.43,310104,Shanghai,Shanghai,Xuhui,Tianping Road,Xujiahui Park";
    private WeatherServer server;

    @Before
    public void setUp() throws Exception {
        String lottie = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/main/assets/weather_voice.json")));
        server = WeatherServer.start(WeatherServer.texts("page/310104", PAGE, "lottie/CLOUDY.json", lottie));
        WeatherHost.useServer(server, "test");
        WeatherHost.shipHiddenLottieAssets();
        WeatherHost.setPlace(PLACE);
    }

    @After
    public void tearDown() {
        WeatherHost.dropHiddenLottieAssets();
        server.stop();
    }

    private CityWeatherFragment startPage(WeatherFragment[] host) throws Exception {
        AliasMainActivity activity = Robolectric.buildActivity(AliasMainActivity.class).setup().get();
        WeatherFragment weather = (WeatherFragment) activity.getSupportFragmentManager().findFragmentById(com.annexmetho.dehyd.R.id.main_container);
        host[0] = weather;
        CityWeatherFragment page = (CityWeatherFragment) weather.pages.get(0);
        WeatherHost.waitFor(() -> page.pageData != null);
        return page;
    }

    @Test
    public void mainScreenShowsTheLocatedCitysWeather() throws Exception {
        WeatherFragment[] host = new WeatherFragment[1];
        CityWeatherFragment page = startPage(host);

        assertTrue(server.requests().contains("/page/310104"));
        assertEquals("310104", page.adCode);
        assertEquals("Xuhui Xujiahui Park", LocationCache.instance.getCityName());
        assertEquals("21", page.adapter.getPageData().realTimeWeather.getTemperature());
        assertEquals("Xuhui Xujiahui Park", host[0].cityView.getText().toString());
        assertEquals("21° Cloudy", host[0].weatherView.getText().toString());
    }

    @Test
    public void offlinePageOffersRetryThatLoadsOnceOnline() throws Exception {
        WeatherFragment[] host = new WeatherFragment[1];
        CityWeatherFragment page = startPage(host);
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) page.requireContext()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        page.requestWeather(Boolean.TRUE, false);

        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof unnamed.RefreshDialog && dialog.isShowing());
        assertTrue(page.appWeatherViewModel.isOfflineReported());
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
        page.lastCheckTime = 0L;
        int asked = server.requests().size();
        dialog.findViewById(com.lanbefen.weather.R.id.btn_refresh_retry).performClick();
        WeatherHost.waitFor(() -> server.requests().size() > asked && !page.isLoading());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void pullToRefreshFetchesAgainAfterTheThrottle() throws Exception {
        CityWeatherFragment page = startPage(new WeatherFragment[1]);
        int asked = server.requests().size();
        page.refreshLayout.finishRefresh();
        page.refreshLayout.autoRefresh();
        idle();
        assertEquals("within 30 s no new request", asked, server.requests().size());

        page.lastCheckTime = 0L;
        page.refreshLayout.finishRefresh();
        page.refreshLayout.autoRefresh();
        WeatherHost.waitFor(() -> server.requests().size() == asked + 1 && !page.isLoading());
    }

    @Test
    public void keyedBusSwitchesTheCardsToTheEmptyStateAndBack() throws Exception {
        CityWeatherFragment page = startPage(new WeatherFragment[1]);
        page.isVisibleToUser = true;
        unnamed.NavigationHelper.navigate(unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode(""));
        idle();
        assertTrue(page.adapter.isEmptyState());
        assertEquals(0, page.adapter.getItemCount());
        unnamed.NavigationHelper.navigate(unnamed.StringDecoder.decode(""), "content");
        idle();
        assertTrue(!page.adapter.isEmptyState());
    }

    @Test
    public void closedInterstitialReachesThePageOnTheEventBus() throws Exception {
        CityWeatherFragment page = startPage(new WeatherFragment[1]);
        org.greenrobot.eventbus.EventBus.getDefault().post(new unnamed.CloseInsertEvent());
        assertEquals(1, page.cityIndex2);
    }

    @Test
    public void topBackgroundGrowsByTheStatusBar() throws Exception {
        CityWeatherFragment page = startPage(new WeatherFragment[1]);
        assertEquals(unnamed.DimensionUtils.dpToPx(8f) + com.blankj.utilcode.util.BarUtils.getStatusBarHeight(),
                page.emptyView.getLayoutParams().height);
    }

    private static void idle() {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
