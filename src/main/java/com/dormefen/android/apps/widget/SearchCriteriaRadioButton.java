/*
 * Radio button that carries a string value read from its XML attributes and shows bold text while
 * checked. Its checked-change callback is a wrapper that first updates the typeface, then calls
 * the listener set by app code, then a second listener installed by the enclosing group. Both
 * listeners are read from fields when the callback fires. Overriding toggle lets a tap uncheck a
 * checked button as well as check it.
 */
package com.dormefen.android.apps.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.dormefen.android.apps.R;

/**
 * Widget class to show each search option in the {@link SearchCriteriaRadioGroup}.
 * <p/>
 */
public class SearchCriteriaRadioButton extends AppCompatRadioButton {

    private String mValue;

    CompoundButton.OnCheckedChangeListener mListener;

    CompoundButton.OnCheckedChangeListener mOnCheckedChangeWidgetListener;

    public SearchCriteriaRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Index 0 is the first attribute of the SearchCriteriaRadioButton styleable; if it is
        // absent, getString returns null and getValue returns null.
        TypedArray a = context.getTheme().obtainStyledAttributes(
            attrs, R.styleable.SearchCriteriaRadioButton, 0, 0);
        try {
            mValue = a.getString(0);
        } finally {
            a.recycle();
        }
        // The wrapper listener is not installed yet, so a button checked in XML gets its bold
        // typeface here.
        setTypeface(isChecked() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    @Override
    public void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
        this.mListener = listener;
        // The lambda reads both fields at callback time, so changing either field later still
        // takes effect without wrapping again.
        super.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SearchCriteriaRadioButton.this.setTypeface(isChecked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            if (mListener != null) {
                mListener.onCheckedChanged(buttonView, isChecked);
            }
            if (mOnCheckedChangeWidgetListener != null) {
                mOnCheckedChangeWidgetListener.onCheckedChanged(buttonView, isChecked);
            }
        });
    }

    public String getValue() {
        return mValue;
    }

    void setOnCheckedChangeWidgetListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeWidgetListener = listener;
        // Installs the wrapper even when app code never set a listener, so the group's listener
        // and the typeface update still run; passing mListener keeps the existing app listener.
        setOnCheckedChangeListener(mListener);
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }
}
