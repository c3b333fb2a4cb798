/*
 * Receives taps on a hidden listing's card and on its restore button.
 */
package com.dormefen.android.apps.ui.hiddenproperty

import com.obrolio.android.core.entity.Listing

interface HiddenPropertyItemListener {
    fun onHiddenListingItemClicked(position: Int, listing: Listing)
    fun onUnHideListingClicked(position: Int, listing: Listing)
}
