/*
 * Callbacks a story page uses to make its host change pages.
 */
package com.eldelor.android.stories.screen

interface PageViewOperator {
    fun nextPageView()
    fun backPageView()
}
