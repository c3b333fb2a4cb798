/*
 * Shows a dialog that lists every BadgeInfo value, one row each with the tier's text and its badge
 * drawable at the start, closed by an OK button.
 */
package com.dormefen.android.apps.feature.agents.badge

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.dormefen.android.apps.R
import com.obrolio.android.core.entity.BadgeInfo

/**
 * Explains the agent certification badges: every tier, from the first to the highest, with its
 * badge.
 */
class BadgeInfoFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Rows follow the enum's declaration order, and getView indexes this same array by
        // position.
        val tiers = BadgeInfo.values()
        val adapter = object : ArrayAdapter<BadgeInfo>(requireContext(), android.R.layout.simple_list_item_1, tiers) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // The platform row layout is a single TextView, so the cast holds, and the super
                // call handles view reuse.
                return (super.getView(position, convertView, parent) as TextView).apply {
                    text = tiers[position].tier
                    // The badge goes on the start side: left of the text in left-to-right layouts
                    // and right of it in right-to-left ones.
                    setCompoundDrawablesRelativeWithIntrinsicBounds(tiers[position].badgeResource, 0, 0, 0)
                    compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.padding)
                }
            }
        }
        return AlertDialog.Builder(requireContext())
            .setAdapter(adapter, null)
            .setPositiveButton(R.string.ok, null)
            .create()
    }
}
