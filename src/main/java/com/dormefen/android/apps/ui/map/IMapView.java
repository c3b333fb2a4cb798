/*
 * Declares a map abstraction that hides most Google Maps types behind IMapMarker models and its
 * own listener interfaces, though LatLng and VisibleRegion still appear in signatures.
 * Implementations receive the host's lifecycle calls and marker, camera and route commands, and
 * they report clicks and camera moves through the nested callback interfaces.
 */
package com.dormefen.android.apps.ui.map;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.dormefen.android.apps.models.IMapMarker;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;
import com.obrolio.android.core.entity.LatLngBound;
import com.obrolio.android.core.entity.MapRoute;

import org.jetbrains.annotations.NotNull;

/**
 * Defines required actions for showing & manipulating a Map.
 */
public interface IMapView {

    /**
     * Street-level zoom
     */
    int ZOOM_LEVEL_STREET = 16;

    /**
     * In GoogleMapWrapper, a zoom of 0 or less keeps the current zoom level.
     */
    void goToLocation(double latitude, double longitude, int zoom, boolean animated);

    /**
     * Keeps the current zoom level
     */
    void goToLocation(double latitude, double longitude);

    void goToLocationArea(@NotNull LatLngBound latLngBound);

    /**
     * Padding is in pixels around the fitted bounds; markers without coordinates are skipped.
     */
    void zoomToMarkers(IMapMarker[] mapMarkers, boolean animated, int padding);

    /**
     * Uses no padding
     */
    void zoomToMarkers(IMapMarker[] mapMarkers, boolean animated);

    void addMarker(@NotNull IMapMarker m, int drawableRes);

    void addMarker(@NotNull IMapMarker m, Drawable drawable);

    void onResume();

    void onStart();

    void onSaveInstanceState(final Bundle outState);

    void onStop();

    void onPause();

    void onLowMemory();

    void onDestroy();

    LatLng getCenter();

    VisibleRegion getVisibleRegion();

    void setOnCameraChangeListener(@NotNull OnCameraChangeListener onCameraChangeListener);

    double getVisibleRadius();

    void clear();

    void setOnMarkerClickListener(final OnMarkerClickListener onMarkerClickListener);

    void setOnMapClickListener(final @NotNull OnMapClickListener onMapClickListener);

    void setOnMapLongClickListener(final @NotNull OnMapLongClickListener onMapLongClickListener);

    void setZoomGesturesEnabled(boolean enabled);

    void setMarkerIcon(@NotNull IMapMarker m, int drawableRes);

    void showInfoWindow(@NotNull IMapMarker marker);

    void setInfoWindowAdapter(final InfoWindowAdapter infoWindowAdapter);

    /**
     * Returns false when the map is not ready, or when showing is requested without location
     * permissions.
     */
    boolean toggleMyLocation(@NotNull Context context, boolean show);

    /**
     * In GoogleMapWrapper, this replaces all map content with the route polyline.
     */
    void drawRoute(@NotNull MapRoute mapRoute);

    interface OnMapClickListener {
        void onMapClick(@NotNull LatLng latLng);
    }

    interface OnMapLongClickListener {
        void onMapLongClick(@NotNull LatLng latLng);
    }

    interface OnMarkerClickListener {
        /**
         * The result is returned to the Google click listener, where true suppresses the default
         * marker-click behaviour.
         */
        boolean onMarkerClick(IMapMarker m);
    }

    interface InfoWindowAdapter {
        /**
         * The marker argument may be null for map markers that were not added through addMarker.
         */
        View getInfoWindow(IMapMarker m);

        View getInfoContents(IMapMarker m);
    }

    interface OnCameraChangeListener {
        void onCameraChange();
    }
}
