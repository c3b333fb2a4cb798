package com.dormefen.android.apps.extensions

import android.graphics.Color
import android.net.Uri
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.dormefen.android.apps.util.BaseAppUtils

fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)

/**
 * Text longer than [maxLength] is cut to [maxLength] characters and ends with "...".
 */
fun String.ellipsisAfter(maxLength: Int): String =
    if (length > maxLength) "${take(maxLength)}..." else this

/** The same, called with the text as its first argument. */
@JvmName("ellipsisTextAfter")
fun ellipsisAfter(text: String, maxLength: Int): String = text.ellipsisAfter(maxLength)

/**
 * A path on the app's web site becomes its absolute URL on the selected country's web host.
 */
fun String.buildInternalUrl(): String = BaseAppUtils.getAbsoluteUrl(this)

/**
 * The host part of [url], or "" when it has none.
 */
fun extractHostName(url: String): String = Uri.parse(url).host ?: ""

/**
 * Colours each matched part of [text]. Each pair is the part's length, then its offset.
 * [textColor] is a colour string such as "#ffd6001c".
 */
fun createSpannedText(text: String, matchedSubStr: List<Pair<Int, Int>>, textColor: String): CharSequence {
    val spannable = SpannableString(text)
    val color = Color.parseColor(textColor)
    matchedSubStr.forEach { (length, offset) ->
        spannable.setSpan(ForegroundColorSpan(color), offset, offset + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannable
}
