/*
 * Wraps android.app.AlertDialog.Builder behind a fluent interface, so callers configure a dialog
 * through AlertDialogBuilder and get back a built AlertDialog. AppCompatImpl holds one platform
 * builder and forwards each setter to it unchanged, returning itself so calls chain. Beyond the
 * platform builder, its only state is an optional OnCreateListener. create() calls that listener
 * with the newly built dialog before returning it, so setOnCreateListener must be called before
 * create() to take effect.
 */
package com.dormefen.android.apps.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

/**
 * Every setter returns the builder so configuration calls can be chained. create() builds the
 * dialog but does not show it; the caller shows the result.
 */
public interface AlertDialogBuilder {

    AlertDialogBuilder setTitle(final CharSequence title);

    AlertDialogBuilder setTitle(@StringRes final int titleStringId);

    AlertDialogBuilder setMessage(@StringRes final int messageStringId);

    AlertDialogBuilder setMessage(final CharSequence message);

    /**
     * The int overloads take string resource ids, which the platform builder resolves through the
     * context given at construction.
     */
    AlertDialogBuilder setPositiveButton(@StringRes final int textStringId,
                                         final DialogInterface.OnClickListener listener);

    AlertDialogBuilder setNegativeButton(@StringRes final int textStringId,
                                         final DialogInterface.OnClickListener listener);

    AlertDialogBuilder setCancelable(final boolean cancelable);

    /**
     * The listener receives the index of the clicked entry in items.
     */
    AlertDialogBuilder setItems(final CharSequence[] items,
                                @NonNull final DialogInterface.OnClickListener listener);

    /**
     * checkedItems gives the initial checked state of each entry in items, by position; the
     * listener is told which index changed and its new state.
     */
    AlertDialogBuilder setMultiChoiceItems(final CharSequence[] items,
                                           final boolean[] checkedItems,
                                           @NonNull final DialogInterface.OnMultiChoiceClickListener listener);

    /**
     * checkedItem is the adapter position shown as selected when the dialog opens.
     */
    AlertDialogBuilder setSingleChoiceItems(final ListAdapter adapter,
                                            final int checkedItem,
                                            @NonNull final DialogInterface.OnClickListener listener);

    AlertDialogBuilder setView(final View view);

    AlertDialogBuilder setAdapter(final ListAdapter adapter,
                                  @NonNull final DialogInterface.OnClickListener listener);

    AlertDialogBuilder setOnCancelListener(final DialogInterface.OnCancelListener onCancelListener);

    AlertDialogBuilder setOnCreateListener(final OnCreateListener onCreateListener);

    AlertDialog create();

    /**
     * Hook run once per create() call with the new dialog, before the caller receives it, for
     * example to attach further listeners to that dialog.
     */
    interface OnCreateListener {

        void onCreate(final Dialog dialog);
    }

    class AppCompatImpl implements AlertDialogBuilder {

        /**
         * All setters write into this single builder, so calling create() twice builds two dialogs
         * from the same accumulated configuration.
         */
        private final AlertDialog.Builder mBuilder;

        /**
         * Null until set; create() skips the callback while it is null, and setting null again
         * disables it.
         */
        private OnCreateListener listener;

        /**
         * The context is handed straight to the platform builder, which uses it for theming and
         * for resolving the resource ids passed to the int overloads.
         */
        public AppCompatImpl(@NonNull final Context context) {

            mBuilder = new AlertDialog.Builder(context);
        }

        @Override
        public AlertDialogBuilder setTitle(final CharSequence title) {

            mBuilder.setTitle(title);
            return this;
        }

        @Override
        public AlertDialogBuilder setTitle(@StringRes final int titleStringId) {

            mBuilder.setTitle(titleStringId);
            return this;
        }

        @Override
        public AlertDialogBuilder setMessage(@StringRes final int messageStringId) {

            mBuilder.setMessage(messageStringId);
            return this;
        }

        @Override
        public AlertDialogBuilder setMessage(final CharSequence message) {

            mBuilder.setMessage(message);
            return this;
        }

        @Override
        public AlertDialogBuilder setPositiveButton(@StringRes final int textStringId,
                                                    final DialogInterface.OnClickListener listener) {

            // A null listener is passed through; the platform dialog still dismisses itself when
            // the button is pressed.
            mBuilder.setPositiveButton(textStringId, listener);
            return this;
        }

        @Override
        public AlertDialogBuilder setNegativeButton(@StringRes final int textStringId,
                                                    final DialogInterface.OnClickListener listener) {

            mBuilder.setNegativeButton(textStringId, listener);
            return this;
        }

        @Override
        public AlertDialogBuilder setCancelable(final boolean cancelable) {

            // When false, back presses and outside taps do not cancel the dialog, so the
            // OnCancelListener is not triggered by them.
            mBuilder.setCancelable(cancelable);
            return this;
        }

        @Override
        public AlertDialogBuilder setItems(final CharSequence[] items,
                                           @NonNull final DialogInterface.OnClickListener listener) {

            mBuilder.setItems(items, listener);
            return this;
        }

        @Override
        public AlertDialogBuilder setMultiChoiceItems(final CharSequence[] items,
                                                      final boolean[] checkedItems,
                                                      @NonNull final DialogInterface.OnMultiChoiceClickListener listener) {

            mBuilder.setMultiChoiceItems(items, checkedItems, listener);
            return this;
        }

        @Override
        public AlertDialogBuilder setSingleChoiceItems(final ListAdapter adapter,
                                                       final int checkedItem,
                                                       @NonNull final DialogInterface.OnClickListener listener) {

            mBuilder.setSingleChoiceItems(adapter, checkedItem, listener);
            return this;
        }

        @Override
        public AlertDialogBuilder setView(final View view) {

            mBuilder.setView(view);
            return this;
        }

        @Override
        public AlertDialogBuilder setAdapter(final ListAdapter adapter,
                                             @NonNull final DialogInterface.OnClickListener listener) {

            mBuilder.setAdapter(adapter, listener);
            return this;
        }

        @Override
        public AlertDialogBuilder setOnCancelListener(final DialogInterface.OnCancelListener onCancelListener) {

            mBuilder.setOnCancelListener(onCancelListener);
            return this;
        }

        @Override
        public AlertDialog create() {

            // The listener runs synchronously right after creation, while the dialog is not yet
            // shown.
            final AlertDialog dialog = mBuilder.create();
            if (listener != null) {
                listener.onCreate(dialog);
            }
            return dialog;
        }


        @Override
        public AlertDialogBuilder setOnCreateListener(final OnCreateListener onCreateListener) {

            // Kept here rather than on mBuilder because the platform builder has no creation
            // callback; create() reads it.
            this.listener = onCreateListener;
            return this;
        }
    }
}
