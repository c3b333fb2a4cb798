/*
 * Retrofit call adapter factory. get() accepts only return types of the form Deferred<Response<T>>
 * and hands out a ResponseCallAdapter for T, which enqueues the call and bridges its callback into
 * a CompletableDeferred.
 */
package com.obrolio.android.network.adapter

import com.obrolio.android.network.Response
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets an API method return Deferred<Response<T>>: the call starts at once and the Deferred
 * completes with the wrapped response, or with the failure. Cancelling the Deferred cancels the
 * call.
 */
class CoroutineCallAdapterFactory private constructor() : CallAdapter.Factory() {

    companion object {
        @JvmStatic
        fun create() = CoroutineCallAdapterFactory()
    }

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next registered adapter factory for return types
        // that are not Deferred.
        if (getRawType(returnType) != Deferred::class.java) return null
        // For Deferred<Response<Listing>>, responseType is Response<Listing>, and the body type
        // taken below is Listing.
        val responseType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(responseType) != Response::class.java) {
            throw IllegalStateException("Deferred must hold com.obrolio.android.network.Response<T>")
        }
        // Any only satisfies the compiler; conversion uses bodyType, the T taken from Response<T>.
        return ResponseCallAdapter<Any>(getParameterUpperBound(0, responseType as ParameterizedType))
    }

    private class ResponseCallAdapter<T>(private val bodyType: Type) : CallAdapter<T, Deferred<Response<T>>> {

        override fun responseType() = bodyType

        override fun adapt(call: Call<T>): Deferred<Response<T>> {
            val deferred = CompletableDeferred<Response<T>>()
            // Only cancellation cancels the HTTP call; normal or exceptional completion leaves it
            // alone.
            deferred.invokeOnCompletion {
                if (deferred.isCancelled) call.cancel()
            }
            call.enqueue(object : Callback<T> {
                override fun onFailure(call: Call<T>, t: Throwable) {
                    deferred.completeExceptionally(t)
                }

                override fun onResponse(call: Call<T>, response: retrofit2.Response<T>) {
                    // Any HTTP status, error codes included, completes normally; success is judged
                    // later through the wrapped Response.
                    deferred.complete(Response(response))
                }
            })
            return deferred
        }
    }
}
