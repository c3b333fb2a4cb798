package com.dormefen.android.apps.widget

interface FilterWidget<T> {

    /**
     * Defaults to true unless an implementer overrides it.
     */
    val isClearFilterEnable: Boolean
        get() = true

    val isFooterEnable: Boolean

    fun setOnSelectionChange(listener: (T) -> Unit)

    var selection: T

    fun clearSelection()

    fun validate(value: T): Boolean
}
