/*
 * Autocomplete text field with a search icon on the left and a clear icon on the right. Two flags
 * decide which icons show: mHasFocus, set by the wrapped focus listener, hides the search icon
 * while focused, and mIsEmpty, set through a TextWatcher, hides the clear icon when there is no
 * text. The touch, focus and item-click listener setters wrap the caller's listener with this
 * built-in behaviour. The constructor calls each setter with null so the wrappers are installed
 * even if no listener is ever set.
 */
package com.dormefen.android.apps.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.dormefen.android.apps.R;

public class ClearableAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    private final int mLeftDrawable;
    private final int mRightDrawable;

    /**
     * Read by the TextWatcher; while null, clearing the text is not reported.
     */
    OnTextClearListener mListener;

    private boolean mIsEmpty;
    boolean mHasFocus;

    public ClearableAutoCompleteTextView(@NonNull final Context context,
                                         @Nullable final AttributeSet attrs) {
        super(context, attrs);

        mLeftDrawable = R.drawable.ic_search;
        mRightDrawable = R.drawable.ic_close_24dp;

        mIsEmpty = true;
        mHasFocus = false;

        // Set default click listeners, to be overridden later on.
        setOnTouchListener(null);
        setOnFocusChangeListener(null);
        setOnItemClickListener(null);

        // By default, show search icon unfocused.
        setCompoundDrawablesWithIntrinsicBounds(mLeftDrawable, 0, mRightDrawable, 0);

        // Monitor when text change to decide display of close button.
        handleTextChanged(getText());
        // handleTextChanged runs once just above for the initial text, because the watcher only
        // reports later changes.
        addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(final CharSequence s,
                                          final int start,
                                          final int count,
                                          final int after) {}

            @Override
            public void onTextChanged(final CharSequence s,
                                      final int start,
                                      final int before,
                                      final int count) {

                // Fires on every change that leaves the field empty, whether from the clear icon,
                // setText(null) or the user deleting the last character.
                if (TextUtils.isEmpty(s) && mListener != null) {
                    mListener.onTextClear();
                }

                ClearableAutoCompleteTextView.this.handleTextChanged(s);
            }

            @Override
            public void afterTextChanged(final Editable s) {}
        });
    }

    @Override
    public void setOnTouchListener(final OnTouchListener l) {

        super.setOnTouchListener((v, event) -> {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                final Drawable drawable = getCompoundDrawables()[2];
                // A press hits the clear icon when its x lies within the icon's width of the right
                // padding edge; e.g. width 600, right padding 16 and a 48 px icon accept x > 536.
                // The drawable at index 2 is absent while the field is empty, so no hit is
                // possible then.
                if (drawable != null && event.getX() > getWidth() - getPaddingRight() - drawable.getIntrinsicWidth()) {

                    // Clearing goes through the TextWatcher, which reports onTextClear and hides
                    // the icon; returning true keeps the press from reaching the caller's
                    // listener.
                    setText(null);
                    return true;
                }


                if (!getText().toString().isEmpty()) {

                    showDropDown();
                    // Returning false lets the view's normal touch handling still process the
                    // press, but the caller's listener is skipped for this event.
                    return false;
                }
            }

            if (l != null) {

                return l.onTouch(v, event);
            }

            return false;
        });
    }

    @Override
    public void setOnFocusChangeListener(final OnFocusChangeListener l) {

        super.setOnFocusChangeListener((v, hasFocus) -> {

            // The keyboard is hidden on focus loss before the flag is stored and the icons are
            // updated.
            if (!hasFocus) {

                hideKeyboard();
            }

            ClearableAutoCompleteTextView.this.mHasFocus = hasFocus;
            updateDrawables();

            if (l != null) {

                l.onFocusChange(v, hasFocus);
            }
        });
    }

    @Override
    public void setOnItemClickListener(final AdapterView.OnItemClickListener l) {

        // The keyboard is hidden first, so the caller's listener runs after the selection with the
        // keyboard already dismissed.
        super.setOnItemClickListener((parent, view, position, id) -> {

            hideKeyboard();

            if (l != null) {

                l.onItemClick(parent, view, position, id);
            }
        });
    }

    void handleTextChanged(final CharSequence text) {

        mIsEmpty = TextUtils.isEmpty(text);
        updateDrawables();
    }

    void updateDrawables() {

        // Passing 0 for a side removes its drawable, so the icons come and go without separate
        // visibility state.
        setCompoundDrawablesWithIntrinsicBounds(mHasFocus ? 0 : mLeftDrawable, 0,
                mIsEmpty ? 0 : mRightDrawable, 0);
    }

    public void setOnTextClearListener(OnTextClearListener listener) {
        mListener = listener;
    }

    void hideKeyboard() {

        final InputMethodManager imm = (InputMethodManager) getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view's window token identifies the window whose soft keyboard is hidden.
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    public interface OnTextClearListener {

        void onTextClear();
    }
}
