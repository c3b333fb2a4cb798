// Stand-in for Google Maps' CameraUpdate: a camera move (to a point, a point and zoom, or to fit bounds) worked out on Web Mercator.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    /**
     * Fixed zoom limits here; the real map's maximum zoom varies with place and map type.
     */
    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;
    /** Width of the whole world at zoom 0, in dp. */
    static final double TILE_DP = 256.0;

    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int width;
    private final int height;
    private final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int width, int height, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    /** The camera after this update, for a map of the given size in pixels. */
    CameraPosition apply(CameraPosition current, int mapWidth, int mapHeight, float density) {
        if (bounds == null) {
            float newZoom = Float.isNaN(zoom) ? current.zoom : clampZoom(zoom);
            return new CameraPosition(target, newZoom, current.tilt, current.bearing);
        }
        int w = width < 0 ? mapWidth : width;
        int h = width < 0 ? mapHeight : height;
        if (w <= 0 || h <= 0) {
            throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0."
                    + " Most likely, layout has not yet occured for the map view.");
        }
        double x1 = x(bounds.southwest.longitude);
        double x2 = x(bounds.northeast.longitude);
        if (x2 < x1) {
            x2 += 1.0;
        }
        double y1 = y(bounds.northeast.latitude);
        double y2 = y(bounds.southwest.latitude);
        double world = TILE_DP * density;
        double availW = Math.max(1, w - 2 * padding);
        double availH = Math.max(1, h - 2 * padding);
        double zoomW = x2 > x1 ? log2(availW / ((x2 - x1) * world)) : MAX_ZOOM;
        double zoomH = y2 > y1 ? log2(availH / ((y2 - y1) * world)) : MAX_ZOOM;
        LatLng center = new LatLng(lat((y1 + y2) / 2), lng((x1 + x2) / 2));
        // Keeps the current tilt and bearing, where the real bounds update sets both to 0.
        return new CameraPosition(center, clampZoom((float) Math.min(zoomW, zoomH)), current.tilt, current.bearing);
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    /** Longitude to Mercator x in [0, 1). */
    static double x(double lng) {
        return (lng + 180.0) / 360.0;
    }

    /** Latitude to Mercator y in [0, 1], north at 0. */
    static double y(double lat) {
        double clamped = Math.max(-85.05112878, Math.min(85.05112878, lat));
        double sin = Math.sin(Math.toRadians(clamped));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double lng(double x) {
        return x * 360.0 - 180.0;
    }

    static double lat(double y) {
        double clamped = Math.max(0.0, Math.min(1.0, y));
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * clamped))));
    }
}
