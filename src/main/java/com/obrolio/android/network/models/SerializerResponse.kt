/*
 * Holds a key path, a default selected code and a serializer kind, all nullable.
 */
package com.obrolio.android.network.models

data class SerializerResponse(
    val keyPath: String?,
    val defaultSelectedCode: String?,
    val type: SerializerTypeResponse?
)
