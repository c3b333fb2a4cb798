/*
 * A rule comparing two operands by clause, with an IfTrue outcome.
 */
package com.obrolio.android.core.entity

data class Condition(
        val id: String,
        val leftOperand: String,
        val rightOperand: String,
        val clause: Clause,
        val ifTrue: IfTrue
)
