package com.dormefen.android.apps.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A {@link android.widget.NumberPicker} whose value can also be set in code with its listener
 * told, as if the user had picked it.
 */
public class NumberPicker extends android.widget.NumberPicker {

    private OnValueChangeListener mOnValueChangeListener;

    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnValueChangedListener(OnValueChangeListener onValueChangedListener) {
        super.setOnValueChangedListener(onValueChangedListener);
        mOnValueChangeListener = onValueChangedListener;
    }

    /**
     * With notifyChange, the listener hears of the change when the value differs from the
     * current one.
     */
    public void setValue(int value, boolean notifyChange) {
        int oldValue = getValue();
        setValue(value);
        int newValue = getValue();
        if (notifyChange && oldValue != newValue && mOnValueChangeListener != null) {
            mOnValueChangeListener.onValueChange(this, oldValue, newValue);
        }
    }
}
