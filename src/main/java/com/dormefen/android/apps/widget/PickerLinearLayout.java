/*
 * Steps through a fixed array of strings with minus and plus child views, keeping a current index,
 * reporting each pick to a listener, and disabling the button at either end. Options come from an
 * array resource attribute, defaulting to search_filter_distance, and must have at least two
 * entries. The buttons are found and wired only after inflation.
 */
package com.dormefen.android.apps.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dormefen.android.apps.R;

public class PickerLinearLayout extends LinearLayoutCompat {

    public interface OnValuePickListener {
        void onValuePicked(int index, String value);
    }


    private View mSelectMinus;
    private View mSelectPlus;
    private String[] mOptions;
    /**
     * Starts at 0; the buttons' enabled states are not set until the first selectIndex.
     */
    int mCurrentIndex;
    private OnValuePickListener mOnValuePickListener;
    public PickerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.PickerLinearLayout,
                0, 0);

        try {
            // Reads the array resource id from attribute index 0, falling back to the default
            // array.
            final int rawId = a.getResourceId(0, R.array.search_filter_distance);
            final Resources res = context.getResources();
            mOptions = res.getStringArray(rawId);
        } finally {
            a.recycle();
        }

        // Fewer than two options fails construction with an exception.
        if (mOptions == null || mOptions.length < 2) {
            throw new IllegalArgumentException("option size could not be less than 2");
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both child ids must exist in the inflated content.
        mSelectMinus = findViewById(R.id.select_minus);
        mSelectPlus = findViewById(R.id.select_plus);
        // Clicks step by one; selectIndex ignores steps that would leave the range.
        mSelectMinus.setOnClickListener(view -> selectIndex(mCurrentIndex - 1));
        mSelectPlus.setOnClickListener(view -> selectIndex(mCurrentIndex + 1));
    }

    void selectIndex(final int index) {
        // An out-of-range index changes nothing and calls no listener; the listener is called
        // before the buttons are updated.
        if (index >= 0 && index < mOptions.length) {
            mCurrentIndex = index;
            if (mOnValuePickListener != null) {
                mOnValuePickListener.onValuePicked(index, mOptions[index]);
            }
            // change select button color
            mSelectMinus.setEnabled(mCurrentIndex != 0);
            mSelectPlus.setEnabled(mCurrentIndex != mOptions.length - 1);
        }
    }

    public void setOnValuePickListener(OnValuePickListener onValuePickListener) {
        mOnValuePickListener = onValuePickListener;
    }

    /**
     * Find and pick the index of given value.
     */
    public void selectItem(String value) {
        if (value == null) return;
        // Picks the first exact, case-sensitive match; no match leaves the selection unchanged.
        for (int i = 0; i < mOptions.length; i++) {
            if (mOptions[i].equals(value)) {
                selectIndex(i);
                break;
            }
        }
    }
}
