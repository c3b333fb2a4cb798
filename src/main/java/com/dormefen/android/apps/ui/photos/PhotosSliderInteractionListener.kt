/*
 * Lets photo pages read a listing's media, type code and id, and report media clicks.
 */
package com.dormefen.android.apps.ui.photos

import com.dormefen.android.apps.models.IMediaContent

interface PhotosSliderInteractionListener {

    val mediaContents: ArrayList<IMediaContent>?
    val listingTypeCode: String?
    val listingId: String?

    fun onMediaClicked()

}
