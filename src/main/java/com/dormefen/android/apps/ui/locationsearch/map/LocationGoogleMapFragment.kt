/*
 * Lets the user choose a place on a map and returns it to the previous navigation destination.
 * Navigation arguments may fill the view model with a preselected location. Without one, the
 * fragment asks the application for a one-shot device location, and a timeout switches to an error
 * view if none arrives. The camera moves only after the map reports ready, and onMapReady replays
 * whatever location the view model already holds. Confirming reverse-geocodes the map centre,
 * stores a LocationSelection in the previous back stack entry's saved state and pops this screen.
 */
package com.dormefen.android.apps.ui.locationsearch.map

import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.dormefen.android.apps.ObroLioApplication
import com.dormefen.android.apps.R
import com.dormefen.android.apps.models.AutoSuggestItem
import com.dormefen.android.apps.ui.locationsearch.LocationBaseFragment
import com.dormefen.android.apps.ui.locationsearch.LocationSelection
import com.dormefen.android.apps.ui.map.GoogleMapWrapper
import com.dormefen.android.apps.ui.map.IMapView
import com.dormefen.android.apps.util.GeocodeRequestHelper
import com.dormefen.android.apps.util.LocationHelper
import com.dormefen.android.apps.util.MapUtils
import com.dormefen.android.apps.widget.Button
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

class LocationGoogleMapFragment : LocationBaseFragment(), GoogleMapWrapper.MapReadyCallback, LocationHelper.LocationChangeListener {

    /**
     * Null until onCreateView creates it, so the lifecycle forwarding calls made before then do
     * nothing.
     */
    protected var iMapView: IMapView? = null
    private val viewModel : LocationGoogleMapViewModel by viewModels()

    /**
     * Passed to cancelLocationSearch when the toolbar navigation is tapped.
     */
    private var isPreSelectedLoc: Boolean = false
    /**
     * Used only by the first camera change, and only when there is no selected location.
     */
    private var isFirstTimeLock = true
    /**
     * Set in onMapReady. Until then goToLocation ignores every request, so onMapReady must repeat
     * the latest one.
     */
    private var isMapReady: Boolean = false
    /**
     * Lets the timeout runnable skip its error handling while the fragment is paused.
     */
    private var isFragmentResumed = false
    /**
     * Posts the location timeout on the thread that created the fragment. The timeout is cancelled
     * in onDetach.
     */
    private val mHandler = Handler()
    // Shows the error view when no location has arrived before the timeout
    private val mTimeoutCheckRunnable = Runnable {
        // A location stored before the delay ends means the request succeeded, so the error view
        // is not shown.
        if (viewModel.originalLocation.value != null) return@Runnable
        if (!isFragmentResumed) return@Runnable
        // Stops updates and hides the progress spinner before switching to the error layout.
        removeLocationUpdate()
        showMapView(true)
    }
    private fun readArguments() {
        // With no arguments, the view model keeps whatever it already holds.
        arguments?.let {
            viewModel.setSelectedLocation(LocationGoogleMapFragmentArgs.fromBundle(it).autoSuggestLocationItem)
            viewModel.setSelectedLocationText(LocationGoogleMapFragmentArgs.fromBundle(it).selectedLocationDisplay)
            isPreSelectedLoc = LocationGoogleMapFragmentArgs.fromBundle(it).preSelectedLocation
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before the view exists, so initView can see a preselected location and skip the
        // device location request.
        readArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?  {
        val rootView = inflater.inflate(R.layout.fragment_location_pick_from_gmap, container, false)
        // Passes this fragment as the ready callback, so onMapReady fires once the map can accept
        // camera moves.
        iMapView = (requireActivity().application as ObroLioApplication).createMapView(requireActivity(), rootView.findViewById(R.id.map_view), this, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initErrorView()
        initViewModel()
    }

    override fun onStart() {
        super.onStart()
        iMapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        isFragmentResumed = true
        iMapView?.onResume()
    }

    override fun onStop() {
        iMapView?.onStop()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        iMapView?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onPause() {
        isFragmentResumed = false
        iMapView?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // Stops device location updates so that onLocationChange cannot reach a destroyed view.
        activity?.let {
            (it.application as ObroLioApplication).removeLocationUpdate(this)
        }
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // The pending timeout can outlive onPause. The isFragmentResumed check inside it covers
        // the paused gap.
        mHandler.removeCallbacks(mTimeoutCheckRunnable)
    }

    override fun onDestroy() {
        iMapView?.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        iMapView?.onLowMemory()
        super.onLowMemory()
    }

    override fun onMapReady() {
        isMapReady = true
        // Turns on the map's own my-location display once the map is usable.
        iMapView?.toggleMyLocation(requireActivity(),true)
        iMapView?.setOnCameraChangeListener {
            // The first camera move without a selected location keeps the snippet visible
            if (isFirstTimeLock && viewModel.selectedLocation.value == null) {
                isFirstTimeLock = false
            } else {
                requireView().findViewById<View>(R.id.snippet).visibility = View.GONE
            }
        }
        // Observers may have fired before the map was ready, and goToLocation dropped those calls.
        // The current value is applied here instead, with the selected location taking priority
        // over the device location.
        if(viewModel.selectedLocation.value != null) {
            goToLocation(viewModel.selectedLocation.value?.location)
        }else{
            goToLocation(viewModel.originalLocation.value)
        }
    }

    override fun onLocationChange(location: Location?) {
        // Only the first update is kept, because updates are removed at once. A null location is
        // stored too: goToLocation then ignores it, and the timeout still finds null and shows the
        // error view.
        viewModel.setOriginalLocation(location)
        this.removeLocationUpdate()
    }

    private fun initViewModel() {
        viewModel.selectedLocationText.observe(viewLifecycleOwner) { string ->
            view?.findViewById<MaterialTextView>(R.id.locationTextView)?.run {
                // The label is hidden for null or empty text.
                visibility = if (string.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            view?.findViewById<TextView>(R.id.locationTextView)?.text = string ?: ""
        }
        viewModel.ableToResetLocation.observe(viewLifecycleOwner) { isEnable ->
            view?.findViewById<TextView>(R.id.btnReset)?.run {
                // A null value counts as disabled. The button is dimmed to half opacity but stays
                // in the layout.
                isClickable = isEnable ?: false
            }
            view?.findViewById<TextView>(R.id.btnReset)?.run {
                alpha = if (isEnable == true) 1.0f else 0.5f
            }
        }

        viewModel.selectedLocation.observe(viewLifecycleOwner) { selectedLocation ->
                goToLocation(selectedLocation?.location)
        }

        // A device fix moves the camera only when nothing is selected, so it never overrides a
        // preselected place.
        viewModel.originalLocation.observe(viewLifecycleOwner) { originalLocation ->
            if(viewModel.selectedLocation.value == null) {
                goToLocation(originalLocation)
            }
        }
    }

    private fun goToLocation(locationItem: Location?) {
        // Also clears any error view left by an earlier timeout, because showMapView(false)
        // restores the map layout.
        if (isMapReady && locationItem != null) {
            showMapView(false)
            iMapView?.goToLocation(locationItem.latitude, locationItem.longitude, MapUtils.getDefaultZoomLocation(activity), false)
        }
    }

    private fun showMapView(isError: Boolean) {
        requireView().findViewById<View>(R.id.errorView).run {
            visibility = if (isError) View.VISIBLE else View.GONE
        }
        requireView().findViewById<View>(R.id.map_view).run {
            visibility = if (!isError) View.VISIBLE else View.GONE
        }
        requireView().findViewById<View>(R.id.iv_pin).run {
            visibility = if (!isError) View.VISIBLE else View.GONE
        }
        requireView().findViewById<View>(R.id.snippet).run {
            visibility = if (!isError) View.VISIBLE else View.GONE
        }
        requireView().findViewById<View>(R.id.bottomViewWithTopElevation).run {
            visibility = if (!isError) View.VISIBLE else View.GONE
        }
        requireView().findViewById<MaterialButton>(R.id.btnAddToSearch).run {
            visibility = if (!isError) View.VISIBLE else View.GONE
        }
        requireView().findViewById<View>(R.id.map_view).run {
            visibility = if (isError) View.GONE else View.VISIBLE
        }
    }

    private fun initView() {
        requireView().findViewById<MaterialButton>(R.id.btnAddToSearch).setOnClickListener {
            // The progress indicator replaces both buttons while geocoding runs. The screen is
            // popped once a result arrives.
            requireView().findViewById<View>(R.id.progressButtons).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.btnAddToSearch).visibility = View.GONE
            requireView().findViewById<View>(R.id.btnReset).visibility = View.GONE
            applyCurrentLocation()
        }
        requireView().findViewById<TextView>(R.id.btnReset).setOnClickListener {
            // Clears the selection and returns a null item, so the previous screen receives an
            // empty choice.
            viewModel.setSelectedLocation(null)
            viewModel.setSelectedLocationText(null)
            applyCurrentLocation(null)
        }
        requireView().findViewById<Toolbar>(R.id.pickLocationToolBar).setNavigationOnClickListener {
            cancelLocationSearch(findNavController(), isPreSelectedLoc, viewModel.selectedLocation.value)
        }

        // A preselected location is shown directly, with no device location request and no
        // timeout.
        if(viewModel.selectedLocation.value == null) {
            requestOriginalLocation()
        }
    }

    private fun initErrorView() {
        requireView().findViewById<View>(R.id.errorView)?.apply {
            findViewById<Button>(R.id.btn_retry).setOnClickListener {
                requestOriginalLocation()
            }
            findViewById<Button>(R.id.btn_type_location).setOnClickListener {
                findNavController().popBackStack()
            }
        }
    }

    private fun removeLocationUpdate() {
        activity?.let {
            // Runs only while attached. It hides the spinner shown by requestOriginalLocation.
            requireView().findViewById<View>(R.id.progress).visibility = View.GONE
            (it.application as ObroLioApplication).removeLocationUpdate(this)
        }
    }

    private fun requestOriginalLocation() {
        // Without location permission no request or timeout starts. The default coordinates become
        // the original location instead.
        if (GoogleMapWrapper.hasLocationPermissions(requireActivity())) {
            activity?.let {
                requireView().findViewById<View>(R.id.errorView).visibility = View.GONE
                requireView().findViewById<View>(R.id.progress).visibility = View.VISIBLE
                with(mHandler) {
                    // Removing first keeps one pending timeout, so each retry restarts the full
                    // TIME_OUT delay.
                    removeCallbacks(mTimeoutCheckRunnable)
                    postDelayed(mTimeoutCheckRunnable, TIME_OUT.toLong())
                }
                (it.application as ObroLioApplication).requestLocationUpdate(this)
            }
        } else {
            setDefaultLocation()
        }
    }

    private fun applyCurrentLocation() {
        iMapView?.let { nonNullMapView ->
            val center = nonNullMapView.center
            // Coordinates are used as the address when geocoding gives none
            val latLong = center.latitude.toString() + ", " + center.longitude
            // Success with an empty address and outright failure both fall back to the coordinate
            // text, so a selection is always returned.
            GeocodeRequestHelper(center.latitude, center.longitude).geocode(baseActivity, { address ->
                applyCurrentLocation(AutoSuggestItem.fromLocation(
                    if (TextUtils.isEmpty(address)) latLong else address,
                    center.latitude, center.longitude
                ))
            }, {
                applyCurrentLocation(AutoSuggestItem.fromLocation(latLong, center.latitude, center.longitude))
            })
        }
    }

    private fun applyCurrentLocation(item: AutoSuggestItem?) {
        // The previous destination reads this result from its saved state under this key.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("action_searched_location", LocationSelection(3, item))
        findNavController().popBackStack()
    }

    private fun setDefaultLocation() {
        // Used unless the resource array has exactly two entries.
        var lat = 1.303841
        var lng = 103.8308637
        val latLng = resources.getStringArray(R.array.default_location_on_map)
        // The entries are parsed in order. For ["2.5", "x"], lat becomes 2.5, then parsing fails,
        // so lng keeps 103.8308637.
        try {
            if (latLng.size == 2) {
                lat = latLng[0].toDouble()
                lng = latLng[1].toDouble()
            }
        } catch (e: NumberFormatException) { }
        viewModel.setOriginalLocation(lat, lng)
    }

    companion object {
        /**
         * Milliseconds to wait for a device location before showing the error view.
         */
        private const val TIME_OUT = 5000
    }
}
