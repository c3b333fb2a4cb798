/*
 * Adds a text view to this layout, optionally capped at a number of lines, with a tappable
 * read-more label that lifts the cap. setContentText cleans the text and parses it as HTML. When
 * enabled from XML, it also covers phone numbers behind a tap that reveals them. The cap is
 * checked after layout: setMaxLines and setContentText register a one-shot global-layout listener.
 * If the text needs more lines than the cap, that listener appends the label and ellipsizes the
 * text.
 */
package com.dormefen.android.apps.widget

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView

import com.dormefen.android.apps.R
import com.dormefen.android.apps.extensions.coverPhoneNumber
import com.dormefen.android.apps.extensions.uncoverPhoneNumber
import com.dormefen.android.apps.util.StringUtils

/**
 * A [android.widget.LinearLayout] that wraps long text in a way that allows the user to enlarge
 * the room it takes up.
 */
class CompositeTextWidget(context: Context, attrs: AttributeSet) : CompositeHeaderWidget(context, attrs) {

    private var contentText: CharSequence? = null

    /**
     * Built after the superclass constructor has run, so it can copy this layout's horizontal
     * padding.
     */
    private var contentTextView = inflateContentView()
    /**
     * Int.MAX_VALUE means no cap, and no overflow check is registered.
     */
    private var mMaxLines = Int.MAX_VALUE

    /**
     * Inflated on the first overflow and reused afterwards.
     */
    private var readMoreLabel: View? = null

    private var phoneNumberCensorEnabled: Boolean = false


    var onLinkClickListener: ((String) -> Unit)? = null
    var onPhoneNumberClickListener: ((String) -> Unit)? = null
    var onReadMoreClickListener: (() -> Unit)? = null

    /**
     * onLinkClickListener is read when a link is tapped, so a listener set after construction
     * still receives it.
     */
    private val linkMoveMethod = BetterLinkMoveMethod {
        onLinkClickListener?.invoke(it)
    }

    private val onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removed first so it runs once per registration. addLayoutListenerIfNecessary
            // registers it again when the text or cap changes.
            removeLayoutListener(this)

            val layout = contentTextView.layout
            layout?.let {
                // Example: a cap of 3 with text laid out in 5 lines adds the label. A null layout,
                // before the view is laid out, skips the check.
                if (mMaxLines < it.lineCount) {
                    addReadMoreLabel()
                    contentTextView.ellipsize = TextUtils.TruncateAt.END
                }
            }
        }
    }

    init {
        val a = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.CompositeTextWidget,
                0, 0
        )

        try {
            contentText = a.getString(0)
            mMaxLines = a.getInt(3, Int.MAX_VALUE)
            phoneNumberCensorEnabled = a.getBoolean(1, false)

        } finally {
            a.recycle()
        }

        // Text from XML is set directly, so it is neither HTML-parsed nor censored.
        contentTextView.text = contentText
        setMaxLines(mMaxLines)

        addView(contentTextView)

        // The horizontal padding already lives on the text view, so it is cleared here to avoid
        // applying it twice.
        setPadding(0, paddingTop, 0, paddingBottom)
        contentTextView.movementMethod = linkMoveMethod
    }

    private fun inflateContentView(): TextView {
        val textView = TextView(context)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            @Suppress("DEPRECATION")
            textView.setTextAppearance(context, R.style.NewListing_Text)
        } else {
            textView.setTextAppearance(R.style.NewListing_Text)
        }
        textView.setPadding(paddingLeft, 0, paddingRight, 0)

        val padding = resources.getDimensionPixelSize(R.dimen.padding_text)
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(0, 0, 0, padding)

        textView.layoutParams = layoutParams

        return textView
    }

    private fun addReadMoreLabel() {
        if (readMoreLabel == null) {
            readMoreLabel = LayoutInflater.from(context).inflate(R.layout.read_more_label, this, false)
            // Takes the text view's horizontal padding so the label lines up with the text.
            readMoreLabel!!.setPadding(contentTextView.paddingLeft, readMoreLabel!!.paddingTop, contentTextView.paddingRight, readMoreLabel!!.paddingBottom)
            // Lifts the cap: mMaxLines becomes Integer.MAX_VALUE, so later layouts skip the check
            // until setMaxLines sets a new cap.
            readMoreLabel!!.setOnClickListener {
                it.visibility = View.GONE
                mMaxLines = Integer.MAX_VALUE
                contentTextView.setMaxLines(mMaxLines)
                onReadMoreClickListener?.invoke()
            }
        }
        addView(readMoreLabel)
    }

    fun setContentText(text: CharSequence?) {
        if (text.isNullOrBlank()) {
            // Blank text only hides the view, and the previous text stays in the text view.
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            contentText = StringUtils.cleanDescriptionText(text)
            contentText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(contentText.toString(), Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(contentText.toString())
            }

            // Tapping a covered number reports it, reveals it in place and pushes the updated text
            // back to the view.
            if (phoneNumberCensorEnabled) {
                (contentText as SpannableStringBuilder).coverPhoneNumber(context) { phoneNumber, originalText, start, end ->
                    onPhoneNumberClickListener?.invoke(phoneNumber)
                    (contentText as SpannableStringBuilder).uncoverPhoneNumber(context, phoneNumber, originalText, start, end, onPhoneNumberClickListener)
                    contentTextView.setText((contentText), TextView.BufferType.SPANNABLE)
                }
            }

            // Registered before the new text is set, so the layout pass caused by the text is the
            // one checked against the cap.
            addLayoutListenerIfNecessary()

            contentTextView.setText((contentText), TextView.BufferType.SPANNABLE)
        }
    }

    fun setMaxLines(maxLines: Int) {
        mMaxLines = maxLines
        addLayoutListenerIfNecessary()

        contentTextView.maxLines = mMaxLines
    }

    private fun addLayoutListenerIfNecessary() {
        // If the readMoreLabel was added before, remove it so that adding it again
        // doesn't fail because it already has a parent
        readMoreLabel?.let {
            val indexOfChild = indexOfChild(it)
            if (indexOfChild >= 0) {
                // remove ellipsize
                contentTextView.ellipsize = null
                removeView(it)
            }
        }
        // Removing before adding keeps at most one registration, however often this runs.
        if (mMaxLines != Integer.MAX_VALUE) {
            removeLayoutListener(onGlobalLayoutListener)
            contentTextView.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        }
    }

    private fun removeLayoutListener(listener: ViewTreeObserver.OnGlobalLayoutListener) {
        contentTextView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

}
