/*
 * Enumerates serializer kinds, each tied to a string tag value.
 */
package com.obrolio.android.core.entity

enum class SerializerType(val type: String) {
    NESTED_REFERENCE_DATA("nestedReferenceData"),
    REFERENCE_DATA("referenceData"),
    UNSPECIFIED("UNSPECIFIED")
}
