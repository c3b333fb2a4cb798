/*
 * Carries an optional string value alongside the action type from IfTrue. The value is private but
 * still drives equality, hashing and toString.
 */
package com.obrolio.android.core.entity

class IfTrueString(
    private val value: String?, override val type: Action
) : IfTrue(type) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IfTrueString) return false

        if (value != other.value) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // A null value seeds the hash with 0, so the final result is then just the type's hash.
        var result = value?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "IfTrueString(value=$value, type=$type)"
    }
}
