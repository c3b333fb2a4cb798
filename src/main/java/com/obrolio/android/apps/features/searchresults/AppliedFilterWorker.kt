package com.obrolio.android.apps.features.searchresults

/**
 * This job will do some work and return the list of applied filter strings
 */
abstract class AppliedFilterWorker() {
    suspend fun getAppliedFilters(): ArrayList<String> {
        return doWork()
    }

    /**
     * doWork is not a suspend function, so it blocks the calling coroutine's thread.
     */
    protected abstract fun doWork() : ArrayList<String>
}
