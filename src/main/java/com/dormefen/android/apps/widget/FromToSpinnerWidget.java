/*
 * Pairs two NumberPickers so a user can choose a "from" and a "to" ReferenceData range. Position 0
 * of each list is an "any" entry with a null key. setFromData and setToData append items after
 * that entry and wire each picker. On each wheel change the selected position is stored, then
 * validate accepts the pair if either end is "any" or from compares less than to. An invalid pair
 * moves the other picker instead of calling the listener.
 */
package com.dormefen.android.apps.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.models.ReferenceData;
import com.dormefen.android.apps.models.ReferenceDataArrayList;

public class FromToSpinnerWidget extends LinearLayout {

    private final NumberPicker mFromPicker;
    private final NumberPicker mToPicker;
    private enum Side {
        From, To
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged(ReferenceData from, ReferenceData to);
    }

    int mSelectedFromPosition = 0;
    int mSelectedToPosition = 0;
    /**
     * Position 0 is always the "any" entry added in the constructor; real items follow it.
     */
    final ReferenceDataArrayList mFromData = new ReferenceDataArrayList();
    final ReferenceDataArrayList mToData = new ReferenceDataArrayList();

    OnSelectionChangedListener mListener;

    public FromToSpinnerWidget(Context context) {
        super(context);
        // The inflated layout must contain np_from and np_to.
        inflate(context, R.layout.from_to_number_picker, this);

        mFromPicker = findViewById(R.id.np_from);
        mToPicker = findViewById(R.id.np_to);
        mFromData.add(new ReferenceData(null, context.getString(R.string.ANDROID_ANY)));
        mToData.add(new ReferenceData(null, context.getString(R.string.ANDROID_ANY)));


        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setFromData(ReferenceDataArrayList data, String initialSelectedKey) {
        if (data == null) {
            throw new IllegalArgumentException("Data set cannot be null");
        }

        // Appends rather than replaces, so a second call adds its items after the earlier ones.
        mFromData.addAll(data);
        setData(mFromPicker, mFromData, initialSelectedKey, Side.From);
    }

    public void setToData(ReferenceDataArrayList data, String initialSelectedKey) {
        if (data == null) {
            throw new IllegalArgumentException("Data set cannot be null");
        }

        mToData.addAll(data);
        setData(mToPicker, mToData, initialSelectedKey, Side.To);
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        mListener = listener;
    }

    private void setData(NumberPicker np, final ReferenceDataArrayList data, String initialSelectedKey, final Side side) {
        np.setMinValue(0);
        // Picker values map one-to-one to list positions, from 0 to size - 1, with labels taken
        // from the list.
        np.setMaxValue(data.size() - 1);
        np.setWrapSelectorWheel(false);
        np.setDisplayedValues(data.getValueStringArray());
        // A key that is absent or null falls back to position 0, the "any" entry.
        int position = getPosition(data, initialSelectedKey);
        // The initial selection is stored without validating or notifying the listener.
        setSelection(side, position);
        np.setValue(position);
        np.setOnValueChangedListener((picker, oldVal, newVal) -> {
            setSelection(side, newVal);
            // When validate returns false it has already moved the other picker, so the listener
            // is skipped here.
            if (!validate(side)) return;
            if (mListener != null) mListener.onSelectionChanged(mFromData.get(mSelectedFromPosition), mToData.get(mSelectedToPosition));
        });
    }

    private int getPosition(ReferenceDataArrayList data, String key) {
        int position = data.findMatchingKey(key);
        // findMatchingKey returns a negative value when nothing matches; that maps to 0.
        if (position < 0) position = 0;
        return position;
    }

    void setSelection(Side updatedSide, int position) {
        switch (updatedSide) {
            case From:
                mSelectedFromPosition = position;
                break;
            case To:
                mSelectedToPosition = position;
                break;
        }
    }

    boolean validate(Side updatedSide) {

        // If either side is "any" the pair is valid; with two real items it is valid only when
        // from compares less than to.
        if (mSelectedFromPosition != 0 && mSelectedToPosition != 0) {
            if (mFromData.get(mSelectedFromPosition).compareTo(mToData.get(mSelectedToPosition)) < 0) return true;
        } else {
            return true;
        }

        switch (updatedSide) {
            case From: {
                // From changed: the to picker moves one past the to entry with the same key as
                // from, wrapping to "any" past the end. Example: match at 3 in a 4-item list gives
                // 4, which becomes 0.
                int position = getPosition(mToData, mFromData.get(mSelectedFromPosition).key) + 1;
                if (position >= mToData.size()) {
                    position = 0;
                }
                mToPicker.setValue(position, true);
            }
            break;
            case To: {
                // To changed: the from selection is set to the from entry whose key matches to.
                // The from picker is then set to the to-list position of the from entry just
                // before it.
                int position = getPosition(mFromData, mToData.get(mSelectedToPosition).key);
                mSelectedFromPosition = position;
                mFromPicker.setValue(getPosition(mToData, mFromData.get(position - 1).key), true);
            }
            break;
            default:
                break;
        }

        return false;
    }
}
