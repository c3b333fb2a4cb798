/*
 * Relates leftOperand to rightOperand through an optional clause, paired with an ifTrue result.
 */
package com.obrolio.android.network.models

data class ConditionResponse(
    val id: String,
    val leftOperand: String,
    val rightOperand: String,
    val clause: ClauseResponse?,
    val ifTrue: IfTrueResponse,
)
