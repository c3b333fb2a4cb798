/*
 * Holds short-list entries with their limit and total count, all nullable.
 */
package com.obrolio.android.network.models

data class ShortListResponse(val limit: Int?,
                             val total: Int?,
                             val items: List<ShortList>?)
