/*
 * Callback that receives the map marker that was tapped.
 */
package com.dormefen.android.apps.ui.map

import com.dormefen.android.apps.models.IMapMarker

interface OnMarkerClickListener {
  fun onMarkerClick(marker: IMapMarker)
}
