/*
 * Names each parameter value type and gives its string form in type.
 */
package com.obrolio.android.core.entity

enum class ParamDataType(val type: String) {
    DOUBLE("Double"),
    INTEGER("Integer"),
    STRING("String"),
    BOOLEAN("Boolean"),
    UNSPECIFIED("UNSPECIFIED")
}
