package com.dormefen.android.apps.extensions

import android.content.Context
import android.graphics.Rect
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

/**
 * Null or empty text hides the view; any other text is shown.
 */
fun TextView.setTextOrGone(text: CharSequence?) {
    if (text.isNullOrEmpty()) {
        visibility = View.GONE
    } else {
        this.text = text
        visibility = View.VISIBLE
    }
}

/**
 * Calls [action] with the whole current text on every change.
 */
fun TextView.onTextChanged(action: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            action(s?.toString() ?: "")
        }

        override fun afterTextChanged(s: Editable?) {
        }
    })
}

/**
 * Sets the text and puts the cursor at its end.
 */
fun updateText(textView: TextView, text: String) {
    textView.text = text
    if (textView is android.widget.EditText) {
        textView.setSelection(text.length)
    }
}

/**
 * Clicks that come within [debounceMillis] of the last handled one are dropped.
 */
fun View.setOnClickListenerWithDebounce(debounceMillis: Long = 1000L, action: (View) -> Unit) {
    var lastClickTime: Long? = null
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        val last = lastClickTime
        if (last != null && now - last < debounceMillis) return@setOnClickListener
        lastClickTime = now
        action(view)
    }
}

fun TabLayout.onTabSelected(action: (TabLayout.Tab) -> Unit) {
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            action(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    })
}

/** The same, called with the tab layout as its first argument. */
@JvmName("onTabLayoutTabSelected")
fun onTabSelected(tabLayout: TabLayout, action: (TabLayout.Tab) -> Unit) = tabLayout.onTabSelected(action)

fun ViewPager.onPageSelected(action: (Int) -> Unit) {
    addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            action(position)
        }
    })
}

/**
 * Calls [action] when the keyboard's Done action is pressed; other actions keep their default handling.
 */
fun TextView.onDone(action: () -> Unit) {
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            action()
            true
        } else {
            false
        }
    }
}

fun hideKeyboard(view: View) {
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.hideSoftInputFromWindow(view.windowToken, 0)
}

fun View.hideKeyboardOnFocusOut() {
    setOnFocusChangeListener { view, hasFocus ->
        if (!hasFocus) hideKeyboard(view)
    }
}

fun View.focusAndShowKeyboard() {
    requestFocus()
    // Posted, so the keyboard is asked for once the view is attached to a focused window.
    post {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

/**
 * The Done action hides the keyboard and takes the focus off the field.
 */
fun TextView.clearFocusWhenDone() {
    onDone {
        hideKeyboard(this)
        clearFocus()
    }
}

/**
 * Sets the start drawable and keeps the other three.
 */
fun TextView.leftDrawable(@DrawableRes drawableRes: Int) {
    val drawables = compoundDrawables
    setCompoundDrawablesWithIntrinsicBounds(
        ContextCompat.getDrawable(context, drawableRes), drawables[1], drawables[2], drawables[3]
    )
}

/**
 * True when the whole of [view] lies within the visible part of [scrollView]. The view's x is
 * taken in the scroll view's content coordinates.
 */
fun isViewHorizontallyVisible(view: View, scrollView: HorizontalScrollView): Boolean {
    val scrollBounds = Rect()
    scrollView.getDrawingRect(scrollBounds)
    val left = view.x
    val right = left + view.width
    return scrollBounds.left <= left && scrollBounds.right >= right
}
