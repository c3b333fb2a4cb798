// Stand-in for Google Maps' MapView: a FrameLayout that hands out one GoogleMap on the main looper once onCreate has run;
// it shows the map's markers in view as pins (their icon, described by the marker's title, else its snippet).
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

public class MapView extends FrameLayout {
    private static final String STATE_CAMERA = "com.google.android.gms.maps.MapView.camera";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private GoogleMap map;
    private boolean delivered;
    private final List<View> pins = new ArrayList<>();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void onCreate(Bundle savedInstanceState) {
        if (map != null) {
            return;
        }
        double[] saved = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(STATE_CAMERA);
        CameraPosition camera = saved == null
                ? new CameraPosition(new LatLng(0, 0), CameraUpdate.MIN_ZOOM, 0, 0)
                : new CameraPosition(new LatLng(saved[0], saved[1]), (float) saved[2], 0, 0);
        map = new GoogleMap(this, camera);
        deliverPending();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("getMapAsync() must be called on the main thread");
        }
        pending.add(callback);
        if (map != null) {
            deliverPending();
        }
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
        if (map != null) {
            CameraPosition camera = map.getCameraPosition();
            outState.putDoubleArray(STATE_CAMERA, new double[]{camera.target.latitude, camera.target.longitude, camera.zoom});
        }
    }

    public void onDestroy() {
        map = null;
        pending.clear();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (map != null && delivered) {
            map.onLoaded();
        }
    }

    /** Draws the markers that are in view as pins, at their place under the camera; a tap on one is handed to onTap. */
    void drawPins(List<Marker> markers, Function<LatLng, double[]> position, Consumer<Marker> onTap) {
        for (View pin : pins) {
            removeView(pin);
        }
        pins.clear();
        int size = Math.round(24 * getResources().getDisplayMetrics().density);
        for (Marker marker : markers) {
            double[] xy = position.apply(marker.getPosition());
            if (xy[0] < 0 || xy[0] > getWidth() || xy[1] < 0 || xy[1] > getHeight()) {
                continue;
            }
            ImageView pin = new ImageView(getContext());
            marker.drawIcon(pin);
            pin.setContentDescription(marker.getTitle() != null ? marker.getTitle() : marker.getSnippet());
            pin.setOnClickListener(v -> onTap.accept(marker));
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = (int) xy[0] - size / 2;
            lp.topMargin = (int) xy[1] - size;
            addView(pin, lp);
            pins.add(pin);
        }
    }

    private void deliverPending() {
        mainHandler.post(() -> {
            GoogleMap ready = map;
            if (ready == null) {
                return;
            }
            delivered = true;
            List<OnMapReadyCallback> callbacks = new ArrayList<>(pending);
            pending.clear();
            for (OnMapReadyCallback callback : callbacks) {
                callback.onMapReady(ready);
            }
            ready.onLoaded();
        });
    }
}
