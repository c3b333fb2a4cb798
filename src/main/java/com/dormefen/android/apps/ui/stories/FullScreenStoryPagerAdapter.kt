/*
 * Supplies the full-screen story pager with one FullScreenStoryFragment per story. Each fragment
 * gets its position, the per-story page cap, the listing mapped to a story user with the last seen
 * index, and the story itself. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the shown fragment
 * reach the resumed state. findFragmentByPosition hands back the fragment for a given page.
 */
package com.dormefen.android.apps.ui.stories

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.dormefen.android.apps.extensions.mapToStoryUser
import com.obrolio.android.core.entity.Story

class FullScreenStoryPagerAdapter(
    fragmentManager: FragmentManager,
    private val stories: List<Story>,
    private val maxPagesPerStory: Int,
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return FullScreenStoryFragment.newInstance(
            position,
            maxPagesPerStory,
            stories[position].listing.mapToStoryUser(maxPagesPerStory, stories[position].lastSeenIndex),
            stories[position],
        )
    }

    override fun getCount(): Int {
        return stories.size
    }
    /**
     * instantiateItem returns the fragment already placed at the position or creates one in a
     * pending transaction. finishUpdate runs in finally, so that transaction is committed even if
     * instantiateItem throws.
     */
    fun findFragmentByPosition(viewPager: ViewPager, position: Int): Fragment? {
        return try {
            instantiateItem(viewPager, position) as? Fragment
        } finally {
            finishUpdate(viewPager)
        }
    }
}
