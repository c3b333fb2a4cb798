// Stand-in for Play services' LocationRequest: how often updates are wanted (one hour by default, as in Play services).
package com.google.android.gms.location;

public final class LocationRequest {
    long interval = 3600000L;

    private LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }
}
