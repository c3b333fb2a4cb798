/*
 * Action kinds with string types; UNSPECIFIED alone uses an upper-case value.
 */
package com.obrolio.android.core.entity

enum class Action(val type: String) {
    RESET("reset"),
    HIDDEN("hidden"),
    SELECTION("selection"),
    UNSPECIFIED("UNSPECIFIED")
}
