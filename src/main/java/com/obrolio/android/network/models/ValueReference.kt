/*
 * Forms a recursive tree: each code may nest child references, and a null children list ends a
 * branch.
 */
package com.obrolio.android.network.models

data class ValueReference(
    val code: String,
    val description: String?,
    val children: List<ValueReference>?
)
