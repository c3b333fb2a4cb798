/*
 * Defines the JSON body of each analytics request, which is also the form kept in storage for
 * retries. The annotations map the properties to capitalised keys, such as "PublisherId".
 */
package com.obrolio.android.loopaanalytics.models

import com.google.gson.annotations.SerializedName

/**
 * publisherID is the only non-null property without a default. osVersion has no default, so it
 * must be passed, though it may be null; osType defaults to "Android".
 */
data class Event(
    @SerializedName("PublisherId"       ) val publisherID   : String,
    @SerializedName("DeviceId"          ) val deviceId      : String?   = null,
    @SerializedName("OSType"            ) val osType        : String    = "Android",
    @SerializedName("OSVersion"         ) val osVersion     : String?,
    @SerializedName("ProductId"         ) val productID     : String?   = null,
    @SerializedName("Details"           ) val details       : Details?  = null,
    @SerializedName("TransactionId"     ) val transactionID : String?   = null,
    @SerializedName("Type"              ) val type          : String?   = null,
    @SerializedName("Values"            ) val values        : Values?   = null,
    @SerializedName("ActionType"        ) val actionType    : String?   = null
)
