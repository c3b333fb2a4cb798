package com.obrolio.android.core.ext

import com.obrolio.android.core.entity.Result
import com.obrolio.android.network.Response
import kotlinx.coroutines.Deferred
import java.io.IOException

/**
 * Awaits the call. A successful response with a body is mapped by buildReturn; any other response
 * becomes the error that buildError makes of it. An exception on the way, also one thrown by
 * buildReturn, becomes the error itself.
 */
suspend fun <T : Any, R : Any> getResult(
    deferred: Deferred<Response<T>>,
    buildReturn: (T) -> R,
    buildError: (Response<T>) -> Throwable
): Result<R> = try {
    val response = deferred.await()
    val body = response.body()
    if (response.isSuccessful() && body != null) Result.success(buildReturn(body))
    else Result.failed(buildError(response))
} catch (e: Exception) {
    Result.failed(e)
}

/**
 * As above; an unsuccessful response becomes an IOException with the response's message.
 */
suspend fun <T : Any, R : Any> getResult(deferred: Deferred<Response<T>>, buildReturn: (T) -> R): Result<R> =
    getResult(deferred, buildReturn) { IOException(it.message()) }

suspend fun <T : Any> getResult(deferred: Deferred<Response<T>>): Result<T> = getResult(deferred) { it }

@JvmName("awaitResult")
suspend fun <T : Any> Deferred<Response<T>>.getResult(): Result<T> = getResult(this)

@JvmName("awaitResult")
suspend fun <T : Any, R : Any> Deferred<Response<T>>.getResult(success: (T) -> R): Result<R> =
    getResult(this, success)

@JvmName("awaitResult")
suspend fun <T : Any, R : Any> Deferred<Response<T>>.getResult(
    success: (T) -> R,
    error: (Response<T>) -> Throwable
): Result<R> = getResult(this, success, error)
