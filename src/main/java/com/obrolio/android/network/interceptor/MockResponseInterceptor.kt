/*
 * Serves a canned 200 JSON reply read from an asset and never calls chain.proceed.
 */
package com.obrolio.android.network.interceptor

import android.content.res.AssetManager
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Answers every request with the bundled JSON asset [fileName], without going to the network.
 */
class MockResponseInterceptor(
    private val assetManager: AssetManager,
    private val fileName: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The asset is opened, read and closed again for every request; a missing file throws from
        // open.
        val json = assetManager.open(fileName).bufferedReader().use { it.readText() }
        // The response claims HTTP/1.1 and 200 OK whatever the request was.
        return Response.Builder()
            .request(chain.request())
            .protocol(Protocol.HTTP_1_1)
            .code(200)
            .message("OK")
            .body(json.toResponseBody("application/json".toMediaType()))
            .build()
    }
}
