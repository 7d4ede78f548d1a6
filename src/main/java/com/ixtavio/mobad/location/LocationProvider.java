/*
 * Keeps a process-wide cache of two location fixes, one per provider (called primary and
 * secondary), and serves them as rounded coordinates. Fixes enter through handleLocation, either
 * from the last known location loaded on attach or from the listener during a blocking one-shot
 * update request. Both loads run on pool threads, scheduled through the throttler with the two
 * ResultListener callbacks, and report back to the throttler via ResultHandler proceed or abort.
 * getCoordinates reads the cache and requests a refresh when either fix is stale. The shared latch
 * wakes a waiting worker when a fix arrives or on detach.
 */
package com.ixtavio.mobad.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;

import com.ixtavio.cmn.an.log.LogTool;
import com.ixtavio.cmn.an.threadpool.ThreadPoolTool;
import com.ixtavio.mobad.device.util.throttle.ResultHandler;
import com.ixtavio.mobad.device.util.throttle.ResultListener;
import com.ixtavio.mobad.device.util.throttle.Throttler;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.StringDecoder;

/**
 * 地理位置信息管理类
 */
public final class LocationProvider {

    // 数据最长保留时间，5分钟
    private static final long CACHE_TTL = 5 * 60 * 1000000000L;

    /* 次定位更新间隔10s，主定位更新间隔1min，主定位重试间隔3min，刷新间隔30s */
    private static final int REFRESH_INTERVAL = 30 * 1000;
    /**
     * Used both as the minimum time between updates passed to the location manager and as the
     * maximum wait for a primary fix, so a primary request blocks its worker thread for up to 60
     * seconds.
     */
    private static final long REFRESH_THRESHOLD = 60 * 1000L;
    private static final long PRIMARY_RETRY_INTERVAL = 3 * 60 * 1000L;
    /**
     * Same double role as the primary threshold, but for the secondary provider: a 10-second
     * update interval and wait limit.
     */
    private static final long SECONDARY_TIMEOUT = 10 * 1000L;

    /**
     * Replaced with a fresh one-count latch before each update request; the listener and detach
     * count down whichever latch is current, so only the latest waiter is released.
     */
    private volatile CountDownLatch latch;

    // 主定位
    private volatile LocationSnapshot primaryFix;
    // 次定位
    private volatile LocationSnapshot secondaryFix;

    private volatile LocationManager locationManager;
    /**
     * Holds the application context once attached; null means detached, and every public operation
     * checks it before doing any work.
     */
    private Context context;

    /**
     * Time of the last primary request, in elapsedRealtime milliseconds; only primary requests set
     * it, and it limits them to one per three minutes.
     */
    private volatile long lastRequestTime;

    /**
     * Volatile, so the unlocked first read in getInstance sees a fully built instance.
     */
    private static volatile LocationProvider instance;

    /**
     * Registered with the main looper, so these callbacks run on the main thread while the
     * requesting worker waits on the latch.
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            LogTool.d(StringDecoder.decode(""), StringDecoder.decode(""));

            // A null location neither updates the cache nor releases the latch, so the waiter then
            // runs until its timeout.
            if (location != null) {
                LocationProvider.this.handleLocation(location);
                // 定位成功则解除锁
                CountDownLatch countDownLatch = LocationProvider.getLatch(LocationProvider.this);
                if (countDownLatch != null) {
                    countDownLatch.countDown();
                }
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            LogTool.d(StringDecoder.decode(""), StringDecoder.decode("")
                    + (provider == null ? StringDecoder.decode("") : provider));
        }

        @Override
        public void onProviderEnabled(String provider) {
            LogTool.d(StringDecoder.decode(""), StringDecoder.decode("")
                    + (provider == null ? StringDecoder.decode("") : provider));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            LogTool.d(StringDecoder.decode(""), StringDecoder.decode("")
                    + (provider == null ? StringDecoder.decode("") : provider) + StringDecoder.decode("")
                    + status + StringDecoder.decode("")
                    + (extras != null ? extras.toString() : StringDecoder.decode("")));
        }
    };

    // 节流阀，用于限制用户主动请求地理位置信息的频率
    private Throttler throttler = new Throttler(Integer.MAX_VALUE, REFRESH_INTERVAL);

    // 请求读取上次定位信息，通过throttler调度
    private ResultListener lastKnownCallback = new ResultListener() {
        @Override
        public void onResult(final ResultHandler handler) {
            // Runs off the throttler's thread because the load may block; an exception is only
            // logged, and in that case neither proceed nor abort is called on the handler.
            ThreadPoolTool.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        LocationProvider.this.loadLastKnownLocation(handler);
                    } catch (Exception e) {
                        LogTool.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
                    }
                }
            });
        }
    };

    // 若数据过时再通过该回调更新后续数据
    private ResultListener refreshCallback = new ResultListener() {
        @Override
        public void onResult(final ResultHandler handler) {
            ThreadPoolTool.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        LocationProvider.this.refreshLocation(handler);
                    } catch (Exception e) {
                        LogTool.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
                    }
                }
            });
        }
    };

    private LocationProvider() {

    }

    /**
     * Double-checked lazy singleton: the fast path avoids locking once the instance exists, and
     * the second check under the class lock stops two threads from each creating one.
     */
    public static LocationProvider getInstance() {
        LocationProvider locationProvider = instance;
        if (locationProvider != null) {
            return locationProvider;
        }
        synchronized (LocationProvider.class) {
            if (instance == null) {
                instance = new LocationProvider();
            }
        }
        return instance;
    }

    /**
     * Static accessors such as this one let the anonymous inner classes and outside callers reach
     * private state and methods of a given instance.
     */
    public static CountDownLatch getLatch(LocationProvider locationProvider) {
        return locationProvider.latch;
    }

    /**
     * Sorts a fix by its provider name, and stores it only if it is newer, by elapsed-realtime
     * nanoseconds, than the cached fix for that provider. Equal or older fixes are dropped, and
     * fixes from other providers are just logged.
     */
    private void handleLocation(Location location) {
        if (StringDecoder.decode("").equals(location.getProvider())) {
            LocationSnapshot primary = this.primaryFix;
            if (primary == null || primary.timestampNanos() < location.getElapsedRealtimeNanos()) {
                primaryFix = toSnapshot(location);
            }
        } else if (StringDecoder.decode("").equals(location.getProvider())) {
            LocationSnapshot secondary = this.secondaryFix;
            if (secondary == null || secondary.timestampNanos() < location.getElapsedRealtimeNanos()) {
                secondaryFix = toSnapshot(location);
            }
        } else {
            LogTool.d(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        LogTool.i(StringDecoder.decode(""), StringDecoder.decode("") + primaryFix + StringDecoder.decode("") + secondaryFix);
    }

    public static void handleLocation(LocationProvider locationProvider, Location location) {
        locationProvider.handleLocation(location);
    }

    public static void runLastKnown(LocationProvider locationProvider, ResultHandler handler) {
        locationProvider.loadLastKnownLocation(handler);
    }

    @SuppressLint({"MissingPermission"})
    private void loadLastKnownLocation(ResultHandler handler) {
        if (this.context == null) {
            handler.abort();
            return;
        }
        if (!hasPermissions()) {
            LogTool.i(StringDecoder.decode(""), StringDecoder.decode(""));
            handler.abort();
            return;
        }
        LocationManager locationManager = getLocationManager();
        if (locationManager == null) {
            handler.abort();
            return;
        }
        Location lastKnownLocation = locationManager.getLastKnownLocation(StringDecoder.decode(""));
        if (lastKnownLocation != null) {
            handleLocation(lastKnownLocation);
        }
        handler.proceed();
    }

    /**
     * A missing fix counts as stale. A fix stays fresh up to exactly 300,000,000,000 ns (5
     * minutes) of age, and the comparison is strict.
     */
    private static final boolean isStale(LocationSnapshot location) {
        if (location == null) {
            return true;
        }
        return (SystemClock.elapsedRealtimeNanos() - location.timestampNanos()) > CACHE_TTL;
    }

    /**
     * Truncates toward zero at four decimals rather than rounding: 12.34567 becomes 123456.7, then
     * 123456, then 12.3456, and -12.34567 becomes -12.3456. The caller's array is filled and
     * returned.
     */
    private double[] toRoundedCoordinates(LocationSnapshot location, double[] coordinates) {
        coordinates[0] = ((int)(location.getLatitude() * 10000)) / 10000.0;
        coordinates[1] = ((int) (location.getLongitude() * 10000)) / 10000.0;
        return coordinates;
    }

    private LocationSnapshot toSnapshot(Location location) {
        return new LocationSnapshot(location.getLatitude(), location.getLongitude(), location.getElapsedRealtimeNanos());
    }

    public static void runRefresh(LocationProvider locationProvider, ResultHandler handler) {
        locationProvider.refreshLocation(handler);
    }

    /**
     * At most one provider is queried per run. A stale secondary fix is refreshed first. The
     * primary fix is refreshed only when it is stale and more than three minutes have passed since
     * the last primary request: with lastRequestTime 100,000 ms and now 250,000 ms, 280,000 >=
     * 250,000, so it just proceeds. The handler proceeds even when no request was made.
     */
    private void refreshLocation(ResultHandler handler) {
        if (this.context == null) {
            handler.abort();
            return;
        }
        if (!hasPermissions()) {
            handler.abort();
            return;
        }
        if (isStale(this.secondaryFix)) {
            requestSecondaryUpdates();
            handler.proceed();
        } else if (this.context == null) {
            handler.abort();
        } else {
            if (!isStale(this.primaryFix) || this.lastRequestTime + PRIMARY_RETRY_INTERVAL >= SystemClock.elapsedRealtime()) {
                handler.proceed();
                return;
            }
            requestPrimaryUpdates();
            handler.proceed();
        }
    }

    @SuppressLint({"MissingPermission"})
    private void requestPrimaryUpdates() {
        LocationManager locationManager = getLocationManager();
        if (locationManager == null || !isPrimaryProviderEnabled()) {
            return;
        }
        LogTool.i(StringDecoder.decode(""), StringDecoder.decode(""));

        lastRequestTime = SystemClock.elapsedRealtime();
        // The latch must exist before registering, so a fix delivered right away on the main
        // thread has something to count down.
        latch = new CountDownLatch(1);
        locationManager.requestLocationUpdates(StringDecoder.decode(""), REFRESH_THRESHOLD, 1.0F, locationListener, Looper.getMainLooper());
        try {
            latch.await(REFRESH_THRESHOLD, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            LogTool.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
        } finally {
            // Removing updates in finally makes each request a one-shot, whether the wait ends by
            // a fix, a timeout or an interrupt.
            locationManager.removeUpdates(locationListener);
        }
    }

    @SuppressLint({"MissingPermission"})
    private void requestSecondaryUpdates() {
        LocationManager locationManager = getLocationManager();
        if (locationManager == null || !isSecondaryProviderEnabled()) {
            return;
        }
        LogTool.i(StringDecoder.decode(""), StringDecoder.decode(""));
        
        latch = new CountDownLatch(1);
        locationManager.requestLocationUpdates(StringDecoder.decode(""), SECONDARY_TIMEOUT, 1.0F, locationListener, Looper.getMainLooper());
        try {
            latch.await(SECONDARY_TIMEOUT, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            LogTool.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
        } finally {
            locationManager.removeUpdates(locationListener);
        }
    }

    private boolean hasPermissions() {
        // Both permissions must be granted. Callers must check that context is non-null first,
        // since it is dereferenced here.
        return (context.checkCallingOrSelfPermission(StringDecoder.decode(""))
                == PackageManager.PERMISSION_GRANTED)
                && (context.checkCallingOrSelfPermission(StringDecoder.decode(""))
                == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Cached once obtained, and kept even after detach. Returns null only when nothing is cached
     * and the provider is not attached.
     */
    private LocationManager getLocationManager() {
        if (this.locationManager == null) {
            Context appContext = this.context;
            if (appContext != null) {
                this.locationManager = (LocationManager) appContext.getSystemService(StringDecoder.decode(""));
            }
        }
        return this.locationManager;
    }

    private boolean isPrimaryProviderEnabled() {
        boolean providerEnabled = false;
        try {
            // Any exception, including one from a null manager, makes the provider count as
            // disabled.
            providerEnabled = getLocationManager().isProviderEnabled(StringDecoder.decode(""));
        } catch (Exception e) {
            LogTool.d(StringDecoder.decode(""), "", e);
        }
        return providerEnabled;
    }

    private boolean isSecondaryProviderEnabled() {
        boolean providerEnabled = false;
        try {
            providerEnabled = getLocationManager().isProviderEnabled(StringDecoder.decode(""));
        } catch (Exception e) {
            LogTool.d(StringDecoder.decode(""), "", e);
        }
        return providerEnabled;
    }

    /**
     * The first non-null attach stores the application context, rather than an activity, and
     * starts a last-known-location load through the throttler. Later calls return early.
     */
    public void attach(Context context) {
        if (context == null) {
            return;
        }
        if (this.context != null) {
            return;
        }
        // The second null check under the lock keeps a racing attach from overwriting the context.
        synchronized (this) {
            if (this.context == null) {
                this.context = context.getApplicationContext();
            }
        }
        this.throttler.request(this.lastKnownCallback);
    }

    @SuppressLint({"MissingPermission"})
    public void detach() {
        if (this.context == null) {
            return;
        }
        LogTool.i(StringDecoder.decode(""), StringDecoder.decode(""));
        try {
            // The manager is looked up before context is cleared, because hasPermissions and
            // getLocationManager both need the context.
            boolean granted = hasPermissions();
            LocationManager locationManager = null;
            if (granted) {
                locationManager = getLocationManager();
            }
            this.context = null;
            // Counting down releases any worker blocked in an update request, so it can remove its
            // registration and finish promptly.
            CountDownLatch countDownLatch = this.latch;
            if (countDownLatch != null) {
                countDownLatch.countDown();
            }
            if (locationManager != null) {
                locationManager.removeUpdates(this.locationListener);
            }
        } catch (Exception e) {
            LogTool.e(StringDecoder.decode(""), "", e);
        }
    }

    /**
     * Returns {0.0, 0.0} when detached or when no fix exists. Otherwise it prefers a fresh primary
     * fix, then a fresh secondary fix, then the newer stale fix as described below.
     */
    public double[] getCoordinates() {
        final double[] coordinates = new double[] { 0.0, 0.0 };
        if (this.context == null) {
            return coordinates;
        }
        final LocationSnapshot location = this.primaryFix;
        final LocationSnapshot secondary = this.secondaryFix;

        // A stale or missing fix only schedules a refresh; this call still answers at once from
        // the cache.
        if (isStale(location) || isStale(secondary)) {
            this.throttler.request(this.refreshCallback);
        }
        if (!isStale(location)) {
            return toRoundedCoordinates(location, coordinates);
        }
        if (!isStale(secondary)) {
            return toRoundedCoordinates(secondary, coordinates);
        }
        // When both fixes are stale, the secondary wins only if it is more than five minutes newer
        // than the primary: primary at 0 and secondary at 6 minutes picks the secondary, while 3
        // minutes apart keeps the primary.
        if (location != null && secondary != null && secondary.timestampNanos() > location.timestampNanos() + CACHE_TTL) {
            return toRoundedCoordinates(secondary, coordinates);
        }
        if (location != null) {
            return toRoundedCoordinates(location, coordinates);
        }
        if (secondary != null) {
            return toRoundedCoordinates(secondary, coordinates);
        }
        return coordinates;
    }
}
