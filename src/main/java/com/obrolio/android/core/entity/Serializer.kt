/*
 * Pairs an optional key path and default selected code with a required SerializerType.
 */
package com.obrolio.android.core.entity

data class Serializer(
        val keyPath: String?,
        val defaultSelectedCode: String?,
        private val type: SerializerType
)
