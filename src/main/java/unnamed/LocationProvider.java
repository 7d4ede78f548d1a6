package unnamed;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.blankj.utilcode.util.Utils;
import com.lanbefen.location.bean.LocationModel;

import java.util.List;
import java.util.Locale;

/** The device's place: the last known fix of Android's LocationManager, named by its Geocoder. */
public final class LocationProvider {
    public static final LocationProvider instance = new LocationProvider();

    private Geocoder geocoder;

    private LocationProvider() {}

    /** The geocoder that names the places. */
    public synchronized Geocoder getGeocoder() {
        // Created on first use, and synchronized so that concurrent callers share one Geocoder in
        // the device's default locale.
        if (geocoder == null) {
            geocoder = new Geocoder(Utils.getApp(), Locale.getDefault());
        }
        return geocoder;
    }

    /** The current place, or null when there is no fix (or no permission). */
    public LocationModel getLocation() {
        Context context = Utils.getApp();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        try {
            // Only enabled providers are asked, and the newest last-known fix wins. A fix at time
            // 2000 beats one at 1000, and on a tie the provider seen first stays.
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (fix == null || last.getTime() > fix.getTime())) {
                    fix = last;
                }
            }
        } catch (SecurityException e) {
            // A SecurityException here means location permission is missing, and it is reported as
            // no place.
            return null;
        }
        if (fix == null) {
            return null;
        }
        try {
            // Asks for at most one address. Geocoder can throw an IOException when its service is
            // unreachable, and that lands in the catch below.
            List<Address> addresses = getGeocoder().getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty()) {
                return null;
            }
            Address a = addresses.get(0);
            // Any of these Address fields may be null, and they are passed on unchanged.
            return new LocationModel(a.getPostalCode(), a.getAdminArea(), a.getLocality(), a.getSubLocality(),
                    a.getThoroughfare(), a.getFeatureName());
        } catch (Exception e) {
            // Any failure in naming the fix gives null, as if there were no fix.
            return null;
        }
    }
}
