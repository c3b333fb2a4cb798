/*
 * Adapts a Google Maps MapView to the IMapView contract. The constructor starts the view and
 * requests the GoogleMap asynchronously; the callback configures it and then fires
 * MapReadyCallback, and until then most map operations return early or return a default because
 * mMap is null. Markers are recorded in two mirrored maps, so Google Marker objects and IMapMarker
 * models can be translated in both directions for click, icon and info-window calls. The host must
 * forward its lifecycle events to the MapView through this class, and onDestroy drops both
 * references, so it must be the last call.
 */
package com.dormefen.android.apps.ui.map;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SimpleArrayMap;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.dormefen.android.apps.BaseObroLioApplication;
import com.dormefen.android.apps.R;
import com.dormefen.android.apps.models.IMapMarker;
import com.dormefen.android.apps.util.MapUtils;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.google.android.gms.maps.model.VisibleRegion;
import com.obrolio.android.core.entity.LatLngBound;
import com.obrolio.android.core.entity.MapRoute;

import org.jetbrains.annotations.NotNull;

public class GoogleMapWrapper implements IMapView {
    /**
     * Reverse lookup from a Google Marker to its model, used by the click and info-window
     * callbacks. It is kept in step with mMarkerMap by addMarker and clear; a marker not added
     * through this class yields null from get.
     */
    final SimpleArrayMap<Marker, IMapMarker> mGoogleMarkerMap = new SimpleArrayMap<>();
    /**
     * Null until the getMapAsync callback runs and again after onDestroy; the guards throughout
     * test it.
     */
    GoogleMap mMap;
    /**
     * Forward lookup used by setMarkerIcon and showInfoWindow. Adding the same model twice
     * replaces the stored Marker, but the older Google marker stays on the map and in
     * mGoogleMarkerMap.
     */
    private final SimpleArrayMap<IMapMarker, Marker> mMarkerMap = new SimpleArrayMap<>();
    private MapView mMapView;

    public GoogleMapWrapper(@NotNull final Context context, @NotNull MapView mapView,
                            @NotNull final MapReadyCallback mapReadyCallback, final boolean hasInfoWindow) {
        // Initializes the Maps SDK before the MapView is used.
        MapsInitializer.initialize(context);
        mMapView = mapView;
        // Passing null restores no saved state into the map view.
        mMapView.onCreate(null);
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The callback runs later, so listeners set before it fires are dropped by the null
        // guards; callers should wait for onMapReady.
        mMapView.getMapAsync(googleMap -> {
            mMap = googleMap;
            mMap.getUiSettings().setRotateGesturesEnabled(false);

            // The location layer is enabled only when both coarse and fine permissions are held;
            // otherwise toggleMyLocation can turn it on later.
            if (hasLocationPermissions(context)) {
                mMap.setMyLocationEnabled(true);
                mMap.getUiSettings().setMyLocationButtonEnabled(true);
            }

            // hide infowindow if needed
            if (!hasInfoWindow) {
                // Inflated once and returned for every marker. Because getInfoWindow returns a
                // non-null view, getInfoContents is never consulted.
                final View emptyInfoWindow = inflater.inflate(R.layout.empty_info_window, null);
                mMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                    @Override
                    public View getInfoWindow(Marker marker) {
                        return emptyInfoWindow;
                    }

                    @Override
                    public View getInfoContents(Marker marker) {
                        return null;
                    }
                });
            }

            // Fires only after mMap is set and configured, so listeners registered from here reach
            // the map.
            mapReadyCallback.onMapReady();
        });

        // Runs synchronously on the view tree as it exists at construction.
        setMapTransparent(mMapView);
    }

    /**
     * Requires both permissions; with only coarse location granted this returns false.
     */
    public static boolean hasLocationPermissions(@NotNull Context context) {
        return hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                && hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static boolean hasPermission(@NotNull Context context, String permission) {
        return BaseObroLioApplication.getInstance().hasPermission(context, permission);
    }

    @Override
    public double getVisibleRadius() {
        if (mMap == null) {
            return 0;
        }
        return MapUtils.getVisibleRadius(mMap.getProjection().getVisibleRegion());
    }

    @Override
    public void setOnCameraChangeListener(final @NotNull OnCameraChangeListener onCameraChangeListener) {
        if (mMap == null) {
            return;
        }
        // The camera position is discarded, so the listener learns only that the camera moved and
        // must query getCenter or getVisibleRegion itself.
        mMap.setOnCameraChangeListener(cameraPosition -> onCameraChangeListener.onCameraChange());
    }

    @Override
    public void setOnMarkerClickListener(final OnMarkerClickListener onMarkerClickListener) {
        if (mMap == null) {
            return;
        }
        mMap.setOnMarkerClickListener(marker -> {
            // Shows the info window before delegating, so it appears even when the listener
            // returns true. The model passed on is null for markers not added by this class.
            marker.showInfoWindow();
            return onMarkerClickListener.onMarkerClick(mGoogleMarkerMap.get(marker));
        });
    }

    @Override
    public void setOnMapClickListener(final @NotNull OnMapClickListener onMapClickListener) {
        if (mMap == null) {
            return;
        }
        mMap.setOnMapClickListener(onMapClickListener::onMapClick);
    }

    @Override
    public void setOnMapLongClickListener(final @NotNull OnMapLongClickListener onMapLongClickListener) {
        if (mMap == null) {
            return;
        }
        mMap.setOnMapLongClickListener(onMapLongClickListener::onMapLongClick);
    }

    @Override
    public void clear() {
        if (mMap != null) {
            // The Google map is cleared only if it is ready, but both lookup maps are emptied in
            // every case.
            mMap.clear();
        }
        mGoogleMarkerMap.clear();
        mMarkerMap.clear();
    }

    @Override
    public void goToLocation(double latitude, double longitude, int zoomLevel, boolean zoomAnimated) {
        if (mMap == null) {
            return;
        }
        // A zoomLevel of 0 or less keeps the current zoom; see createCameraUpdate.
        final CameraUpdate cu = createCameraUpdate(latitude, longitude, zoomLevel);
        if (zoomAnimated) {
            mMap.animateCamera(cu);
        } else {
            mMap.moveCamera(cu);
        }
    }

    @Override
    public void goToLocation(double latitude, double longitude) {
        if (mMap == null) {
            return;
        }
        // Zoom 0 selects newLatLng, so the camera pans without changing zoom, always animated.
        mMap.animateCamera(createCameraUpdate(latitude, longitude, 0));
    }

    @Override
    public void goToLocationArea(@NotNull LatLngBound latLngBound) {
        if (mMap == null) {
            return;
        }
        // Zero padding is used, and unlike zoomToMarkers there is no screen-size fallback for a
        // view that has not been laid out yet.
        mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(GoogleMapWrapperExtKt.toGMapsBound(latLngBound), 0));
    }


    @Override
    public void zoomToMarkers(IMapMarker[] mapMarkers, final boolean zoomAnimated) {
        zoomToMarkers(mapMarkers, zoomAnimated, 0);
    }

    @Override
    public void zoomToMarkers(IMapMarker[] mapMarkers, final boolean zoomAnimated, int padding) {
        if (mMap == null) {
            return;
        }
        if (mapMarkers == null) {
            return;
        }
        if (mapMarkers.length == 0) {
            return;
        }

        final LatLngBounds.Builder b = new LatLngBounds.Builder();

        // Counts usable points because LatLngBounds.Builder.build() throws when nothing was
        // included. For example, three markers that all lack a latitude leave the count at 0 and
        // return before build.
        int markersWithLatLng = 0;
        for (IMapMarker mapMarker : mapMarkers) {
            // Markers missing either coordinate are skipped rather than treated as 0.
            if (mapMarker.getLatitude() == null || mapMarker.getLongitude() == null) {
                continue;
            }
            markersWithLatLng++;
            b.include(new LatLng(mapMarker.getLatitude(), mapMarker.getLongitude()));
        }

        if (markersWithLatLng == 0) {
            return;
        }

        final CameraUpdate cu = createCameraUpdate(b.build(), padding);
        if (zoomAnimated) {
            mMap.animateCamera(cu);
        } else {
            mMap.moveCamera(cu);
        }
    }

    @Override
    public void addMarker(@NotNull IMapMarker m, int drawableRes) {
        if (mMap == null) {
            return;
        }
        // Latitude and longitude must be non-null, since they are unboxed into LatLng here. The
        // model id is stored as the snippet.
        final Marker marker = mMap.addMarker(new MarkerOptions()
                .position(new LatLng(m.getLatitude(), m.getLongitude()))
                .icon(BitmapDescriptorFactory.fromResource(drawableRes))
                .title(m.getMarkerTitle())
                .snippet(m.getId())
        );
        // Both directions are recorded, so callbacks and setMarkerIcon can translate between
        // Marker and model.
        mGoogleMarkerMap.put(marker, m);
        mMarkerMap.put(m, marker);
    }

    @Override
    public void addMarker(@NotNull IMapMarker m, Drawable drawable) {
        if (mMap == null) {
            return;
        }
        // Same as the resource overload, except the Drawable is converted to a bitmap descriptor
        // by the Kotlin extension.
        final Marker marker = mMap.addMarker(new MarkerOptions()
                .position(new LatLng(m.getLatitude(), m.getLongitude()))
                .icon(GoogleMapWrapperExtKt.bitmapDescriptorFromVector(drawable))
                .title(m.getMarkerTitle())
                .snippet(m.getId())
        );
        mGoogleMarkerMap.put(marker, m);
        mMarkerMap.put(m, marker);
    }

    /**
     * Not forwarded to the MapView; onStart and onStop do nothing here.
     */
    @Override
    public void onStart() {

    }

    @Override
    public LatLng getCenter() {
        if (mMap == null) {
            // Returns 0,0 before the map is ready, which cannot be told apart from a real center
            // at that position.
            return new LatLng(0, 0);
        }
        return mMap.getCameraPosition().target;
    }

    @Override
    public VisibleRegion getVisibleRegion() {
        // Null before the map is ready, so callers must check the result.
        if (mMap == null) {
            return null;
        }
        return mMap.getProjection().getVisibleRegion();
    }

    @Override
    public void setZoomGesturesEnabled(boolean enabled) {
        if (mMap == null) {
            return;
        }
        mMap.getUiSettings().setZoomGesturesEnabled(enabled);
    }

    @Override
    public void setMarkerIcon(@NotNull IMapMarker m, int drawableRes) {
        // The model must have been added since the last clear; otherwise get returns null and this
        // throws NullPointerException.
        mMarkerMap.get(m).setIcon(BitmapDescriptorFactory.fromResource(drawableRes));
    }

    @Override
    public void showInfoWindow(@NotNull IMapMarker marker) {
        // Same precondition as setMarkerIcon: the model must currently be in mMarkerMap.
        mMarkerMap.get(marker).showInfoWindow();
    }

    @Override
    public void setInfoWindowAdapter(final InfoWindowAdapter infoWindowAdapter) {
        if (mMap == null) {
            return;
        }
        // Replaces any adapter set by the constructor, including the empty one used when
        // hasInfoWindow is false.
        mMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                // May be null for markers that were not added through addMarker.
                final IMapMarker m = mGoogleMarkerMap.get(marker);
                return infoWindowAdapter.getInfoWindow(m);
            }

            @Override
            public View getInfoContents(Marker marker) {
                final IMapMarker m = mGoogleMarkerMap.get(marker);
                return infoWindowAdapter.getInfoContents(m);
            }
        });
    }

    @Override
    public void onStop() {

    }

    @Override
    public boolean toggleMyLocation(@NotNull Context context, boolean show) {
        if (mMap == null) {
            return false;
        }

        // Hiding is always allowed; only showing needs permissions. Returns true whenever the
        // setting was applied.
        if (!hasLocationPermissions(context) && show) {
            return false;
        }

        mMap.setMyLocationEnabled(show);
        mMap.getUiSettings().setMyLocationButtonEnabled(show);
        return true;
    }

    @Override
    public void drawRoute(@NotNull MapRoute route) {
        if (mMap == null) {
            return;
        }
        // Removes all markers from the map but does not empty the two lookup maps, so
        // setMarkerIcon on an earlier model still finds its removed Marker.
        mMap.clear();
        PolylineOptions options = new PolylineOptions()
                .startCap(new RoundCap())
                .endCap(new RoundCap())
                .addAll(GoogleMapWrapperExtKt.toGMapsLatLng(route.getSteps()))
                .width(16)
                .clickable(true)
                .color(ContextCompat.getColor(mMapView.getContext(), R.color.map_polyline))
                .jointType(JointType.ROUND);
        mMap.addPolyline(options);
    }

    /**
     * The host must forward its own lifecycle events here and in the methods below, since MapView
     * needs them to render and release resources.
     */
    @Override
    public void onResume() {
        mMapView.onResume();
    }

    @Override
    public void onSaveInstanceState(final @NotNull Bundle outState) {
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        mMapView.onPause();
    }

    @Override
    public void onLowMemory() {
        mMapView.onLowMemory();
    }

    @Override
    public void onDestroy() {
        if (mMap != null) {
            // Turns off the location layer before the view is destroyed; after the references are
            // cleared, guarded map operations return early.
            mMap.setMyLocationEnabled(false);
        }
        mMapView.onDestroy();
        mMap = null;
        mMapView = null;
    }

    /**
     * Depth-first walk: nested ViewGroups are recursed into, and each SurfaceView found gets a
     * transparent background; other leaf views are left untouched.
     */
    private void setMapTransparent(ViewGroup group) {
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                setMapTransparent((ViewGroup) child);
            } else if (child instanceof SurfaceView) {
                child.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    private CameraUpdate createCameraUpdate(final double latitude, final double longitude, final int zoom) {
        final CameraUpdate cu;
        // For example, zoom 16 gives newLatLngZoom at street level, while zoom 0 or a negative
        // value gives newLatLng and keeps the current zoom.
        if (zoom > 0) {
            cu = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom);
        } else {
            cu = CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude));
        }
        return cu;
    }

    private CameraUpdate createCameraUpdate(final LatLngBounds latLngBounds, final int padding) {
        // Before layout the view has no size, so the screen's full width and height in pixels are
        // passed as the map dimensions. After layout, the view's own size is used with only the
        // padding.
        return ViewCompat.isLaidOut(mMapView)
                ? CameraUpdateFactory.newLatLngBounds(latLngBounds, padding)
                : CameraUpdateFactory.newLatLngBounds(
                latLngBounds,
                mMapView.getContext().getResources().getDisplayMetrics().widthPixels,
                mMapView.getContext().getResources().getDisplayMetrics().heightPixels,
                padding);
    }

    /**
     * Called once from the getMapAsync callback, after mMap is set and configured.
     */
    public interface MapReadyCallback {
        void onMapReady();
    }
}
