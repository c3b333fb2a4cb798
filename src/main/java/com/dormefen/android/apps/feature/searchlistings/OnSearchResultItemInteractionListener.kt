/*
 * Extends the hide callbacks with the rest of a search result row's actions: opening the listing
 * or a project child by its record id, each contact channel, spotlight image scrolling and
 * shortlist changes. Most callbacks here pass the listing with a position, while the shortlist
 * callback passes only the listing.
 */
package com.dormefen.android.apps.feature.searchlistings

import com.obrolio.android.core.entity.Listing

interface OnSearchResultItemInteractionListener : OnSearchResultItemHideActionListener {

    fun onSearchResultItemClicked(item: Listing, position: Int)

    fun onContactCallClicked(item: Listing, position: Int)

    fun onContactSmsClicked(item: Listing, position: Int)

    fun onContactEmailClicked(item: Listing, position: Int)

    fun onContactWhatsappClicked(item: Listing, position: Int)

    fun onProjectListingClicked(item: Listing, position: Int, childRecordId: Long)

    fun onSpotlightImageScrolled(listing: Listing, parentPosition: Int, scrollPosition: Int)

    fun onShortlistChanged(item: Listing)
}
