/*
 * Immutable value object: all three fields are final and set only in the constructor.
 */
package com.ixtavio.mobad.location;

/** An immutable location fix: latitude, longitude and its elapsed-realtime stamp in ns. */
public class LocationSnapshot {
    private final double latitude;
    private final double longitude;
    private final long timestampNanos;

    public LocationSnapshot(double latitude, double longitude, long timestampNanos) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.timestampNanos = timestampNanos;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public long timestampNanos() {
        return timestampNanos;
    }

    @Override
    public String toString() {
        // For example, latitude 1.5, longitude 2.0 and stamp 123 print as (1.5,2.0@123).
        return "(" + latitude + "," + longitude + "@" + timestampNanos + ")";
    }
}
