/*
 * Renders each duration filter option as one line of text, for use in the transaction screen's
 * single-choice dialog; each row shows the option's string resource in the primary text colour.
 */
package com.dormefen.android.apps.feature.propertytransactions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dormefen.android.apps.R

class DurationFilterAdapter(
    context: Context,
    durationFilters: List<DurationFilterOptions.Item>,
) : ArrayAdapter<DurationFilterOptions.Item>(
    context,
    android.R.layout.simple_list_item_1,
    android.R.id.text1,
    durationFilters
) {
    private val mInflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled convertView is reused when given, so only new rows are inflated; attachToRoot
        // is false because the list adds the row itself.
        val view = convertView ?: mInflater.inflate(
            android.R.layout.simple_list_item_1,
            parent,
            false
        )
        val ctx = view.context

        val item = getItem(position)
        if (item != null) {
            view.findViewById<TextView>(android.R.id.text1)
                .apply {
                    // The colour is set again on every bind that has an item, so a recycled row
                    // ends up with primary_text.
                    setTextColor(ContextCompat.getColor(ctx, R.color.primary_text))
                    text = ctx.getText(item.stringRes)
                }

        }

        return view
    }
}
