/*
 * Contract that lets callers read the checked location options and clear every checkmark.
 */
package com.dormefen.android.apps.ui.locationsearch.options.adapter

import com.obrolio.android.apps.features.locationsearch.LocationOptionUiModel

interface ILocationSearchAdapter {

    fun getSelectedLocations(): List<LocationOptionUiModel>

    fun resetSelections()
}
