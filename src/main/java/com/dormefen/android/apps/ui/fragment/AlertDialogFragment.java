/*
 * Builds a simple alert dialog from string and array resource ids, and forwards button and list
 * clicks to a listener found when the fragment attaches. The nested Builder collects the ids and
 * stores them in the fragment's argument bundle, so the dialog can be rebuilt from those arguments
 * whenever the fragment is recreated. onCreateDialog reads the ids back and adds only the parts
 * whose id is positive. Clicks reach OnDialogClickListener only if onAttach obtained one through
 * FragmentUtils.getParent.
 */
package com.dormefen.android.apps.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.dormefen.android.apps.util.FragmentUtils;

public class AlertDialogFragment extends DialogFragment {

    /**
     * Each argument key is prefixed with the class name, which keeps it apart from keys other
     * classes put into bundles.
     */
    private static final String EXTRA_TITLE = AlertDialogFragment.class.getName() + ".EXTRA_TITLE";

    private static final String EXTRA_MESSAGE = AlertDialogFragment.class.getName() + ".EXTRA_MESSAGE";

    private static final String EXTRA_POSITIVE_BUTTON_TEXT = AlertDialogFragment.class.getName() + ".EXTRA_POSITIVE_BUTTON_TEXT";

    private static final String EXTRA_NEGATIVE_BUTTON_TEXT = AlertDialogFragment.class.getName() + ".EXTRA_NEGATIVE_BUTTON_TEXT";

    private static final String EXTRA_ITEMS = AlertDialogFragment.class.getName() + ".EXTRA_ITEMS";

    /**
     * Callbacks for the dialog's three kinds of click; onAttach looks up an implementation among
     * this fragment's parents.
     */
    public interface OnDialogClickListener {

        void onDialogPositiveButtonClicked();

        void onDialogNegativeButtonClicked();

        /**
         * position is the zero-based index of the tapped entry in the items array resource.
         */
        void onDialogItemClicked(int position);
    }

    /**
     * Every id defaults to zero, which onCreateDialog treats as absent, so any part never set is
     * left out of the dialog.
     */
    public static class Builder {

        private int mTitleResId = 0;

        private int mMessageResId = 0;

        private int mPositiveButtonTextResId = 0;

        private int mNegativeButtonTextResId = 0;

        private int mItemsResId = 0;

        public Builder setTitle(int titleResId) {
            mTitleResId = titleResId;
            return this;
        }

        public Builder setMessage(int messageResId) {
            mMessageResId = messageResId;
            return this;
        }

        public Builder setPositiveButtonText(int positiveButtonTextResId) {
            mPositiveButtonTextResId = positiveButtonTextResId;
            return this;
        }

        public Builder setNegativeButtonText(int negativeButtonTextResId) {
            mNegativeButtonTextResId = negativeButtonTextResId;
            return this;
        }

        public Builder setItems(int itemsResId) {
            mItemsResId = itemsResId;
            return this;
        }

        /**
         * Writes all five ids, zeros included, into a new argument bundle; each call returns a
         * fresh fragment, so one Builder can produce several dialogs.
         */
        public AlertDialogFragment build() {
            Bundle args = new Bundle();
            args.putInt(EXTRA_TITLE, mTitleResId);
            args.putInt(EXTRA_MESSAGE, mMessageResId);
            args.putInt(EXTRA_POSITIVE_BUTTON_TEXT, mPositiveButtonTextResId);
            args.putInt(EXTRA_NEGATIVE_BUTTON_TEXT, mNegativeButtonTextResId);
            args.putInt(EXTRA_ITEMS, mItemsResId);
            AlertDialogFragment fragment = new AlertDialogFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    private OnDialogClickListener mOnDialogClickListener;

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // The result may be null, so every click handler in onCreateDialog checks it before
        // calling.
        mOnDialogClickListener = FragmentUtils.getParent(this, OnDialogClickListener.class);
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        int titleResId = args.getInt(EXTRA_TITLE);
        int messageResId = args.getInt(EXTRA_MESSAGE);
        int positiveButtonTextResId = args.getInt(EXTRA_POSITIVE_BUTTON_TEXT);
        int negativeButtonTextResId = args.getInt(EXTRA_NEGATIVE_BUTTON_TEXT);
        int itemsResId = args.getInt(EXTRA_ITEMS);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Ids are tested with > 0, so zero skips that part; for example, a Builder given only a
        // message and a positive button yields a dialog with just a message and one button.
        if (titleResId > 0) {
            builder.setTitle(titleResId);
        }

        if (messageResId > 0) {
            builder.setMessage(messageResId);
        }

        if (positiveButtonTextResId > 0) {
            // AlertDialog dismisses itself after a button click, so the handler only has to notify
            // the listener.
            builder.setPositiveButton(positiveButtonTextResId, (dialog, which) -> {
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onDialogPositiveButtonClicked();
                }
            });
        }

        if (negativeButtonTextResId > 0) {
            builder.setNegativeButton(negativeButtonTextResId, (dialog, which) -> {
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onDialogNegativeButtonClicked();
                }
            });
        }

        // The listener receives which, the index of the chosen entry in the array.
        if (itemsResId > 0) {
            builder.setItems(itemsResId, (dialog, which) -> {
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onDialogItemClicked(which);
                }
            });
        }

        return builder.create();
    }
}
