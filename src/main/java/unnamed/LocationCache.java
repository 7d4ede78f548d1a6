/*
 * Keeps the located city's name and area code in PrefsStore under two fixed keys, through one
 * shared instance. saveCity writes both, and each getter reads one of them back.
 */
package unnamed;

/** Remembers the located city: its display name and area code. */
public final class LocationCache {
    public static final LocationCache instance = new LocationCache();
    private static final String NAME = "location_city_name";
    private static final String AD_CODE = "location_city_ad_code";

    private LocationCache() {}

    public void saveCity(String name, String adCode) {
        PrefsStore.putString(NAME, name);
        PrefsStore.putString(AD_CODE, adCode);
    }

    public String getCityName() {
        return PrefsStore.getString(NAME);
    }

    public String getAdCode() {
        return PrefsStore.getString(AD_CODE);
    }
}
