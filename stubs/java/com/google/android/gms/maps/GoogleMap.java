// Stand-in for Google Maps' GoogleMap: keeps the camera and tells its change listener; shows each marker as a red pin picture at its
// point (described by its title, else its snippet, as the real map tells accessibility services) that a tap hands to the marker click listener;
// builds a marker's info window when shown.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.LinkedHashMap;
import java.util.Map;


public final class GoogleMap {
    private static final int PIN_DP = 24;
    private final MapView mapView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera;
    private boolean loaded;
    private Marker shownInfoWindow;
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraChangeListener onCameraChangeListener;
    private OnMarkerClickListener onMarkerClickListener;
    private final Map<Marker, View> pins = new LinkedHashMap<>();

    GoogleMap(MapView mapView, CameraPosition camera) {
        this.mapView = mapView;
        this.camera = camera;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && mapView.getContext().checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && mapView.getContext().checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera, mapView.getWidth(), mapView.getHeight(), density());
        placePins();
        postCameraChange();
    }

    /** Lands at once on the final camera; listeners hear of it afterwards, as after a finished animation. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Projection getProjection() {
        return new Projection(visibleRegion());
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this::showInfoWindow);
        // The pin is a picture, as the real map draws a marker's image: a red one here, whatever the marker's icon.
        ImageView pin = new ImageView(mapView.getContext());
        pin.setImageDrawable(new ColorDrawable(Color.RED));
        pin.setContentDescription(marker.getTitle() != null ? marker.getTitle() : marker.getSnippet());
        pin.setOnClickListener(v -> {
            // Unless the listener consumes the tap, the map centres on the marker and shows its info window.
            if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
                marker.showInfoWindow();
                animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
            }
        });
        int size = Math.round(PIN_DP * density());
        mapView.addView(pin, new FrameLayout.LayoutParams(size, size));
        pins.put(marker, pin);
        placePins();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        return new Polyline(options);
    }

    public void clear() {
        shownInfoWindow = null;
        for (View pin : pins.values()) {
            mapView.removeView(pin);
        }
        pins.clear();
    }

    /** Called by the MapView once the map is ready and has a size: the first camera change, as the real map reports on load. */
    void onLoaded() {
        if (!loaded && mapView.getWidth() > 0 && mapView.getHeight() > 0) {
            loaded = true;
            placePins();
            postCameraChange();
        }
    }

    private void showInfoWindow(Marker marker) {
        if (shownInfoWindow != null && shownInfoWindow != marker) {
            shownInfoWindow.hideInfoWindow();
        }
        shownInfoWindow = marker;
        // The real map renders the adapter's view (or, failing that, its contents) into the window.
        if (infoWindowAdapter != null && infoWindowAdapter.getInfoWindow(marker) == null) {
            infoWindowAdapter.getInfoContents(marker);
        }
    }

    private void postCameraChange() {
        mainHandler.post(() -> {
            OnCameraChangeListener listener = onCameraChangeListener;
            if (listener != null) {
                listener.onCameraChange(camera);
            }
        });
    }

    /** Puts each pin's tip on its marker's point of the map as the camera now shows it. */
    private void placePins() {
        double world = CameraUpdate.TILE_DP * density() * Math.pow(2, camera.zoom);
        double xc = CameraUpdate.x(camera.target.longitude);
        double yc = CameraUpdate.y(camera.target.latitude);
        for (Map.Entry<Marker, View> entry : pins.entrySet()) {
            LatLng point = entry.getKey().getPosition();
            View pin = entry.getValue();
            int size = pin.getLayoutParams().width;
            pin.setTranslationX((float) ((CameraUpdate.x(point.longitude) - xc) * world + mapView.getWidth() / 2.0 - size / 2.0));
            pin.setTranslationY((float) ((CameraUpdate.y(point.latitude) - yc) * world + mapView.getHeight() / 2.0 - size));
        }
    }

    private float density() {
        return mapView.getResources().getDisplayMetrics().density;
    }

    private VisibleRegion visibleRegion() {
        double world = CameraUpdate.TILE_DP * density() * Math.pow(2, camera.zoom);
        double halfW = Math.min(0.5, mapView.getWidth() / 2.0 / world);
        double halfH = mapView.getHeight() / 2.0 / world;
        double xc = CameraUpdate.x(camera.target.longitude);
        double yc = CameraUpdate.y(camera.target.latitude);
        double north = CameraUpdate.lat(yc - halfH);
        double south = CameraUpdate.lat(yc + halfH);
        double west = CameraUpdate.lng(xc - halfW);
        // Keep the east edge inside the wrap when the whole world is in view.
        double east = halfW >= 0.5 ? CameraUpdate.lng(xc + halfW) - 1e-9 : CameraUpdate.lng(xc + halfW);
        LatLng nearLeft = new LatLng(south, west);
        LatLng nearRight = new LatLng(south, east);
        LatLng farLeft = new LatLng(north, west);
        LatLng farRight = new LatLng(north, east);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }
}
