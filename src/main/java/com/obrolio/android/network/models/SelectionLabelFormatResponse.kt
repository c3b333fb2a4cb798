/*
 * Pairs a selection type with its label format value, both nullable.
 */
package com.obrolio.android.network.models

data class SelectionLabelFormatResponse(val type: SelectionTypeResponse?,
                                       val value: SelectionLabelFormatValueResponse?)
