/*
 * Robolectric tests that start AliasMainActivity, take the first CityWeatherFragment from the
 * WeatherFragment it hosts, and check how the page loads, shows and refreshes weather served by a
 * local WeatherServer. setUp builds the served files, starts the server, and points WeatherHost at
 * the server and at a fixed place before any activity exists. The served files are the page JSON,
 * a Lottie file read from the app's assets, a one-character video body and a 4x4 PNG. tearDown
 * undoes this in reverse order. Every test goes through startPage, which blocks until the page
 * holds data, so each assertion runs against a loaded page.
 */
package com.lanbefen.weather.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.weather.WeatherHost;
import com.lanbefen.weather.server.WeatherServer;
import com.mainde.template.module.launch.AliasMainActivity;
import com.zallerix.branch.databinding.WeatherRealtimeHolder110612Binding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.LocationCache;

/** The weather page as the main screen hosts it, against the weather server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CityWeatherPageTest {
    /**
     * JSON served for /page/310104: a CLOUDY reading at 21 degrees with no warnings. The
     * weatherType value CLOUDY is also the base name of the lottie, video and bg files served in
     * setUp, so the page requests those files after it loads this JSON.
     */
    static final String PAGE = "{\"realTimeWeather\":{\"weatherType\":\"CLOUDY\",\"weatherCustomDesc\":\"Cloudy\","
            + "\"temperature\":\"21\",\"sunriseTime\":\"06:41\",\"sunsetTime\":\"16:55\",\"aqiInt\":42},"
            + "\"earlyWarningWeathers\":[]}";
    /**
     * Comma-separated place handed to WeatherHost.setPlace: two coordinates, the area code 310104
     * that the page request is keyed by, then province, city, district, street and POI. The
     * main-screen test expects the label "Xuhui Xujiahui Park", which is the district plus the POI
     * with the street left out.
     */
    static final String PLACE = "31.18,121.43,310104,Shanghai,Shanghai,Xuhui,Tianping Road,Xujiahui Park";
    /**
     * Started fresh in every setUp and stopped in tearDown; its request log is how tests see what
     * the page fetched.
     */
    private WeatherServer server;
    /**
     * Assigned by startPage and used by tearDown to pause, stop and destroy the activity, so every
     * test calls startPage.
     */
    private ActivityController<AliasMainActivity> controller;

    @Before
    public void setUp() throws Exception {
        // The path is relative to the working directory, so the tests must run from the module
        // root; the real animation text is served as lottie/CLOUDY.json.
        String lottie = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/main/assets/weather_voice.json")));
        // texts pairs each path with the text after it. The returned map accepts put, which lets
        // the binary PNG be added below.
        java.util.Map<String, byte[]> files = WeatherServer.texts("page/310104", PAGE, "lottie/CLOUDY.json", lottie, "video/CLOUDY.mp4", "-");
        // The background must be real PNG bytes because the page decodes it as an image; encoding
        // a 4x4 RGB image keeps it tiny but valid.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        files.put("bg/CLOUDY.png", png.toByteArray());
        // The order matters: the server runs before WeatherHost is pointed at it, and the place is
        // set before startPage builds the activity, so the first page request already carries
        // 310104.
        server = WeatherServer.start(files);
        WeatherHost.useServer(server);
        WeatherHost.shipHiddenLottieAssets();
        WeatherHost.setPlace(PLACE);
    }

    @After
    public void tearDown() {
        // The activity is destroyed first, so its pages stop before the server they request from
        // goes away.
        controller.pause().stop().destroy();
        WeatherHost.dropHiddenLottieAssets();
        server.stop();
    }

    /**
     * Builds and resumes AliasMainActivity with setup(), finds the WeatherFragment in
     * main_container and returns its first page. The host array is an out-parameter: slot 0
     * receives the WeatherFragment for tests that assert on the header.
     */
    private CityWeatherFragment startPage(WeatherFragment[] host) throws Exception {
        controller = Robolectric.buildActivity(AliasMainActivity.class).setup();
        WeatherFragment weather = (WeatherFragment) controller.get().getSupportFragmentManager().findFragmentById(com.annexmetho.dehyd.R.id.main_container);
        host[0] = weather;
        CityWeatherFragment page = (CityWeatherFragment) weather.pages.get(0);
        // Loading is asynchronous, so without this wait the page could still have null pageData
        // when the asserts run.
        WeatherHost.waitFor(() -> page.pageData != null);
        return page;
    }

    @Test
    public void mainScreenShowsTheLocatedCitysWeather() throws Exception {
        WeatherFragment[] host = new WeatherFragment[1];
        CityWeatherFragment page = startPage(host);

        // The request path is "/page/" plus the area code taken from PLACE.
        assertTrue(server.requests().contains("/page/310104"));
        assertEquals("310104", page.adCode);
        assertEquals("Xuhui Xujiahui Park", LocationCache.instance.getCityName());
        assertEquals("21", page.adapter.getPageData().realTimeWeather.getTemperature());
        assertEquals("Xuhui Xujiahui Park", host[0].cityView.getText().toString());
        // The header joins the temperature, a degree sign, a space and weatherCustomDesc: "21" and
        // "Cloudy" give "21° Cloudy".
        assertEquals("21° Cloudy", host[0].weatherView.getText().toString());
    }

    @Test
    public void offlinePageOffersRetryThatLoadsOnceOnline() throws Exception {
        WeatherFragment[] host = new WeatherFragment[1];
        CityWeatherFragment page = startPage(host);
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) page.requireContext()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // With no active network info, the page's connectivity check reports offline.
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        page.requestWeather(Boolean.TRUE, false);

        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // When offline, the request shows a RefreshDialog and flags the view model as
        // offline-reported.
        assertTrue(dialog instanceof unnamed.RefreshDialog && dialog.isShowing());
        assertTrue(page.appWeatherViewModel.isOfflineReported());
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
        // Zeroing lastCheckTime lifts the refresh throttle, so the retry click is not ignored as
        // coming too soon after the load in startPage.
        page.lastCheckTime = 0L;
        // This count is taken before the click, so only a request made by the retry satisfies the
        // wait.
        int asked = server.requests().size();
        dialog.findViewById(com.lanbefen.weather.R.id.btn_refresh_retry).performClick();
        WeatherHost.waitFor(() -> server.requests().size() > asked && !page.isLoading());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void pullToRefreshFetchesAgainAfterTheThrottle() throws Exception {
        CityWeatherFragment page = startPage(new WeatherFragment[1]);
        int asked = server.requests().size();
        // finishRefresh ends the running refresh so autoRefresh can start a new one. This pull
        // comes right after startPage's load, so the throttle drops it and the request count stays
        // the same.
        page.refreshLayout.finishRefresh();
        page.refreshLayout.autoRefresh();
        idle();
        assertEquals("within 30 s no new request", asked, server.requests().size());

        // With lastCheckTime at 0 the throttle window has passed, so the next pull sends exactly
        // one request.
        page.lastCheckTime = 0L;
        page.refreshLayout.finishRefresh();
        page.refreshLayout.autoRefresh();
        WeatherHost.waitFor(() -> server.requests().size() == asked + 1 && !page.isLoading());
    }

    @Test
    public void keyedBusSwitchesTheCardsToTheEmptyStateAndBack() throws Exception {
        CityWeatherFragment page = startPage(new WeatherFragment[1]);
        page.isVisibleToUser = true;
        // The first value sent under this key puts the adapter in its empty state, where it
        // reports zero items. The later "content" value brings the cards back.
        unnamed.NavigationHelper.navigate(unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode(""));
        // Drains the main looper so that any work posted by the message has run before the
        // asserts.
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
        // The count is read straight after post with no looper idle, so the page's subscriber must
        // run during post. One post gives exactly 1.
        assertEquals(1, page.closedInsertAdCount);
    }

    @Test
    public void topBackgroundGrowsByTheStatusBar() throws Exception {
        CityWeatherFragment page = startPage(new WeatherFragment[1]);
        // The top background's height is 8 dp converted to pixels plus the status bar height.
        assertEquals(unnamed.DimensionUtils.dpToPx(8f) + com.blankj.utilcode.util.BarUtils.getStatusBarHeight(),
                page.topBackgroundView.getLayoutParams().height);
    }

    @Test
    public void voiceTapPlaysTheLoadedCitysPlan() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Sets "flag" in app_settings and reloads SettingsLoader so the voice card reads it. The
        // finally block clears the file and reloads again, so later tests see default settings.
        app.getSharedPreferences("app_settings", 0).edit().putBoolean("flag", true).commit();
        unnamed.SettingsLoader.setup(app);
        try {
            CityWeatherFragment page = startPage(new WeatherFragment[1]);
            idle();
            // idle() lets the RecyclerView lay out first; otherwise there would be no holder at
            // position 0, the realtime card.
            RecyclerView.ViewHolder card = page.recyclerView.findViewHolderForAdapterPosition(0);
            WeatherRealtimeHolder110612Binding.bind(card.itemView).voiceIcon.performClick();
            // The first spoken line is built from PAGE's description and temperature: "Cloudy" and
            // "21" give "Now Cloudy, 21 degrees".
            assertEquals("Now Cloudy, 21 degrees", ((java.util.List<?>) unnamed.PlanRegistry.getPlan()).get(0));
            assertTrue(unnamed.AdFlags.voicePlayed);
        } finally {
            app.getSharedPreferences("app_settings", 0).edit().clear().commit();
            unnamed.SettingsLoader.setup(app);
        }
    }

    @Test
    public void backgroundImageOfTheWeatherTypeShowsOnThePage() throws Exception {
        CityWeatherFragment page = startPage(new WeatherFragment[1]);
        WeatherHost.waitFor(() -> page.backgroundImage.getDrawable() != null);
        // The background URL is bg/ plus the weather type plus .png, which is /bg/CLOUDY.png for
        // this page.
        assertTrue(server.requests().contains("/bg/CLOUDY.png"));
    }

    @Test
    public void pageVisibleAgainPlaysTheDownloadedVideoOfItsWeatherType() throws Exception {
        CityWeatherFragment page = startPage(new WeatherFragment[1]);
        // The page stores video/CLOUDY.mp4 in VideoBgDownModel's video directory under the weather
        // type's name. Waiting for that file means the player has a file to open when the page
        // resumes.
        java.io.File video = new java.io.File(com.lanbefen.weather.viewmodel.VideoBgDownModel.getVideoDir(), "CLOUDY.mp4");
        WeatherHost.waitFor(video::isFile);
        idle();
        // The page is marked visible and then paused and resumed, so the resume path creates the
        // player for the downloaded file.
        CityWeatherFragment.callUpdateVisibility(page, true);
        controller.pause().resume();
        assertTrue(page.playerView.getPlayer() != null);
    }

    @Test
    public void headerFollowsTheScrollOffsetPassedIn() throws Exception {
        WeatherFragment[] host = new WeatherFragment[1];
        CityWeatherFragment page = startPage(host);
        // A 400 dp scroll offset takes the header off the top, so the host's headerOnTop becomes
        // false.
        page.onScrollOffsetChanged(unnamed.DimensionUtils.dpToPx(400f));
        assertTrue(!host[0].headerOnTop);
    }

    @Test
    public void placeWithoutPoiOrStreetKeepsOneDistrictInItsLabel() throws Exception {
        // Street and POI are empty here, so the label is the district followed by a space and
        // nothing else. The trailing space in "Xuhui " is expected both as cacheKey and as the
        // cached city name.
        WeatherHost.setPlace("31.18,121.43,310104,Shanghai,Shanghai,Xuhui,,");
        WeatherFragment[] host = new WeatherFragment[1];
        CityWeatherFragment page = startPage(host);
        // A second request after the first load; the wait makes sure it has finished before
        // cacheKey is read.
        page.requestWeather(true);
        WeatherHost.waitFor(() -> !page.isLoading());
        assertEquals("Xuhui ", page.cacheKey);
        assertEquals("Xuhui ", LocationCache.instance.getCityName());
    }

    @Test
    public void backgroundTransitionsOverAViewWithoutBackgroundDraw() throws Exception {
        CityWeatherFragment page = startPage(new WeatherFragment[1]);
        // Nothing is asserted after drawing, so the test passes when each ImageView draws onto
        // this 4x4 software canvas without throwing once its transition background is set.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888));
        android.widget.ImageView byResource = new android.widget.ImageView(page.requireContext());
        page.setBackgroundWithTransition(0, com.lanbefen.weather.R.drawable.waring_white, null, byResource, false);
        byResource.draw(canvas);
        android.widget.ImageView byUrl = new android.widget.ImageView(page.requireContext());
        // URL variant: the resource id is 0 and the image comes from the server, so the background
        // arrives asynchronously and must be waited for.
        page.setBackgroundWithTransition(0, 0, server.url() + "bg/CLOUDY.png", byUrl, false);
        WeatherHost.waitFor(() -> byUrl.getBackground() != null);
        byUrl.draw(canvas);
    }

    @Test
    public void videoPlayerIsReleasedWhenItsFileIsMissingAndWhenThePageViewGoes() throws Exception {
        WeatherFragment[] host = new WeatherFragment[1];
        CityWeatherFragment page = startPage(host);
        WeatherHost.waitFor(new java.io.File(com.lanbefen.weather.viewmodel.VideoBgDownModel.getVideoDir(), "CLOUDY.mp4")::isFile);
        idle();
        CityWeatherFragment.callUpdateVisibility(page, true);
        // No RAIN.mp4 was served or downloaded, so this call leaves the player null.
        page.loadAndPlayVideo("RAIN.mp4");
        assertEquals(null, page.player);
        // Resuming creates a player again for the page's own weather type, whose file does exist.
        controller.pause().resume();
        assertTrue(page.player != null);
        // Detaching destroys the page's view, and the player is released with it.
        host[0].getChildFragmentManager().beginTransaction().detach(page).commitNow();
        assertEquals(null, page.player);
    }

    @Test
    public void rebuiltPageViewKeepsItsOwnTimerAndItsEvents() throws Exception {
        WeatherFragment[] host = new WeatherFragment[1];
        CityWeatherFragment page = startPage(host);
        // The first page's refresh timer is captured before the detach so its state can be checked
        // afterwards.
        io.reactivex.disposables.Disposable timer = page.refreshDisposable;
        // A second page for Minhang, 310112, is added to the pager; notifyDataSetChanged followed
        // by idle() lets the pager create it.
        CityWeatherFragment other = (CityWeatherFragment) host[0].createCityPage(1, "", "Minhang", "310112");
        host[0].pages.add(other);
        host[0].viewPager.getAdapter().notifyDataSetChanged();
        idle();
        androidx.fragment.app.FragmentManager pages = host[0].getChildFragmentManager();
        // Detaching the first page disposes only its own timer, while the other page's timer stays
        // live, so the timers are per page.
        pages.beginTransaction().detach(page).commitNow();
        assertTrue(timer.isDisposed());
        assertTrue(!other.refreshDisposable.isDisposed());

        // After re-attaching, the page receives events again. One post brings its count to exactly
        // 1, since no earlier event was posted in this test.
        pages.beginTransaction().attach(page).commitNow();
        org.greenrobot.eventbus.EventBus.getDefault().post(new unnamed.CloseInsertEvent());
        assertEquals(1, page.closedInsertAdCount);
    }

    /**
     * Runs everything queued on Robolectric's main looper, which does not run posted work on its
     * own in these tests.
     */
    private static void idle() {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
