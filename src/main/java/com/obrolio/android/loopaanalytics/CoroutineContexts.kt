/*
 * Combines one shared Job with a UI dispatcher and a background dispatcher, so both contexts have
 * the same parent job.
 */
package com.obrolio.android.loopaanalytics

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class CoroutineContexts(
    uiDispatcher: CoroutineContext = Dispatchers.Main,
    backgroundDispatcher: CoroutineContext = Dispatchers.IO
) {

    private val job = Job()
    private val ui = job + uiDispatcher
    val background = job + backgroundDispatcher
}
