/*
 * Tells DiffUtil how two snapshots of commute widget items differ, pairing rows by commuteId and
 * then comparing their displayed names.
 */
package com.dormefen.android.apps.feature.commute.utils

import androidx.recyclerview.widget.DiffUtil
import com.obrolio.android.apps.entity.CommuteWidgetItem

class CommuteWidgetItemDiffCallback(
    private val oldList: List<CommuteWidgetItem>,
    private val newList: List<CommuteWidgetItem>
): DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].commuteId == newList[newItemPosition].commuteId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]

        // A row counts as unchanged only when its id, destination name and location name all
        // match, so a change in any other field does not rebind it.
        return old.commuteId == new.commuteId &&
                old.destinationName == new.destinationName &&
                old.locationName == new.locationName
    }
}
