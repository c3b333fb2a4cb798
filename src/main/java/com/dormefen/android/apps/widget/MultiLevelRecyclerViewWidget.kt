/*
 * A RecyclerView used as a filter widget whose selection maps each type to its chosen subtypes.
 * Selection reads, writes and the change callback all go to its MultiLevelRecyclerViewAdapter,
 * which holds the state.
 */
package com.dormefen.android.apps.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class MultiLevelRecyclerViewWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), FilterWidget<Map<String, Set<String>>> {

    override fun setAdapter(adapter: Adapter<*>?) {
        // Rejects null and any other adapter type with IllegalArgumentException, so the cast in
        // getAdapter holds once an adapter has been set.
        require(adapter is MultiLevelRecyclerViewAdapter)
        super.setAdapter(adapter)
    }

    override fun getAdapter(): MultiLevelRecyclerViewAdapter {
        // Throws if no adapter has been set yet, because the base adapter is then null.
        return super.getAdapter() as MultiLevelRecyclerViewAdapter
    }

    override fun clearSelection() {
        getAdapter().setSelections(emptyMap())
    }

    override fun setSelection(selection: Map<String, Set<String>>) {
        getAdapter().setSelections(selection)
    }

    override fun getSelection(): Map<String, Set<String>> {
        return getAdapter().getSelections()
    }

    override fun setOnSelectionChange(callback: (Map<String, Set<String>>) -> Unit) {
        getAdapter().onSelectionChange = callback
    }

    override fun isFooterEnable(): Boolean {
        return true
    }

    override fun validate(selection: Map<String, Set<String>>): Boolean {
        return true
    }
}
