/*
 * Holds three nullable localized texts, one for each case of which of minimum and maximum are
 * selected.
 */
package com.obrolio.android.network.models

data class MinMaxResponse(
     val bothValuesSelected: LocalizedTextResponse?,
     val onlyMinimumSelected: LocalizedTextResponse?,
     val onlyMaximumSelected: LocalizedTextResponse?
)
