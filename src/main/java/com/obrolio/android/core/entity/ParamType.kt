/*
 * Lists the parameter kinds; each constant carries its string form in type, such as superSub.
 */
package com.obrolio.android.core.entity

enum class ParamType(val type: String) {
    RANGE("range"),
    MULTIPLE("multiple"),
    SINGLE("single"),
    SUPER_SUB("superSub"),
    SORT("sort"),
    SWITCH_LIST("switchList"),
    UNSPECIFIED("UNSPECIFIED")
}
