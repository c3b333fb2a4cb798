/*
 * Media item whose V120 string is required while its caption may be null.
 */
package com.obrolio.android.network.models

data class MediaContentV120Response(val V120: String, val caption: String? = null)
