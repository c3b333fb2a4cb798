/*
 * Thin wrapper over a Retrofit response exposing status, message, parsed body and error text.
 */
package com.obrolio.android.network

class Response<T> (private val retrofitResponse: retrofit2.Response<T>) {
    fun code() = retrofitResponse.code()
    fun message(): String = retrofitResponse.message()
    fun isSuccessful() = retrofitResponse.isSuccessful
    fun body() = retrofitResponse.body()
    /**
     * Reads the error stream, so call it only once; null when there is no error body.
     */
    fun errorBody() = retrofitResponse.errorBody()?.string()
}
