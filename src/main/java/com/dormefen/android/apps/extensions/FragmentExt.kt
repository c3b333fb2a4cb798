/*
 * Returns the parent fragment if it is a T, otherwise the activity if it is a T, otherwise null.
 */
package com.dormefen.android.apps.extensions

import androidx.fragment.app.Fragment

inline fun <reified T> Fragment.getParent(): T? {
    val ctx = this
    return when {
        ctx.parentFragment is T -> ctx.parentFragment as T
        ctx.activity is T -> ctx.activity as T
        else -> null
    }
}
