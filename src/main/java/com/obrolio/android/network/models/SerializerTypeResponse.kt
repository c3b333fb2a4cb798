/*
 * Enumerates the two serializer kinds, each carrying its JSON string in type.
 */
package com.obrolio.android.network.models

import com.google.gson.annotations.SerializedName

enum class SerializerTypeResponse(val type: String) {
    @SerializedName("nestedReferenceData")
    NESTED_REFERENCE_DATA("nestedReferenceData"),

    @SerializedName("referenceData")
    REFERENCE_DATA("referenceData")
}
