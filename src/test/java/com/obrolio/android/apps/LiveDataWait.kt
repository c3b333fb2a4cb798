package com.obrolio.android.apps

import android.os.Looper
import androidx.lifecycle.LiveData
import org.robolectric.Shadows.shadowOf

/**
 * Observes the LiveData and runs the main looper until it holds a value that passes the check,
 * for work that view models and use cases post from background threads.
 */
fun <T> LiveData<T>.awaitValue(timeoutMs: Long = 10_000, check: (T) -> Boolean = { true }): T {
    observeForever { }
    val deadline = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        value?.let { if (check(it)) return it }
        Thread.sleep(20)
    }
    throw AssertionError("no value in time; last value: $value")
}
