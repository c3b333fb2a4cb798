package com.dormefen.android.apps.ui.locationsearch.options.adapter

import com.obrolio.android.apps.features.locationsearch.LocationOptionUiModel

/**
 * Receives row toggles and empty-result changes from LocationOptionsAdapter and its filter.
 */
interface LocationItemSelectListener {

    /**
     * Called when location item is selected
     */
    fun onLocationSelect(index: Int, isSelected: Boolean, locationOptionUiModel: LocationOptionUiModel)

    /**
     * Called to show/hide the empty view.
     */
    fun onShowEmptyView(isShowEmptyView: Boolean, msg: String)
}
