package com.dormefen.android.apps.feature.searchlistings

/**
 * Click of the quick-filter row's filter button: opens the full filter sheet.
 */
class FilterButtonWidgetListener(private val onMoreFilterClick: () -> Unit) : () -> Unit {

    override fun invoke() {
        onMoreFilterClick()
    }
}
