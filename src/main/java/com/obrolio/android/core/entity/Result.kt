/*
 * Either holds non-null data on success or holds a Throwable on failure. Because Error is a
 * Result<Nothing>, covariance lets it stand in for any Result<T>.
 */
package com.obrolio.android.core.entity

sealed class Result<out T> {
    class Success<out T : Any>(val data: T) : Result<T>()
    class Error(val exception: Throwable) : Result<Nothing>()

    companion object {
        fun <T : Any> success(data: T): Result<T> = Success(data)
        fun failed(exception: Throwable): Result<Nothing> = Error(exception)
    }
}
