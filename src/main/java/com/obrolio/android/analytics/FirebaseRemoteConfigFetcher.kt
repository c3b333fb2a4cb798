/*
 * WorkManager job that asks Firebase Remote Config to fetch new values.
 */
package com.obrolio.android.analytics

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class FirebaseRemoteConfigFetcher(context: Context, workerParameters: WorkerParameters) :
    Worker(context, workerParameters) {
    override fun doWork(): Result {
        // fetch() runs asynchronously and its Task is not awaited, so success is returned before
        // the fetch completes.
        FirebaseRemoteConfig.getInstance().fetch()
        return Result.success()
    }
}
