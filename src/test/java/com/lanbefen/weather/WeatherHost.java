package com.lanbefen.weather;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;

import com.airbnb.lottie.LottieCompositionFactory;
import com.lanbefen.weather.server.WeatherServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.Callable;

import unnamed.AppConfigHolder;
import unnamed.LocationProvider;
import unnamed.StringDecoder;

/** What the weather page's host gives it under Robolectric: the device's place, the server, the assets. */
public final class WeatherHost {
    private WeatherHost() {}

    /**
     * The page's voice animations are assets under hidden names (StringDecoder hands back ""), which no
     * asset file can have: ship the plain animation under that name, as Lottie caches its assets.
     */
    public static void shipHiddenLottieAssets() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        LottieCompositionFactory.fromJsonInputStreamSync(app.getAssets().open("weather_voice.json"),
                "asset_" + StringDecoder.decode(""));
    }

    /** Drops the shipped animations again (other parts' tests see the hidden names fail). */
    public static void dropHiddenLottieAssets() {
        LottieCompositionFactory.clearCache(RuntimeEnvironment.getApplication());
    }

    /** Points the app's AppConfig at a server. */
    public static void useServer(WeatherServer server) {
        AppConfigHolder.applySettings(RuntimeEnvironment.getApplication(), AppConfigHolder.getConfig().withServerUrl(server.url()));
    }

    /** The device's place: "LAT,LON,ADCODE,PROVINCE,CITY,DISTRICT,STREET,POI". */
    public static void setPlace(String place) {
        String[] p = place.split(",", -1);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(Double.parseDouble(p[0]));
        fix.setLongitude(Double.parseDouble(p[1]));
        fix.setTime(System.currentTimeMillis());
        Address address = new Address(Locale.getDefault());
        address.setPostalCode(p[2]);
        address.setAdminArea(p[3]);
        address.setLocality(p[4]);
        address.setSubLocality(p[5]);
        address.setThoroughfare(p[6]);
        address.setFeatureName(p[7]);
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Shadows.shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Shadows.shadowOf(LocationProvider.instance.getGeocoder()).setFromLocation(Collections.singletonList(address));
    }

    /** Runs the main looper until the condition holds (the server answers on OkHttp's threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }
}
