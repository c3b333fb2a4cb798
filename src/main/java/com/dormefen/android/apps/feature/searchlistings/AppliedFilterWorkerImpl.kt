package com.dormefen.android.apps.feature.searchlistings

import android.app.Application
import com.dormefen.android.apps.extensions.getAppliedFilters
import com.dormefen.android.apps.models.SearchCriteria
import com.obrolio.android.apps.features.searchresults.AppliedFilterWorker

/**
 * this class implements [AppliedFilterWorker.doWork()]
 * to return the list of user selected filters applied in search criteria
 */
class AppliedFilterWorkerImpl(
    private val appContext: Application,
    private val searchCriteria: SearchCriteria
) : AppliedFilterWorker() {
    /**
     * Delegates to the getAppliedFilters extension, always using the criteria and Application
     * passed to the constructor; nothing is cached here.
     */
    override fun doWork(): ArrayList<String> {
        return searchCriteria.getAppliedFilters(appContext)
    }
}
