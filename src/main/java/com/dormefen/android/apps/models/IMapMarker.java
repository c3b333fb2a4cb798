package com.dormefen.android.apps.models;

/**
 * What a map needs to place one marker: id, title, boxed coordinates that may be null, and
 * favourite state.
 */
public interface IMapMarker {
    String getId();
    String getMarkerTitle();
    Double getLatitude();
    Double getLongitude();
    boolean isFavourite();
}
