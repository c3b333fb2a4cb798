package com.dormefen.android.apps.feature.searchlistings

import com.dormefen.android.apps.widget.MultiLevelRecyclerViewWidget
import com.dormefen.android.apps.widget.QuickFilterLayout

/**
 * A group of the nested checkbox list was expanded or collapsed. The list has a fixed size, so it
 * and the quick-filter panel holding it are measured again to fit the rows now shown.
 */
class NestedCheckboxAdapterListener(
    private val widget: MultiLevelRecyclerViewWidget,
    private val quickFilterLayout: QuickFilterLayout
) : (Boolean) -> Unit {

    override fun invoke(expanded: Boolean) {
        widget.requestLayout()
        quickFilterLayout.requestLayout()
    }
}
