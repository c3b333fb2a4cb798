/*
 * Link movement method that sends taps on URL links to a listener instead of opening them. On a
 * finger-up event, onTouchEvent maps the touch position to a character offset. If a clickable span
 * sits there, it hands off to processClick, which repeats the mapping and either reports the
 * link's URL or falls back to LinkMovementMethod. All other events go straight to the superclass.
 */
package com.dormefen.android.apps.widget;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class BetterLinkMoveMethod extends LinkMovementMethod {

    private final OnTextViewClickMovementListener mListener;

    /**
     * Widget and buffer of the most recent touch event, overwritten on every call.
     */
    private TextView mWidget;
    private Spannable mBuffer;

    public BetterLinkMoveMethod(@NonNull final OnTextViewClickMovementListener listener) {

        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(@NonNull final TextView widget,
                                @NonNull final Spannable buffer,
                                @NonNull final MotionEvent event) {

        mWidget = widget;
        mBuffer = buffer;

        if (event.getAction() == MotionEvent.ACTION_UP) {

            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts view coordinates into layout coordinates: padding is removed and scroll is
            // added, so a tap in a scrolled TextView maps to the right line and offset.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            final Layout layout = widget.getLayout();
            final int line = layout.getLineForVertical(y);
            final int off = layout.getOffsetForHorizontal(line, x);

            // Querying the empty range off..off returns the spans that cover that single offset.
            final ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
            if (links.length != 0) {

                processClick(mWidget, mBuffer, event);
                // Returning true consumes the up event, even when processClick has delegated to
                // the superclass.
                return true;
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }

    private void processClick(@NonNull final TextView widget,
                              @NonNull final Spannable buffer,
                              @NonNull final MotionEvent event) {

        int x = (int) event.getX();
        int y = (int) event.getY();

        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        final Layout layout = widget.getLayout();
        final int line = layout.getLineForVertical(y);
        final int off = layout.getOffsetForHorizontal(line, x);

        final ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
        // Only the first span at the offset is examined. A ClickableSpan that is not a URLSpan is
        // left to LinkMovementMethod, which runs that span's own click handling.
        if (links.length != 0 && links[0] instanceof URLSpan) {

            final URLSpan url = (URLSpan) links[0];
            if (mListener != null) {

                // The listener receives the span's URL string exactly as stored, and the
                // superclass is not called, so the link is not opened here.
                mListener.onLinkClicked(url.getURL());
            } else {

                super.onTouchEvent(widget, buffer, event);
            }
        } else {

            super.onTouchEvent(widget, buffer, event);
        }
    }

    /**
     * Listener interface for click events on {@link TextView}.
     */
    public interface OnTextViewClickMovementListener {

        /**
         * Link being clicked.
         *
         * @param url to be opened.
         */
        void onLinkClicked(final String url);
    }
}
