/*
 * Runs a bottom sheet where the user picks a destination, a location and one or more travel modes,
 * then saves the commute through CommuteAddViewModel. Observers registered in onAttach fill the
 * destination dropdown and react to the save result, while onViewCreated wires the buttons. The
 * entered values live in fields, and each change rechecks whether save is allowed. A successful
 * save logs an analytics event and dismisses the sheet.
 */
package com.dormefen.android.apps.feature.commute.add

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.dormefen.android.apps.R
import com.dormefen.android.apps.feature.commute.locationsearch.LocationSearchFragment
import com.dormefen.android.apps.ui.fragment.BaseBottomSheetFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.obrolio.android.analytics.Analytics
import com.obrolio.android.analytics.models.Origin
import com.obrolio.android.apps.features.commute.CommuteAddViewModel
import com.obrolio.android.core.ext.toCommuteModeList
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class CommuteAddFragment : BaseBottomSheetFragment() {

    /**
     * The view model is resolved lazily through vmFactory, so it must not be touched before
     * injection fills that field in onAttach.
     */
    private val viewModel by createViewModelLazy(CommuteAddViewModel::class, { viewModelStore }) { vmFactory }
    @Inject lateinit var vmFactory: ViewModelProvider.Factory
    @Inject lateinit var analytics: Analytics

    /**
     * Both values stay blank until the user picks a dropdown entry or a location result, which
     * keeps the save button disabled.
     */
    private var destinationName: String = ""
    private var locationName: String = ""
    // selected travel modes as bit flags
    private var travelModes: Int = 0

    companion object {
        val TAG: String = CommuteAddFragment::class.java.simpleName
        private val ARG_LISTING_TYPE = "${CommuteAddFragment::class.java.simpleName}.ARG_LISTING_TYPE"

        /**
         * The listing type is kept in the arguments and is read back only for the analytics event
         * after a successful save.
         */
        fun newInstance(listingType: String): CommuteAddFragment {
            return CommuteAddFragment().apply {
                arguments = bundleOf(ARG_LISTING_TYPE to listingType)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)

        // This runs after injection because viewModel depends on vmFactory. The observers use the
        // fragment as lifecycle owner, so values arrive only once it is started, after the view
        // exists for requireView.
        initViewModel(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_commute_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    private fun initViewModel(context: Context) {
        // Preset destinations already in use are dropped from the dropdown. destinationName is set
        // only by picking an entry, so typed text alone does not enable saving.
        viewModel.usedDestinationNames.observe(this) { usedDestinationNames ->
            val destinations = resources.getStringArray(R.array.commute_dialog_destinations)
                .filterNot { usedDestinationNames.contains(it) }

            requireView().findViewById<AutoCompleteTextView>(R.id.commuteAddTvDest).apply {
                setAdapter(ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, destinations))
                setOnItemClickListener { _, _, position, _ ->
                    destinationName = destinations[position]
                    validateSaveButtonState()
                }
            }
        }

        // A false result only stops the loading state, leaving the sheet open so the user can
        // press save again.
        viewModel.commuteSaved.observe(this) { gotSaved ->
            showLoading(false)
            if (gotSaved) {
                val travelModeList = travelModes.toCommuteModeList()
                // Without arguments, the event falls back to "Sale".
                val listingType = arguments?.getString(ARG_LISTING_TYPE) ?: "Sale"
                analytics.trackCommuteAddEvent(Origin.LISTING_DETAIL, destinationName, travelModeList, listingType)
                dismiss()
            }
        }
    }

    private fun initViews() {
        requireView().findViewById<AppCompatImageButton>(R.id.commuteAddButtonClose).setOnClickListener { dismiss() }
        requireView().findViewById<TextInputEditText>(R.id.commuteAddTvLocation).setOnClickListener { getLocation() }
        // Each mode button adds its flag when checked and subtracts it when unchecked. For
        // example, checking 1 and 4 gives 5, and then unchecking 1 leaves 4.
        requireView().findViewById<MaterialButton>(R.id.commuteAddButtonMode1).addOnCheckedChangeListener { _, isChecked ->
            editTravelMode(if (isChecked) 1 else -1)
        }
        requireView().findViewById<MaterialButton>(R.id.commuteAddButtonMode2).addOnCheckedChangeListener { _, isChecked ->
            editTravelMode(if (isChecked) 2 else -2)
        }
        requireView().findViewById<MaterialButton>(R.id.commuteAddButtonMode4).addOnCheckedChangeListener { _, isChecked ->
            editTravelMode(if (isChecked) 4 else -4)
        }
        requireView().findViewById<MaterialButton>(R.id.commuteAddButtonSave).setOnClickListener {
            showLoading(true)
            viewModel.saveCommute(destinationName, locationName, travelModes)
        }
    }

    private fun editTravelMode(flag: Int) {
        travelModes += flag
        validateSaveButtonState()
    }

    /**
     * Save is enabled only with a destination, a location and at least one mode, meaning
     * travelModes is not 0.
     */
    private fun validateSaveButtonState() {
        requireView().findViewById<MaterialButton>(R.id.commuteAddButtonSave).isEnabled =
            destinationName.isNotBlank() && locationName.isNotBlank() && travelModes != 0
    }

    /**
     * Clickability, not the enabled state, is toggled, so the button keeps its look while a save
     * is pending.
     */
    private fun showLoading(show: Boolean) {
        requireView().findViewById<MaterialButton>(R.id.commuteAddButtonSave).isClickable = !show
        val animationDrawable = requireView().findViewById<ImageView>(R.id.commuteAddImgLoading).drawable
            as AnimationDrawable
        if (show) animationDrawable.start() else animationDrawable.stop()
    }

    /**
     * The picker opens as a child fragment. Its callback writes the chosen name into the location
     * field and rechecks the save button.
     */
    private fun getLocation() {
        LocationSearchFragment.newInstance().apply {
            onLocationPick = { result ->
                locationName = result
                this@CommuteAddFragment.requireView().findViewById<TextInputEditText>(R.id.commuteAddTvLocation).apply { setText(locationName) }
                validateSaveButtonState()
            }
            show(this@CommuteAddFragment.childFragmentManager, LocationSearchFragment.TAG)
        }
    }
}
