/*
 * Converts Numbers between px and dp by the system density, read lazily once; dp2px rounds to Int.
 */
package com.dormefen.android.apps.util

import android.content.res.Resources
import android.util.DisplayMetrics
import kotlin.math.roundToInt

private val displayMetrics: DisplayMetrics by lazy { Resources.getSystem().displayMetrics }

val Number.px2dp get() =
    (toFloat() / displayMetrics.density)

val Number.dp2px get() =
    (toFloat() * displayMetrics.density).roundToInt()
