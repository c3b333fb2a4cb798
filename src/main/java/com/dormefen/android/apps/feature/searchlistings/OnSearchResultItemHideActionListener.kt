/*
 * Declares the callbacks a search result row raises for hiding: hiding or unhiding a listing,
 * sending hide feedback, removing the hidden view, and managing hidden properties.
 */
package com.dormefen.android.apps.feature.searchlistings

import com.obrolio.android.core.entity.Listing

interface OnSearchResultItemHideActionListener {
    fun onManageHiddenPropertyClicked()

    fun onHiddenListingViewRemoveClicked(position: Int, item: Listing)

    fun onHideListingFeedbackClicked(position: Int, item: Listing)

    fun onHideListingClicked(position: Int, item: Listing)

    fun onUnHideListingClicked(position: Int, item: Listing)
}
