/*
 * Reports a request's progress. The private constructor limits values to the shared LOADED and
 * LOADING instances and those built by error(). Only error() sets FAILED, the one status isError
 * reports.
 */
package com.obrolio.android.core.entity

/**
 * Used to indicate the status of network request
 */
data class NetworkState private constructor(
    val status: Status,
    val msg: String? = null,
    val exception: Throwable? = null
) {
    val isError: Boolean
        get() = status == Status.FAILED

    companion object {
        val LOADED = NetworkState(Status.SUCCESS)

        val LOADING = NetworkState(Status.LOADING)

        fun error(msg: String?, error: Throwable?) = NetworkState(
            status = Status.FAILED,
            msg = msg,
            exception = error
        )
    }
}
