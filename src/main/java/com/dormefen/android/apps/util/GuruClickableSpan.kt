/*
 * Makes part of a TextView's text clickable: the extension finds the first occurrence of the given
 * text, attaches a span that forwards clicks to a listener and sets underlining from a flag, and
 * installs a LinkMovementMethod if missing, without which the span would not receive taps.
 */
package com.dormefen.android.apps.util

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

class GuruClickableSpan(
  private val showUnderlinedSpan: Boolean,
  private val onSpanClickListener: OnSpanClickListener
) : ClickableSpan() {

  override fun onClick(widget: View) {
    onSpanClickListener.onSpanClick()
  }

  override fun updateDrawState(paint: TextPaint) {
    super.updateDrawState(paint)
    paint.isUnderlineText = showUnderlinedSpan
  }

  interface OnSpanClickListener {
    fun onSpanClick()
  }
}

fun TextView.textClickify(
  clickableText: String,
  showUnderlinedSpan: Boolean,
  listener: GuruClickableSpan.OnSpanClickListener
) {
  val textView = this
  val spanText: CharSequence = textView.text
  val clickableSpan = GuruClickableSpan(showUnderlinedSpan, listener)
  val start = spanText.toString().indexOf(clickableText)
  val end = start + clickableText.length
  if (start == -1) return
  // Spannable text is marked in place; other text is copied into a SpannableString and set back on
  // the view.
  if (spanText is Spannable) {
    spanText.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
  } else {
    val s = SpannableString.valueOf(spanText)
    s.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    textView.text = s
  }
  val m = textView.movementMethod
  if (m !is LinkMovementMethod) {
    textView.movementMethod = LinkMovementMethod.getInstance()
  }
}
