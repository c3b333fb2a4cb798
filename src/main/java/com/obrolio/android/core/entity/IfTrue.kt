/*
 * Open base that holds an action type; subclasses override type and add their own value.
 */
package com.obrolio.android.core.entity

open class IfTrue(
    open val type: Action
)
