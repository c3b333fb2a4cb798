package com.dormefen.android.apps.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Only one elements of the group can be
 * checked at a time.
 */
public class CheckableGroup extends LinearLayout {

    /**
     * -1 means no child is checked.
     */
    private int mCheckedId = -1;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    public CheckableGroup(final Context context, final AttributeSet attrs) {

        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {

        super.onFinishInflate();

        // Every child must be Checkable and gets a click listener that checks it by id. That
        // listener replaces any click listener the child had before inflation finished.
        for (int i = 0; i < getChildCount(); i++) {

            final View child = getChildAt(i);
            if (!(child instanceof Checkable)) {

                throw new InflateException("Children must implement Checkable");
            }

            final Checkable checkable = (Checkable) child;
            // A second child that is already checked fails inflation, keeping at most one checked
            // item.
            if (checkable.isChecked() && mCheckedId > 0) {

                throw new InflateException("Only one checked child is allowed");
            }

            if (checkable.isChecked()) {

                // The initially checked child is tracked by its id, so it needs one for check()
                // and toggling to find it.
                mCheckedId = child.getId();
            }

            child.setOnClickListener(v -> check(v.getId()));
        }
    }

    /**
     * Check the item with the id given.
     *
     * @param id of the view to be checked.
     */
    public void check(final int id) {

        // Negative ids, including View.NO_ID, are ignored.
        if (id < 0) {

            return;
        }

        final View view = findViewById(id);
        if (view == null) {

            return;
        }

        // Checking the current item again neither unchecks it nor notifies the listener.
        if (mCheckedId == id) {

            return;
        }

        // The old item is toggled off, the id is switched, and then the new item is toggled on.
        // The order matters because toggleCurrentCheck acts on whatever mCheckedId holds at the
        // time.
        toggleCurrentCheck();
        mCheckedId = id;
        toggleCurrentCheck();

        if (mOnCheckedChangeListener != null) {

            mOnCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    /**
     * Set the listener.
     *
     * @param listener to be notified when checked change
     */
    public void setOnCheckedChangeListener(@NonNull final OnCheckedChangeListener listener) {

        // Replaces any previous listener.
        mOnCheckedChangeListener = listener;
    }

    /**
     * Toggle the current check.
     */
    private void toggleCurrentCheck() {

        final Checkable checkable = (Checkable) findViewById(mCheckedId);
        if (checkable != null) {

            checkable.toggle();
        }
    }

    /**
     * Listener to be notified when an item of the group is checked.
     */
    public interface OnCheckedChangeListener {

        /**
         * Notifies when an item of the {@link CheckableGroup} is checked.
         *
         * @param group     {@link CheckableGroup} for which state is modified.
         * @param checkedId of the item that is checked.
         */
        void onCheckedChanged(final CheckableGroup group, final int checkedId);
    }
}
