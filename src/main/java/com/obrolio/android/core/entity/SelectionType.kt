/*
 * Enumerates selection kinds, each tied to a string tag value.
 */
package com.obrolio.android.core.entity

enum class SelectionType(val type: String) {
    MIN_MAX("minMax"),
    SELECTABLE("selectable"),
    NESTED_SELECTABLE("nestedSelectable"),
    UNSPECIFIED("UNSPECIFIED")
}
