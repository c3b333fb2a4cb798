/*
 * Closed set of widget kinds parsed from the JSON "type" string.
 */
package com.obrolio.android.network.models

import com.google.gson.annotations.SerializedName

enum class WidgetTypeResponse(val type: String) {
    @SerializedName("filter")
    FILTER("filter"),

    @SerializedName("sort")
    SORT("sort"),

    @SerializedName("postfixMinMax")
    POSTFIX_MIN_MAX("postfixMinMax"),

    @SerializedName("prefixMinMax")
    PREFIX_MIN_MAX("prefixMinMax"),

    @SerializedName("checkboxList")
    CHECKBOX_LIST("checkboxList"),

    @SerializedName("multiSelectOptions")
    MULTI_SELECT_OPTIONS("multiSelectOptions"),

    @SerializedName("singleSelectOptions")
    SINGLE_SELECT_OPTIONS("singleSelectOptions"),

    @SerializedName("radioButtonGroup")
    RADIO_BUTTON_GROUP("radioButtonGroup"),

    /**
     * The enum name SEEK_BAR_GROUP and the wire string "seekbarGroup" are spelled differently, so
     * lookups must go by `type`.
     */
    @SerializedName("seekbarGroup")
    SEEK_BAR_GROUP("seekbarGroup"),

    @SerializedName("nestedCheckboxList")
    NESTED_CHECKBOX_LIST("nestedCheckboxList"),

    @SerializedName("multiOptionCheckboxList")
    MULTI_OPTION_CHECKBOX_LIST("multiOptionCheckboxList"),

    @SerializedName("radioList")
    RADIO_LIST("radioList"),

    @SerializedName("switchList")
    SWITCH_LIST("switchList"),

    @SerializedName("textField")
    TEXT_FIELD("textField"),

    @SerializedName("locationView")
    LOCATION_VIEW("locationView"),
}
