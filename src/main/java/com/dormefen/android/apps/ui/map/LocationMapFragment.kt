/*
 * Shows a location as a static map with address and district text, built either from a Listing or
 * from raw coordinates and strings stored in the fragment arguments. One of the two newInstance
 * factories fills those arguments. onViewCreated reads them, initializes the map view and calls
 * bind, which sets the coordinate and shows or hides each section. Taps on the map and on the
 * amenities text go to an OnMapClickListener resolved in onAttach. A listing can also add a child
 * commute widget fragment.
 */
package com.dormefen.android.apps.ui.map

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleObserver
import com.dormefen.android.apps.R
import com.dormefen.android.apps.feature.commute.mapwidget.CommuteMapWidgetFragment
import com.dormefen.android.apps.feature.commute.utils.isCommuteWidgetAvailable
import com.dormefen.android.apps.ui.GuruActivity
import com.dormefen.android.apps.ui.fragment.BaseFragment
import com.google.android.material.textview.MaterialTextView
import com.obrolio.android.core.entity.Listing
import com.obrolio.android.map.Coordinate
import com.obrolio.android.map.StaticMapView
import com.obrolio.android.map.isValid
import dagger.android.support.AndroidSupportInjection

class LocationMapFragment : BaseFragment() {

  /**
   * Implemented by the parent fragment or the host activity to receive taps on the map or the
   * amenities text.
   */
  interface OnMapClickListener {
    fun onMapClicked()
  }

  private var listener: OnMapClickListener? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    AndroidSupportInjection.inject(this)
    // The parent fragment is checked before the activity; if neither implements the interface,
    // listener stays null and taps do nothing.
    listener = (parentFragment as? OnMapClickListener) ?: (activity as? OnMapClickListener)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_location_map, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Registers the map view as an observer of the view lifecycle, so it follows the fragment
    // view's lifecycle events and not the fragment's own.
    viewLifecycleOwner.lifecycle.addObserver(view?.findViewById<View>(R.id.mapView) as LifecycleObserver)

    // A listing argument takes priority; the separate coordinate and address extras are read only
    // when no listing was stored.
    val listing: Listing? = arguments?.getParcelable(EXTRA_LISTING)

    if (listing != null) {
      view!!.findViewById<StaticMapView>(R.id.mapView).initialize {
        bind(
          mapView = this@LocationMapFragment.view?.findViewById<StaticMapView>(R.id.mapView)!!,
          latitude = listing.latitude ?: 0.0,
          longitude = listing.longitude ?: 0.0,
          address = listing.fullAddress,
          district = listing.districtText
        )
      }
      bindCommuteWidget(listing)
    } else {
      // Bundle.getDouble returns 0.0 for a missing key, so a bundle without coordinates still
      // reaches bind with 0.0, 0.0.
      view!!.findViewById<StaticMapView>(R.id.mapView).initialize {
        bind(
          mapView = this@LocationMapFragment.view?.findViewById<StaticMapView>(R.id.mapView)!!,
          latitude = arguments?.getDouble(EXTRA_LATITUDE) ?: 0.0,
          longitude = arguments?.getDouble(EXTRA_LONGITUDE) ?: 0.0,
          address = arguments?.getString(EXTRA_ADDRESS),
          district = arguments?.getString(EXTRA_DISTRICT)
        )
      }
    }
  }

  /**
   * Forwards the low-memory signal to the map view; the fragment view must exist here.
   */
  override fun onLowMemory() {
    super.onLowMemory()
    view!!.findViewById<StaticMapView>(R.id.mapView).onLowMemory()
  }

  /**
   * Uses the validity of the coordinate to control the map card and the amenities views, and uses
   * the address and district strings to control their text views.
   */
  private fun bind(mapView: StaticMapView, latitude: Double, longitude: Double, address: String?, district: String?) {
    val coordinate = Coordinate(latitude, longitude)
    val isCoordinateValid = coordinate.isValid()

    view!!.findViewById<View>(R.id.locationMapMapCard).visibility =
        if (isCoordinateValid) View.VISIBLE else View.GONE
    view!!.findViewById<View>(R.id.locationMapTvAmenitiesBorder).visibility =
        if (isCoordinateValid) View.VISIBLE else View.GONE
    view!!.findViewById<View>(R.id.locationMapTvAmenities).visibility =
        if (isCoordinateValid) View.VISIBLE else View.GONE

    if (isCoordinateValid) {
      mapView.setCoordinate(coordinate, ZOOM_LEVEL)
      mapView.setOnMapClickListener { listener?.onMapClicked() }
      view!!.findViewById<MaterialTextView>(R.id.locationMapTvAmenities).setOnClickListener { listener?.onMapClicked() }
    }

    val isAddressAvailable = !address.isNullOrBlank()
    // The whole container is hidden only when the coordinate is invalid and the address is blank;
    // an invalid coordinate with address "X" still shows the address without the map card.
    val isMapAvailable = isCoordinateValid || isAddressAvailable

    view!!.findViewById<View>(R.id.locationMapTvAddress).visibility =
        if (isAddressAvailable) View.VISIBLE else View.GONE
    view!!.findViewById<View>(R.id.locationMapTvDistrict).visibility =
        if (isAddressAvailable) View.VISIBLE else View.GONE

    if (isAddressAvailable) {
      view!!.findViewById<MaterialTextView>(R.id.locationMapTvAddress).text = address
    }
    val isDistrictAvailable = !district.isNullOrBlank()
    // This assignment overrides the one made from the address, so the district's final visibility
    // depends only on whether the district string is blank.
    view!!.findViewById<View>(R.id.locationMapTvDistrict).visibility =
        if (isDistrictAvailable) View.VISIBLE else View.GONE

    if (isDistrictAvailable) {
      view!!.findViewById<MaterialTextView>(R.id.locationMapTvDistrict).text = district
    }
    view!!.findViewById<View>(R.id.locationMapContainer).visibility = if (isMapAvailable) View.VISIBLE else View.GONE
  }

  private fun bindCommuteWidget(listing: Listing) {
    // The host activity must be a GuruActivity or the cast throws; when the widget is unavailable,
    // its views keep their layout visibility.
    if (requireContext().isCommuteWidgetAvailable((baseActivity as GuruActivity).remoteConfigUtil, listing)) {
      view!!.findViewById<View>(R.id.locationMapCommuteWidgetContainerBorder).visibility = View.VISIBLE
      view!!.findViewById<View>(R.id.locationMapCommuteWidgetContainer).visibility = View.VISIBLE
      childFragmentManager.beginTransaction().run {
        replace(R.id.locationMapCommuteWidgetContainer, CommuteMapWidgetFragment.newInstance(listing))
        commit()
      }
    }
  }

  companion object {

    private const val ZOOM_LEVEL = 15f
    private val EXTRA_LATITUDE = LocationMapFragment::class.java.name + ".EXTRA_LATITUDE"
    private val EXTRA_LONGITUDE = LocationMapFragment::class.java.name + ".EXTRA_LONGITUDE"
    private val EXTRA_ADDRESS = LocationMapFragment::class.java.name + ".EXTRA_ADDRESS"
    private val EXTRA_DISTRICT = LocationMapFragment::class.java.name + ".EXTRA_DISTRICT"
    private val EXTRA_LISTING = LocationMapFragment::class.java.name + ".EXTRA_LISTING"

    /**
     * Null latitude or longitude is stored as 0.0, and bind then checks that value with isValid.
     */
    @JvmStatic
    fun newInstance(latitude: Double?, longitude: Double?, address: String?, district: String? = null) =
        LocationMapFragment().apply {
          arguments = Bundle().apply {
            putDouble(EXTRA_LATITUDE, latitude ?: 0.0)
            putDouble(EXTRA_LONGITUDE, longitude ?: 0.0)
            putString(EXTRA_ADDRESS, address)
            putString(EXTRA_DISTRICT, district)
          }
        }

    @JvmStatic
    fun newInstance(listing: Listing) =
        LocationMapFragment().apply {
          arguments = bundleOf(EXTRA_LISTING to listing)
        }
  }
}
