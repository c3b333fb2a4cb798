package com.dormefen.android.apps.extensions

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View
import androidx.core.content.ContextCompat
import com.dormefen.android.apps.R

/** Numbers with fewer digits than this (years, prices, unit numbers) are left as they are. */
private const val MIN_PHONE_DIGITS = 8

/** Digits shown before the rest of a covered number is masked. */
private const val VISIBLE_PHONE_DIGITS = 4

private const val COVER_CHAR = 'X'

/**
 * Covers every phone number in the text: its digits after the first four become "X", so the
 * text keeps its length and offsets. Tapping a covered number calls [onClick] with the number's
 * digits, its original text and its range in this builder.
 */
fun SpannableStringBuilder.coverPhoneNumber(
    context: Context,
    onClick: (phoneNumber: String, originalText: String, start: Int, end: Int) -> Unit
) {
    val matcher = Patterns.PHONE.matcher(toString())
    while (matcher.find()) {
        val originalText = matcher.group()
        val phoneNumber = originalText.filter { it.isDigit() || it == '+' }
        if (phoneNumber.count { it.isDigit() } < MIN_PHONE_DIGITS) continue
        val start = matcher.start()
        val end = matcher.end()

        var digits = 0
        val covered = originalText.map {
            if (it.isDigit() && ++digits > VISIBLE_PHONE_DIGITS) COVER_CHAR else it
        }.joinToString("")
        replace(start, end, covered)
        setSpan(PhoneNumberSpan(context) { onClick(phoneNumber, originalText, start, end) },
            start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * Puts the original text of a number covered by [coverPhoneNumber] back in place; tapping it then
 * calls [onPhoneNumberClickListener] with the number.
 */
fun SpannableStringBuilder.uncoverPhoneNumber(
    context: Context,
    phoneNumber: String,
    originalText: String,
    start: Int,
    end: Int,
    onPhoneNumberClickListener: ((String) -> Unit)?
) {
    getSpans(start, end, PhoneNumberSpan::class.java).forEach { removeSpan(it) }
    replace(start, end, originalText)
    setSpan(PhoneNumberSpan(context) { onPhoneNumberClickListener?.invoke(phoneNumber) },
        start, start + originalText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

private class PhoneNumberSpan(context: Context, private val onClick: () -> Unit) : ClickableSpan() {

    private val color = ContextCompat.getColor(context, R.color.accent_blue)

    override fun onClick(widget: View) {
        onClick()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
    }
}
