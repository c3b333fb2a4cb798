/*
 * Groups parameter values with their kind and data type; createMock returns an empty instance with
 * both types unspecified.
 */
package com.obrolio.android.core.entity

data class Network(
    val params: List<String>,
    private val paramType: ParamType,
    val paramDataType: ParamDataType
) {
    companion object {
        fun createMock() = Network(emptyList(),ParamType.UNSPECIFIED,ParamDataType.UNSPECIFIED)
    }
}
