/*
 * Keeps the filter tab fragments in the order they were added and serves them to ViewPager2 by
 * position. addTab appends a tab and refreshes the pager, and getTabFragment gives the host the
 * tab it needs for clear, apply and validity checks.
 */
package com.dormefen.android.apps.feature.filters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class MoreFilterFragmentAdapter(fragmentManager: FragmentManager, lifeCycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifeCycle) {
    private val pages: ArrayList<MoreFilterTabFragment> = ArrayList()

    override fun getItemCount(): Int {
        return pages.size
    }

    override fun createFragment(position: Int): Fragment {
        return pages[position]
    }

    fun addTab(page: MoreFilterTabFragment) {
        pages.add(page)
        notifyDataSetChanged()
    }

    fun getTabFragment(position: Int): MoreFilterTabFragment? {
        // A position at or past the end yields null instead of throwing.
        return if (position < pages.size) pages[position]
        else null
    }
}
