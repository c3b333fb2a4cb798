/*
 * Runs alert operations against the remote API and sends the configured region with every call.
 * getResult unwraps each response into a Result.
 */
package com.obrolio.android.core.data.alert.remote

import com.google.gson.Gson
import com.obrolio.android.core.data.alert.AlertDataSource
import com.obrolio.android.core.entity.Alert
import com.obrolio.android.core.entity.AlertParam
import com.obrolio.android.core.entity.Result
import com.obrolio.android.core.ext.getResult
import com.obrolio.android.network.api.AlertApi
import com.obrolio.android.network.models.AlertCreateResponse
import java.io.IOException

internal class AlertRemoteDataSource(private val api: AlertApi, private val region: String) : AlertDataSource {

    /**
     * On success, the message from the response body is returned. On failure, the error body is
     * parsed with Gson as an AlertCreateResponse, and its message becomes an IOException.
     */
    override suspend fun create(param: AlertParam): Result<String> = getResult(api.create(region, param.toMap()),
            buildReturn = { it!!.message },
            buildError = {
                val errorBody = Gson().fromJson(it.errorBody(), AlertCreateResponse::class.java)
                IOException(errorBody.message)
            })

    /**
     * Only the first search value is sent; when there are no values, the API receives null.
     */
    override suspend fun search(vararg values: String): Result<List<Alert>> = getResult(api.search(region, values.firstOrNull())) {
        it!!.alerts
    }

    /**
     * The result is the total field from the count response body.
     */
    override suspend fun count(): Result<Int> = getResult(api.count(region)) { it!!.total }

    /**
     * Unlike the other calls, this one passes no conversion function to getResult.
     */
    override suspend fun remove(id: Long): Result<Any> = getResult(api.remove(id, region))
}
