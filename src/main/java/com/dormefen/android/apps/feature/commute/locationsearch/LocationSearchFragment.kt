/*
 * Shows a bottom sheet where the user can type a place or use their current position, and passes
 * the picked autocomplete string to onLocationPick. Each text change cancels any pending search
 * and starts a delayed one. Results come back through the view model's autoCompleteResult and
 * decide whether the list or the no-results label is shown. The locate button asks for fine
 * location permission, then reads the last location or subscribes to updates. Coordinates go to
 * the view model, and its inputText is written into the text field.
 */
package com.dormefen.android.apps.feature.commute.locationsearch

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dormefen.android.apps.R
import com.dormefen.android.apps.extensions.focusAndShowKeyboard
import com.dormefen.android.apps.extensions.onTextChanged
import com.dormefen.android.apps.feature.commute.locationsearch.adapter.AutoCompleteLocationAdapter
import com.dormefen.android.apps.ui.fragment.BaseBottomSheetFragment
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.obrolio.android.apps.features.commute.LocationSearchViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LocationSearchFragment :
    BaseBottomSheetFragment() {

    companion object {
        val TAG = LocationSearchFragment::class.simpleName

        fun newInstance(): LocationSearchFragment = LocationSearchFragment()
    }

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    /**
     * The viewModels delegate is lazy and reads vmFactory on first use, so viewModel must not be
     * touched before injection has filled vmFactory.
     */
    private val viewModel: LocationSearchViewModel by viewModels { vmFactory }

    @Inject
    lateinit var locationClient: FusedLocationProviderClient

    var onLocationPick: ((location: String) -> Unit)? = null

    private var searchJob: Job? = null

    private var locationCallback: LocationCallback? = null

    /**
     * A tapped row first dismisses the sheet, then hands the location string to onLocationPick; if
     * no callback is set, the pick is dropped.
     */
    private val adapter: AutoCompleteLocationAdapter =
        AutoCompleteLocationAdapter { location ->
            dismiss()
            onLocationPick?.invoke(location)
        }

    override fun onAttach(context: Context) {
        // Injection runs before initViewModel, which reads viewModel and therefore needs vmFactory
        // to be set.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        initViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_location_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onDestroy() {
        // Removes the update subscription made in the permission callback, so the client stops
        // delivering locations to this fragment.
        locationCallback?.let { locationClient.removeLocationUpdates(it) }
        locationCallback = null
        super.onDestroy()
    }

    private fun initViewModel() {
        // These observers use the fragment as lifecycle owner and call requireView, so they need a
        // view to exist when a value is delivered. An empty list shows the no-results label and
        // hides the list; a non-empty list does the reverse.
        viewModel.autoCompleteResult.observe(this) { list ->
            adapter.updateDateSet(list)
            requireView().findViewById<View>(R.id.locationSearchTvNoResults).visibility =
                if (list.isEmpty()) View.VISIBLE else View.GONE
            requireView().findViewById<View>(R.id.locationSearchRv).visibility =
                if (list.isEmpty()) View.GONE else View.VISIBLE
        }
        viewModel.inputText.observe(this, { s -> requireView().findViewById<TextInputEditText>(R.id.locationSearchEt).setText(s) })
    }

    private fun initViews() {
        requireView().findViewById<MaterialTextView>(R.id.locationSearchButtonCancel).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<View>(R.id.locationSearchEt).focusAndShowKeyboard()

        requireView().findViewById<EditText>(R.id.locationSearchEt).onTextChanged { text ->
            if (searchJob?.isActive == true) {
                searchJob?.cancel()
            }
            // Empty or whitespace-only text does not search; it shows the locate button instead.
            if (text.isBlank()) {
                showLocateButton(true)
            } else {
                showLocateButton(false)
                searchJob = search(text)
            }
        }

        requireView().findViewById<MaterialTextView>(R.id.locationSearchButtonLocate).setOnClickListener {
            askLocationPermission.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }

        requireView().findViewById<RecyclerView>(R.id.locationSearchRv).adapter = adapter
    }

    /**
     * With show true, the adapter is cleared and both the list and the no-results label are
     * hidden, so old results disappear when the field is emptied.
     */
    private fun showLocateButton(show: Boolean) {
        requireView().findViewById<View>(R.id.locationSearchButtonLocate).visibility =
            if (show) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.locationSearchRv).visibility =
            if (show) View.GONE else View.VISIBLE
        if (show) {
            adapter.updateDateSet(listOf())
            requireView().findViewById<View>(R.id.locationSearchTvNoResults).visibility = View.GONE
        }
    }

    // Waits briefly so that fast typing cancels the pending search before it runs
    private fun search(input: String): Job = GlobalScope.launch {
        // For example, typing "Par" and then "Pari" within 300 ms cancels the first job during its
        // delay, so only "Pari" is searched.
        delay(300)
        viewModel.search(input)
    }

    @SuppressLint("SetTextI18n, MissingPermission")
    private val askLocationPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isOK ->
        if (isOK) {
            // If the permission is denied, nothing happens. If it is granted and location is
            // available, the last known location is used once.
            locationClient.locationAvailability.addOnSuccessListener { locationAvailability ->
                if (locationAvailability.isLocationAvailable) {
                    locationClient.lastLocation.addOnSuccessListener { location ->
                        viewModel.getInputTextByLocation(location.latitude, location.longitude)
                    }
                } else {
                    // Otherwise, any earlier callback is removed before a new one is registered,
                    // so at most one subscription is tracked. The new callback is stored in
                    // locationCallback so onDestroy can remove it.
                    val locationRequest = LocationRequest.create()
                    locationCallback?.let { locationClient.removeLocationUpdates(it) }
                    locationClient.requestLocationUpdates(
                        locationRequest,
                        object : LocationCallback() {
                            override fun onLocationResult(locationResult: LocationResult?) {
                                super.onLocationResult(locationResult)
                                // A null result or a null last location is ignored. Every
                                // delivered location sends its coordinates to the view model until
                                // the updates are removed.
                                locationResult?.lastLocation?.also { location ->
                                    viewModel.getInputTextByLocation(location.latitude, location.longitude)
                                }
                            }
                        }.also { locationCallback = it },
                        null
                    )
                }
            }
        }
    }
}
