/*
 * Single-choice spinner that opens a dialog list from a cursor. It writes the chosen abbreviation
 * and description into a selection map that the caller owns. The map is kept by reference and
 * cleared and refilled on each choice, and the label shows the joined selection values or the
 * spinner label when they are empty.
 */
package com.dormefen.android.apps.ui.search;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.text.TextUtils;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.util.StringUtils;
import com.dormefen.android.apps.widget.AlertDialogBuilder;

public class SingleDialogSpinner extends DialogSpinner {

    private final ArrayMap<String, String> mSelection;
    final SimpleCursorAdapter mAdapter;

    public SingleDialogSpinner(AlertDialogBuilder builder, View view, int labelResId,
                               int titleResId, final ArrayMap<String, String> selection) {
        super(builder, view, labelResId, titleResId);
        mSelection = selection;
        mAdapter = new SimpleCursorAdapter(mView.getContext(),
                R.layout.dialog_list_item, null,
                new String[]{"description"},
                new int[]{android.R.id.text1},
                SimpleCursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        setText();
        view.setOnClickListener(v -> {
            mBuilder
                    .setTitle(mDialogTitle)
                    .setAdapter(mAdapter, (dialog, which) -> {
                        setValue(which);
                        dialog.dismiss();
                    })
                    .create()
                    .show();
        });
    }

    @Override
    public void swapCursor(Cursor cursor) {
        // The new cursor gets an extra first row before reaching the adapter, and a null cursor is
        // passed through unchanged.
        mAdapter.swapCursor(cursor != null ? wrap(cursor) : null);
        // The enabled state uses the count of the cursor that was passed in, not the wrapped one,
        // which always has at least the extra row.
        final boolean enabled = cursor != null && cursor.getCount() > 0;
        mView.setEnabled(enabled);
        mLabelTextView.setEnabled(enabled);
        mSpinnerTextView.setEnabled(enabled);
        // Losing the cursor also clears the selection map, so the text falls back to the spinner
        // label.
        if (cursor == null) {
            clearSelection();
        }
    }

    @Override
    public void clearSelection() {
        mSelection.clear();
        setText();
    }

    private Cursor wrap(Cursor cursor) {
        MatrixCursor extras = new MatrixCursor(LOADER_PROJECTION);
        // The extra row has a null second column and the spinner label as its last value, so
        // picking the first position clears the choice.
        extras.addRow(new String[]{"-1", null,
                mSpinnerTextView.getResources().getString(mSpinnerLabel)});

        Cursor[] cursors = {extras, cursor};
        return new MergeCursor(cursors);
    }

    void setValue(int which) {
        if (!mAdapter.getCursor().moveToPosition(which)) return;
        final String abbreviation = mAdapter.getCursor().getString(
                mAdapter.getCursor().getColumnIndexOrThrow("abbreviation"));
        final String description = mAdapter.getCursor().getString(
                mAdapter.getCursor().getColumnIndexOrThrow("description"));
        mSelection.clear();
        // An empty or null abbreviation, as in the extra row, stores a null description so setText
        // shows the spinner label.
        mSelection.put(abbreviation, TextUtils.isEmpty(abbreviation) ? null : description);
        setText();

        if (mListener != null) {
            mListener.onSelectionChanged();
        }
    }

    private void setText() {
        // The values are joined with no separator; the map holds at most one entry after setValue.
        String str = StringUtils.join("", mSelection.values());
        if (TextUtils.isEmpty(str)) {
            mSpinnerTextView.setText(mSpinnerLabel);
        } else {
            mSpinnerTextView.setText(str);
        }
    }
}
