/*
 * Defines the fixed look-back durations for filtering transactions; each option pairs a label
 * resource with a month count and turns that count into a cutoff timestamp measured back from now.
 */
package com.dormefen.android.apps.feature.propertytransactions

import androidx.annotation.StringRes

import com.dormefen.android.apps.R

import java.util.Calendar

class DurationFilterOptions {
    class Item(@StringRes val stringRes: Int, private val months: Int) {

        /**
         * This is recomputed on each read; for months 12 it is the current time minus one calendar
         * year, in epoch milliseconds.
         */
        val milliseconds: Long
            get() {
                val c = Calendar.getInstance().apply {
                    add(Calendar.MONTH, -months)
                }
                return c.timeInMillis
            }
    }

    companion object {

        /**
         * Index 4 selects the 120-month entry in filters.
         */
        const val defaultPosition = 4

        @JvmStatic
        val durationFilters: List<Item>
            get() = filters

        private val filters = mutableListOf<Item>().apply {
            add(Item(R.string.six_months, 6))
            add(Item(R.string.one_year, 12))
            add(Item(R.string.two_years, 24))
            add(Item(R.string.five_years, 60))
            add(Item(R.string.ten_years, 120))
        }
    }
}
