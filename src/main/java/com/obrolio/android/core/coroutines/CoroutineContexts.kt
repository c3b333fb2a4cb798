/*
 * Shares one parent Job between a UI and a background dispatcher, so cancel() stops all work
 * started in these contexts together.
 */
package com.obrolio.android.core.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlin.coroutines.CoroutineContext

class CoroutineContexts(uiDispatcher: CoroutineContext = Dispatchers.Main,
                        backgroundDispatcher: CoroutineContext = Dispatchers.IO) {

	private val job: Job = Job()
	private val ui = job + uiDispatcher
	val background = job + backgroundDispatcher

	/**
	 * Cancels the children first, then the Job itself; coroutines started in these contexts
	 * afterwards begin already cancelled.
	 */
	fun cancel() {
		job.cancelChildren()
		job.cancel()
	}
}
