/*
 * Base for map markers that have no title and are never a favourite; the anonymous subclasses in
 * PropertyPoiMapFragment supply the id and coordinates.
 */
package com.dormefen.android.apps.ui.map;

import com.dormefen.android.apps.models.IMapMarker;

public abstract class SimpleMapMarker implements IMapMarker {
    @Override
    public String getMarkerTitle() {
        return null;
    }

    @Override
    public boolean isFavourite() {
        return false;
    }
}
