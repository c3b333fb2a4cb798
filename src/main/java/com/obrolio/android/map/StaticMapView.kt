/*
 * Wraps a Google MapView in a frame layout that shows one non-interactive pin. A lifecycle owner
 * drives the map through the annotated callbacks once this view is registered as its observer.
 * initialize must finish before setCoordinate or setOnMapClickListener are used.
 */
package com.obrolio.android.map

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

class StaticMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleObserver {

    /**
     * Created with the view and added as its only child; every lifecycle call is forwarded to it.
     */
    private val mapView = MapView(context)
    /**
     * Set only inside the getMapAsync callback; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var googleMap: GoogleMap

    init {
        addView(mapView)
    }

    /**
     * A null bundle means no saved map state is restored.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() = mapView.onCreate(null)

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() = mapView.onStart()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() = mapView.onResume()

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() = mapView.onPause()

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() = mapView.onStop()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() = mapView.onDestroy()

    /**
     * Has no lifecycle annotation, so the host must call it itself.
     */
    fun onLowMemory() = mapView.onLowMemory()

    fun initialize(callback: () -> Unit) =
        mapView.getMapAsync {
            googleMap = it
            // Turning off all gestures keeps the camera where setCoordinate put it.
            googleMap.uiSettings.setAllGesturesEnabled(false)
            callback()
        }

    fun setCoordinate(coordinate: Coordinate, zoom: Float) {
        val latLng = LatLng(coordinate.latitude, coordinate.longitude)
        // Clearing first leaves exactly one marker, at the newest coordinate.
        googleMap.clear()
        googleMap.addMarker(MarkerOptions().position(latLng))
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
    }

    /**
     * Taps still reach this listener even though gestures are disabled.
     */
    fun setOnMapClickListener(callback: () -> Unit) =
        googleMap.setOnMapClickListener { callback() }
}
