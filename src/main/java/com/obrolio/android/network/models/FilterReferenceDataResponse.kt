/*
 * Reference data for one filter: its key and the values allowed for it.
 */
package com.obrolio.android.network.models

data class FilterReferenceDataResponse(val key: String, val values: List<ValueReference>)
