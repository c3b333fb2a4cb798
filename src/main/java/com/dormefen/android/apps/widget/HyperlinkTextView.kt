/*
 * Text view that makes its links clickable and draws them without underlines. Each non-empty text
 * passed to setText is copied into a SpannableString, and every URLSpan in it is swapped for an
 * underline-free subclass with the same URL and range.
 */
package com.dormefen.android.apps.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class HyperlinkTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    init {
        movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Null or empty text is passed through unchanged. All other text is wrapped as a new
     * Spannable, even plain text with no spans.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        if (text != null && text.isNotEmpty()) {
            super.setText(clearUnderlineSpannable(text), type)
        } else {
            super.setText(text, type)
        }
    }

    private fun clearUnderlineSpannable(charSequence: CharSequence): Spannable {
        val spannable = SpannableString(charSequence)
        val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
        for (span in spans) {
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            // The old span is removed before the new one is set over the same start and end. The
            // new span gets flags 0, not the original span's flags.
            spannable.removeSpan(span)
            val newSpan = URLSpanNoUnderline(span.url)
            spannable.setSpan(newSpan, start, end, 0)
        }
        return spannable
    }

    private class URLSpanNoUnderline(url: String) : URLSpan(url) {
        override fun updateDrawState(ds: TextPaint) {
            // Keeps the link styling applied by the superclass and turns off only the underline.
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

}
