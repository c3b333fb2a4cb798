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
 * For a set value written into the request map; the serializers leave unset (null) values out of
 * the map. A number that does not parse is written as an empty string.
 */
fun <T> cast(paramDataType: ParamDataType, value: T): Any {
    return paramDataType.cast(value?.toString()) ?: if (paramDataType == ParamDataType.BOOLEAN) false else ""
}
