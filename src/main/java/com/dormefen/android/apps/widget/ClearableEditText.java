package com.dormefen.android.apps.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.eldelor.android.R;

/**
 * EditText that shows a clear button as its right compound drawable only while it has text and is
 * enabled. Tapping that button empties the field.
 */
public class ClearableEditText extends EditText {
    /**
     * Value of clearButtonSize that selects the 24dp icon; any other value selects the 18dp one.
     * It is also the default when the attribute is absent.
     */
    private static final int NORMAL_SIZE_VALUE = 1;
    /**
     * Text clear listener.
     */
    OnTextClearListener mListener;
    /**
     * Clear drawable.
     */
    private final Drawable mRightDrawable;
    /**
     * auto hide linked keyboard when focus lost.
     */
    private boolean mAutoHideKeyboard;

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context
            .getTheme()
            .obtainStyledAttributes(attrs, R.styleable.ClearableEditText, 0, 0);

        try {
            mAutoHideKeyboard =
                a.getBoolean(R.styleable.ClearableEditText_autoHideKeyboard, false);

            int clearButtonSize =
                a.getInt(R.styleable.ClearableEditText_clearButtonSize, NORMAL_SIZE_VALUE);

            Drawable clearButtonDrawable =
                a.getDrawable(R.styleable.ClearableEditText_clearButtonDrawable);
            if (clearButtonDrawable != null) {
                //allow customize drawable
                mRightDrawable = clearButtonDrawable;
            } else {
                //pick the default drawable for the configured size
                mRightDrawable = ContextCompat.getDrawable(context, clearButtonSize == NORMAL_SIZE_VALUE
                    ? R.drawable.ic_close_24dp
                    : R.drawable.ic_close_18dp);
            }
        } finally {
            a.recycle();
        }

        // Install the default clear and focus behaviour.
        setOnTouchListener(null);
        // Must run after mAutoHideKeyboard is read, because the override checks it. Calling it
        // earlier would skip the keyboard-hiding wrapper.
        setOnFocusChangeListener(null);

        // if there is text on object creation, then show the cross
        handleTextChanged(getText());

        // set listener for every text change to handlerTextChange method
        addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
                handleTextChanged(text);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // leave it blank
            }

            @Override
            public void beforeTextChanged(CharSequence s,
                                          int start,
                                          int count,
                                          int after) {
                // leave it blank
            }
        });
    }

    /**
     * Always wraps the given listener, so the clear-button check runs first. Passing null keeps
     * only the clear behaviour.
     */
    @Override
    public void setOnTouchListener(final OnTouchListener l) {
        super.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Index 2 is the right drawable. Hit zone example: width 400, paddingRight 16,
                // icon 48 means a tap with x > 336 clears.
                Drawable rightDrawable = getCompoundDrawables()[2];
                if ((rightDrawable != null)
                    && (event.getX() > (getWidth() - getPaddingRight() - rightDrawable.getIntrinsicWidth()))) {

                    //clear text
                    setText(null);
                    // Runs after the text is already emptied, so the clear button has already been
                    // removed by the text watcher.
                    if (mListener != null) {
                        mListener.onTextClear();
                    }

                    // Consuming ACTION_DOWN keeps the wrapped listener from seeing a tap on the
                    // clear button.
                    return true;
                } else if (!getText().toString().isEmpty()) {
                    // if the text field is not empty, and the user tap somewhere else, do not trigger touch
                    // listener view
                    return false;
                }
            }

            // Every event except ACTION_DOWN, and ACTION_DOWN on an empty field, reaches l. With
            // no listener this returns false, so default handling continues.
            return l != null && l.onTouch(view, event);
        });
    }

    /**
     * With auto-hide on, the keyboard is hidden on focus loss before l is called. Otherwise l is
     * installed unchanged.
     */
    @Override
    public void setOnFocusChangeListener(final OnFocusChangeListener l) {
        //just set the focus change when not auto hide keyboard on lost focus
        if (!mAutoHideKeyboard) {
            super.setOnFocusChangeListener(l);
        } else {
            //auto hide keyboard
            super.setOnFocusChangeListener((view, hasFocus) -> {
                if (!hasFocus) {
                    hideKeyboard();
                }

                if (l != null) {
                    l.onFocusChange(view, hasFocus);
                }
            });
        }
    }

    /**
     * Set clear button event handler.
     *
     * @param listener listener
     */
    public void setOnTextClearListener(OnTextClearListener listener) {
        mListener = listener;
    }

    /**
     * Manage the visibility of the clear button given the current EditText object state.
     */
    void handleTextChanged(CharSequence text) {
        //set clear button drawable
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the left, top and bottom drawables and replaces only the right one.
        setCompoundDrawablesWithIntrinsicBounds(
            drawables[0],
            drawables[1],
            !TextUtils.isEmpty(text) && isEnabled() ? mRightDrawable : null,
            drawables[3]
        );
    }


    /**
     * Hide keyboard from this view.
     */
    void hideKeyboard() {
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
            .hideSoftInputFromWindow(getWindowToken(), 0);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The clear button depends on isEnabled(), so it is refreshed after every enabled change.
        handleTextChanged(getText());
    }

    /**
     * Listener interface for EditText clear event.
     */
    public interface OnTextClearListener {
        void onTextClear();
    }
}
