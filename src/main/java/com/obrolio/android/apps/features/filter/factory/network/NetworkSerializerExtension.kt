package com.obrolio.android.apps.features.filter.factory.network

import com.obrolio.android.core.entity.ParamDataType

/**
 * Unparsable numbers give null; BOOLEAN is true only for case-insensitive "true".
 */
fun ParamDataType.cast(value: String?): Any? {
    return when(this) {
        ParamDataType.INTEGER -> value?.toIntOrNull()
        ParamDataType.DOUBLE -> value?.toDoubleOrNull()
        ParamDataType.BOOLEAN -> value?.toBoolean()
        ParamDataType.STRING, ParamDataType.UNSPECIFIED -> value
    }
}

/**
 * For values written into the request map, which holds no nulls: a missing or unparsable value
 * becomes false for BOOLEAN and an empty string otherwise.
 */
fun <T> cast(paramDataType: ParamDataType, value: T): Any {
    return paramDataType.cast(value?.toString()) ?: if (paramDataType == ParamDataType.BOOLEAN) false else ""
}
