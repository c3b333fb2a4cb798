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
