/*
 * Adds divider decorations to a RecyclerView and converts dp to pixels for the default thickness.
 */
package com.dormefen.android.apps.util

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

fun RecyclerView.setDivider(@DrawableRes drawableRes: Int, @ColorInt backgroundColor: Int = -1) {
    val dividerItemDecoration = LinearItemDecoration(context, DividerItemDecoration.VERTICAL, backgroundColor)
    // The decoration is added only when the drawable resolves; otherwise the list gets no divider.
    ContextCompat.getDrawable(context, drawableRes)?.let {
        dividerItemDecoration.setDrawable(it)
        addItemDecoration(dividerItemDecoration)
    }
}

fun RecyclerView.setInsetDivider(@Px inset: Int = 0, @ColorInt color: Int? = null, callback: InsetItemDecoration.Listener? = null) =
        setInsetDivider(inset, inset, context.dp(1f), color, true, callback)

fun RecyclerView.setInsetDivider(
    @Px start: Int = 0,
    @Px end: Int = 0,
    @Px insetPx: Int = context.dp(1f),
    @ColorInt color: Int? = null,
    ltr: Boolean = true,
    callback: InsetItemDecoration.Listener? = null
) {
    // 0x33000000 when no color is given
    val drawable = ColorDrawable(color ?: 855638016)
    // When ltr is false, start and end are swapped before being handed to InsetItemDecoration.
    addItemDecoration(InsetItemDecoration(drawable, if (ltr) start else end, if (ltr) end else start, color, insetPx, callback))
}

private fun Context.dp(value: Float): Int {
    val metrics = resources.displayMetrics
    // densityDpi / 160 gives pixels per dp, so 1dp at 480 dpi is 3 px.
    return (value * (metrics.densityDpi / 160f)).roundToInt()
}
