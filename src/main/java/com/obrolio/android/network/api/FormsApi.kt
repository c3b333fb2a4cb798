/*
 * Retrofit endpoints to add and delete commute submissions.
 */
package com.obrolio.android.network.api

import com.obrolio.android.network.Response
import com.obrolio.android.network.models.CommuteSubmissionRequest
import com.obrolio.android.network.models.CommuteSubmissionResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

interface FormsApi {
    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path instead
     * of the host root.
     */
    @POST("commute/submission")
    fun addCommuteSubmission(@Body commuteSubmissionRequest: CommuteSubmissionRequest) : Deferred<Response<CommuteSubmissionResponse>>

    /**
     * The body is typed Any, so whatever JSON comes back is decoded into a generic object.
     */
    @DELETE("commute/submission/{id}")
    fun deleteCommuteSubmission(@Path("id") commuteSubmissionId: String) : Deferred<Response<Any>>
}
