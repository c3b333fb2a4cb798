/*
 * Abstract base for a spinner-like row whose choices appear in a dialog. It holds the dialog
 * builder, the row view with its spinner text and label children, the resource ids of the label
 * and the dialog title, and an optional listener for selection changes. Subclasses provide
 * clearing and the handling of cursor data.
 */
package com.dormefen.android.apps.ui.search;

import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.widget.AlertDialogBuilder;

public abstract class DialogSpinner
{
    /**
     * Column names requested for the cursor that a subclass receives in swapCursor.
     */
    public static final String[] LOADER_PROJECTION =
        {
            "_id",
            "abbreviation",
            "description",
        };

    protected final AlertDialogBuilder mBuilder;

    protected final View mView;
    protected final TextView mSpinnerTextView;

    protected final View mLabelTextView;
    protected final int mSpinnerLabel;
    protected final int mDialogTitle;

    /**
     * Null until setSelectionChangeListener is called.
     */
    protected SelectionChangeListener mListener;

    public interface SelectionChangeListener
    {
        public void onSelectionChanged();
    }

    abstract public void clearSelection();

    abstract public void swapCursor(Cursor cursor);

    /**
     * The row view must contain children with the spinner and label ids; if it does not, the
     * matching fields are null.
     */
    DialogSpinner(AlertDialogBuilder builder, View view, int label, int dialog)
    {
        mBuilder = builder;
        mView = view;

        mSpinnerTextView = (TextView) view.findViewById(R.id.spinner);
        mLabelTextView = view.findViewById(R.id.label);

        mSpinnerLabel = label;
        mDialogTitle = dialog;
    }

    public void setSelectionChangeListener(SelectionChangeListener listener)
    {
        mListener = listener;
    }
}
