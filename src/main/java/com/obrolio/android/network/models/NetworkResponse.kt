/*
 * Pairs a list of parameter strings with an optional parameter kind and an optional data type.
 */
package com.obrolio.android.network.models

data class NetworkResponse (
        val params: ArrayList<String>,
        val paramType: ParamTypeResponse?,
        val paramDataType: ParamDataTypeResponse?
)
