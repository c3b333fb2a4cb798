/*
 * Callbacks the saved-search list uses to report taps and long presses on rows.
 */
package com.dormefen.android.apps.feature.savedsearches

import com.obrolio.android.core.entity.Alert

interface SavedSearchListInteractionListener {
    fun onClick(currentItem: Int, alert: Alert)
    fun onLongPress(currentItem: Int, alert: Alert)
}
