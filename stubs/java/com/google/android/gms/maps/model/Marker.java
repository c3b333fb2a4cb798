// Stand-in for Google Maps' Marker: a marker the map keeps; its info window is built through the map's InfoWindowAdapter.
package com.google.android.gms.maps.model;

import android.widget.ImageView;

import java.util.function.Consumer;

public final class Marker {
    private final LatLng position;
    private final String title;
    private final String snippet;
    BitmapDescriptor icon;
    private final Consumer<Marker> infoWindowShower;

    /** Made by GoogleMap.addMarker; infoWindowShower lets the map build the window and hide the one shown before. */
    public Marker(MarkerOptions options, Consumer<Marker> infoWindowShower) {
        position = options.position;
        title = options.title;
        snippet = options.snippet;
        icon = options.icon;
        this.infoWindowShower = infoWindowShower;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    /** Shows the marker's icon in its pin. */
    public void drawIcon(ImageView pin) {
        if (icon != null && icon.bitmap != null) {
            pin.setImageBitmap(icon.bitmap);
        } else if (icon != null && icon.resourceId != 0) {
            pin.setImageResource(icon.resourceId);
        }
    }

    public void showInfoWindow() {
        infoWindowShower.accept(this);
    }

    public void hideInfoWindow() {
    }
}
