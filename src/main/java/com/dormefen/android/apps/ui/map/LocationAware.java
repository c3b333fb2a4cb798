/*
 * Callback contract for receiving the map's current visible region.
 */
package com.dormefen.android.apps.ui.map;

import com.google.android.gms.maps.model.VisibleRegion;

public interface LocationAware {

    void onLocationChanged(VisibleRegion visibleRegion);

}
