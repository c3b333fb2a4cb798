/*
 * Contract for a filter control that holds, reports, clears and validates a selection of type T.
 */
package com.dormefen.android.apps.widget

interface FilterWidget<T> {

    fun isClearFilterEnable(): Boolean = true

    fun isFooterEnable(): Boolean

    fun setOnSelectionChange(callback: (T) -> Unit)

    fun setSelection(selection: T)

    fun getSelection(): T

    fun clearSelection()

    fun validate(selection: T): Boolean
}
