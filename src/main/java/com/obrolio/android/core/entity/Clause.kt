/*
 * Comparison kinds a Condition can use, each with its string form.
 */
package com.obrolio.android.core.entity

enum class Clause(val type: String) {
    EQUALS("equals"),
    NOT_EQUALS("notEquals"),
    CONTAINS("contains"),
    UNSPECIFIED("UNSPECIFIED")
}
