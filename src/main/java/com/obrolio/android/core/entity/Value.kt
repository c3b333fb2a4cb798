/*
 * A coded value with an optional description and optional nested child values.
 */
package com.obrolio.android.core.entity

data class Value(val code: String, val description: String?, val children: List<Value>?)
