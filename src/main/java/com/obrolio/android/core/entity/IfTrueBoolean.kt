/*
 * Carries an optional boolean value alongside the action type inherited from IfTrue, with value
 * equality over both fields.
 */
package com.obrolio.android.core.entity

class IfTrueBoolean(
    val value: Boolean?, override val type: Action
): IfTrue(type) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The check is against IfTrueBoolean, not IfTrue, so an IfTrueString with the same type is
        // never equal.
        if (other !is IfTrueBoolean) return false

        if (value != other.value) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "IfTrueBoolean(value=$value, type=$type)"
    }
}
