/*
 * Pairs a short-list entry id with the id of the listing it refers to.
 */
package com.obrolio.android.network.models

data class ShortList(val id: Long,
                     val listingId: Long)
