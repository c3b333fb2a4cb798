package com.dormefen.android.apps.util;

import android.content.Context;
import android.location.Location;

import com.dormefen.android.apps.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Map helpers: the zoom levels the maps open at, and the radius of an area for geo searches, in
 * kilometres as the search requests take it.
 */
public final class MapUtils {

    private MapUtils() {
    }

    public static int getDefaultZoomLocation(Context context) {
        return context.getResources().getInteger(R.integer.map_zoom_location);
    }

    public static int getDefaultZoomProperty(Context context) {
        return context.getResources().getInteger(R.integer.map_zoom_property);
    }

    public static int getDefaultZoomCondoSearch(Context context) {
        return context.getResources().getInteger(R.integer.map_zoom_condo_search);
    }

    public static double getVisibleRadius(VisibleRegion visibleRegion) {
        return getRadius(visibleRegion.latLngBounds);
    }

    /**
     * The distance in kilometres from the centre of the bounds to a corner.
     */
    public static double getRadius(LatLngBounds bounds) {
        LatLng center = bounds.getCenter();
        float[] results = new float[1];
        Location.distanceBetween(center.latitude, center.longitude,
                bounds.northeast.latitude, bounds.northeast.longitude, results);
        return results[0] / 1000d;
    }
}
