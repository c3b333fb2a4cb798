/*
 * Tracks selected MRT ids as a set of single ids. An id joined with '/' is split into its parts,
 * so selecting or deselecting it changes each part, and a lookup matches when any part is
 * selected.
 */
package com.obrolio.android.apps.features.mrt

class MrtSelectionDelegate {
    private val mrtSelectionSet = mutableSetOf<String>()

    fun setSelection(id: String, selected: Boolean) {
        if (selected) {
            mrtSelectionSet.addAll(id.split('/'))
        } else {
            // Deselecting a joined id also clears parts that other selected ids share.
            mrtSelectionSet.removeAll(id.split('/'))
        }
    }

    fun containsId(ids: String): Boolean {
        var idArray = ids.split('/')
        for (idString in idArray) {
            if (mrtSelectionSet.contains(idString)) {
                return true
            }
        }
        return false
    }

    fun getSelectionList(): ArrayList<String> {
        return ArrayList(mrtSelectionSet)
    }

    fun clearSelection() {
        mrtSelectionSet.clear()
    }

    fun addAll(list: List<String>): Boolean {
        return mrtSelectionSet.addAll(list)
    }
}
