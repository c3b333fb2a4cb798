package com.dormefen.android.apps.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives fragments that listen for it the device's location: the last known fix at once, then
 * each new fix from the enabled providers, until the fragment is removed.
 */
public final class LocationHelper {

    private static final String TAG = "LocationHelper";
    private static final long MIN_TIME_MS = 10_000L;

    public interface LocationChangeListener {
        void onLocationChange(@Nullable Location location);
    }

    private static final Map<Fragment, LocationListener> listeners = new HashMap<>();
    private static LocationManager locationManager;

    private LocationHelper() {
    }

    public static void add(Fragment fragment) {
        if (!(fragment instanceof LocationChangeListener) || listeners.containsKey(fragment)
                || fragment.getContext() == null) {
            return;
        }
        final LocationChangeListener changeListener = (LocationChangeListener) fragment;
        LocationManager manager = getLocationManager(fragment.requireContext());
        LocationListener listener = changeListener::onLocationChange;
        listeners.put(fragment, listener);
        try {
            Location last = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
                manager.requestLocationUpdates(provider, MIN_TIME_MS, 0f, listener, Looper.getMainLooper());
            }
            if (last != null) {
                changeListener.onLocationChange(last);
            }
        } catch (SecurityException e) {
            LogUtils.e(TAG, "No location permission", e);
        }
    }

    public static void remove(Fragment fragment) {
        LocationListener listener = listeners.remove(fragment);
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
    }

    private static LocationManager getLocationManager(Context context) {
        if (locationManager == null) {
            locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        }
        return locationManager;
    }
}
