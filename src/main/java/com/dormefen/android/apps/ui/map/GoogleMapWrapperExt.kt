/*
 * Converts core coordinate types to Google Maps LatLng and LatLngBounds, and renders a drawable
 * into a bitmap marker icon.
 */
package com.dormefen.android.apps.ui.map

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.obrolio.android.core.entity.LatLngBound

fun LatLngBound.toGMapsBound() = LatLngBounds(southwest.toGMapsLatLng(), northeast.toGMapsLatLng())

fun com.obrolio.android.core.entity.LatLng.toGMapsLatLng() = LatLng(lat, lng)

fun List<com.obrolio.android.core.entity.LatLng>.toGMapsLatLng() = map { it.toGMapsLatLng() }

fun bitmapDescriptorFromVector(vectorDrawable: Drawable): BitmapDescriptor? {
    // Bounds matching the bitmap size make the drawing fill it exactly, and ARGB_8888 keeps
    // transparent areas; the drawable must report a positive intrinsic width and height, since
    // createBitmap rejects zero or negative sizes.
    vectorDrawable.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)
    val bm =
        Bitmap.createBitmap(vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bm)
    vectorDrawable.draw(canvas)
    return BitmapDescriptorFactory.fromBitmap(bm)
}
