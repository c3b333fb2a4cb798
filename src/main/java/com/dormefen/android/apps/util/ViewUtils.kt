/*
 * Fills optional TextViews: the view is hidden when the text is null or empty and shown once text
 * is set, and a null view is ignored.
 */
package com.dormefen.android.apps.util

import android.os.Build
import android.text.Html
import android.view.View
import android.widget.TextView

object ViewUtils {
    @JvmStatic
    fun initTextView(view: TextView?, chars: CharSequence?) {
        view?.apply {
            visibility = if (chars.isNullOrEmpty()) {
                View.GONE
            } else {
                // SPANNABLE stores the text so its spans can be changed later.
                setText(chars, TextView.BufferType.SPANNABLE)
                View.VISIBLE
            }
        }
    }

    @JvmStatic
    fun initHtmlTextView(view: TextView?, html: String?) {
        view?.apply {
            visibility = if (html.isNullOrEmpty()) {
                View.GONE
            } else {
                text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // From API 24 the legacy mode flag is passed; older versions use the
                    // single-argument call.
                    Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    @Suppress("DEPRECATION")
                    Html.fromHtml(html)
                }
                View.VISIBLE
            }
        }
    }
}
