/*
 * Callback for a chosen unit type: it stores the id on the listing, rebinds the fragment's header,
 * images, property details, MRT info, contact and description, and updates the paging label and
 * the list's scroll position.
 */
package com.dormefen.android.apps.feature.listing

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormefen.android.apps.R
import com.obrolio.android.core.entity.Listing

internal class UnitTypeSelectedHandler(
    private val listing: Listing,
    private val fragment: ListingDetailsFragment
) : (Long, Int) -> Unit {

    override fun invoke(unitTypeId: Long, position: Int) {
        // Set before the bind calls, so each of them receives the listing with the new selection.
        listing.selectedUnitTypeId = unitTypeId
        fragment.bindProjectListingHeader(listing)
        fragment.bindProjectListingImages(listing)
        fragment.bindPropertyDetails(listing)
        fragment.bindMrtInfo(listing)
        // The label is one-based: position 2 of 5 unit types shows "3/5". The fragment's view must
        // exist, or the !! throws.
        fragment.view!!.findViewById<TextView>(R.id.detailsTvUnitTypesPaging).text =
            "${position.inc()}/${listing.unitTypes.size}"
        fragment.view!!.findViewById<RecyclerView>(R.id.detailsRvProjectListing).smoothScrollToPosition(position)
        fragment.populateContact(listing)
        fragment.populateDescription(listing)
    }
}
