/*
 * Items for MinMaxAdapter: a normal item carries a value and a label, while the no-value item
 * carries only a label.
 */
package com.dormefen.android.apps.widget

sealed class MinMaxItem {
    abstract val value: Long
    abstract val text: String

    data class MinMaxNormalItem(override val value: Long, override val text: String) : MinMaxItem()

    data class MinMaxNoValueItem(override val text: String) : MinMaxItem() {
        override val value: Long = -1
    }
}
