/*
 * RecyclerView adapter backed by a Cursor. The item count follows the cursor, swapping in a
 * different cursor refreshes every row, and getItem moves the one shared cursor to a row.
 */
package com.dormefen.android.apps.ui;

import android.database.Cursor;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewCursorAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    protected Cursor mCursor;

    @Override
    public int getItemCount() {
        return mCursor == null ? 0 : mCursor.getCount();
    }

    /**
     * The previous cursor is neither closed nor returned here, so its owner must close it.
     */
    public void swapCursor(Cursor cursor) {
        if (cursor != mCursor) {
            mCursor = cursor;
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the same cursor object each time, so a row must be read before getItem is called
     * again.
     */
    public Cursor getItem(int position) {
        if (mCursor != null && mCursor.moveToPosition(position)) {
            return mCursor;
        }

        return null;
    }
}
