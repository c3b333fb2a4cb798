/*
 * Reports whether a short-list add succeeded, with an optional message that defaults to null.
 */
package com.obrolio.android.network.models

data class ShortListAddResponse(val success: Boolean,
                                val message: String? = null)
