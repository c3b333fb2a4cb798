/*
 * Shows a multiple-choice list of reference-data rows of one type and reports the chosen set to a
 * parent listener. onAttach resolves the parent listener and the reference key from the arguments.
 * onCreateView wires the title, the done button and item clicks. onActivityCreated builds the
 * adapter and starts the loader; the loaded cursor is swapped into the adapter and used to check
 * the codes passed in EXTRA_ITEM. mSelection maps abbreviation to description, and each click
 * rebuilds an AutoSuggestItem from it for the listener.
 */
package com.dormefen.android.apps.ui.search;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.cursoradapter.widget.CursorAdapter;
import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.data.content.ReferenceDataModel;
import com.dormefen.android.apps.models.AutoSuggestItem;
import com.dormefen.android.apps.util.FragmentUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Fragment to choose from a list of select options. */
public class LocationOptionsFragment extends Fragment
        implements LoaderManager.LoaderCallbacks<Cursor> {

    /** Extras. */
    public static final String EXTRA_REFERENCE_KEY = LocationOptionsFragment.class.getName()
            + ".EXTRA_REFERENCE_KEY";
    /**
     * Carries an AutoSuggestItem whose values are abbreviation codes; preselect reads it after
     * each load to check the matching rows.
     */
    public static final String EXTRA_ITEM = LocationOptionsFragment.class.getName()
            + ".EXTRA_ITEM";

    /** Views. */
    View mButton;
    private ListView mListView;

    /** Components. */
    SelectionChangeListener mListener;
    CursorAdapter mAdapter;

    /** State. */
    String mReferenceKey;
    /**
     * Kept in step with the list's checked rows by toggleSelection, and emptied by clearSelection.
     */
    final ArrayMap<String, String> mSelection = new ArrayMap<>();

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        // Failing here at attach time lets the click handlers call mListener without a null check
        // while the fragment is attached.
        mListener = FragmentUtils.getParent(this, SelectionChangeListener.class);
        if (mListener == null) {
            throw new IllegalArgumentException(
                    "Parent must implement " + SelectionChangeListener.class.getName());
        }

        // Missing arguments and a missing key both become an empty string, so the string switches
        // in onCreateView never receive null (switching on a null String throws
        // NullPointerException).
        mReferenceKey = getArguments() != null ?
                getArguments().getString(EXTRA_REFERENCE_KEY) : "";
        if (mReferenceKey == null) {
            mReferenceKey = "";
        }
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater, final ViewGroup container, final Bundle state) {
        final View layout = inflater.inflate(
                R.layout.location_options_fragment, container, false);

        final String referenceType = mReferenceKey;

        // Set the text.
        final int resource;
        // Any key other than the estate key, including an empty one, gets the districts title.
        switch (referenceType) {
            case "RD_HDB_ESTATE":
                resource = R.string.hdb_estates;
                break;
            case "RD_DISTRICT_CODE":
            default:
                resource = R.string.districts;
                break;
        }
        ((TextView) layout.findViewById(R.id.text_view)).setText(resource);

        // Set the button action.
        mButton = layout.findViewById(R.id.done_button);
        mButton.setOnClickListener(
                (v) -> { mListener.onSelectionDone();
        });

        // Set up the list view.
        mListView = layout.findViewById(R.id.list_view);
        mListView.setOnItemClickListener(
                (parent, view, position, id) -> {
                    // The adapter returns its cursor already moved to this position, which is the
                    // row toggleSelection reads.
                    Cursor cursor = (Cursor) mAdapter.getItem(position);
                    if (cursor != null) {
                        toggleSelection(cursor);
                        AutoSuggestItem item = null;
                        // For keys other than these two, item stays null, so the listener gets
                        // null even when rows are selected.
                        switch (referenceType) {
                            case "RD_HDB_ESTATE":
                                item = AutoSuggestItem.fromHdbEstates(mSelection);
                                break;
                            case "RD_DISTRICT_CODE":
                                item = AutoSuggestItem.fromDistricts(mSelection);
                                break;
                        }
                        // An empty selection is reported as null rather than as an empty item.
                        mListener.onSelectionChange((!mSelection.isEmpty()) ? item : null);
                    }
                }
        );

        return layout;
    }

    @Override
    public void onActivityCreated(final Bundle state) {
        super.onActivityCreated(state);

        // The adapter starts with no cursor and shows rows only once onLoadFinished swaps one in;
        // it must be built after onCreateView because mListView is assigned there.
        mAdapter = new SimpleCursorAdapter(getActivity(),
                R.layout.simple_list_item_multiple_choice,
                null,
                new String[] {"description"},
                new int[] {android.R.id.text1},
                CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);

        mListView.setAdapter(mAdapter);

        // restartLoader drops any existing loader with id 0 and queries again with the current
        // mReferenceKey.
        LoaderManager.getInstance(this).restartLoader(0, null, this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached fragment no longer holds a reference to its parent.
        mListener = null;
    }

    /**
     * The id and bundle are ignored because this fragment runs a single loader.
     */
    @Override
    public Loader<Cursor> onCreateLoader(final int i, final Bundle bundle) {

        // Populate a list view of hdb estates / districts.
        return new CursorLoader(getActivity(),
                ReferenceDataModel.CONTENT_URI,
                null,
                "reference_data_type=?",
                new String[] { mReferenceKey },
                "description COLLATE NOCASE ASC");
    }

    @Override
    public void onLoadFinished(final Loader<Cursor> loader, final Cursor data) {
        // swapCursor hands back the old cursor without closing it, leaving its lifetime to the
        // loader.
        mAdapter.swapCursor(data);

        // Set the items that should have been previously selected.
        preselect(data);
    }

    @Override
    public void onLoaderReset(final Loader<Cursor> loader) {
        mAdapter.swapCursor(null);
    }

    /** Unselect all items and clear selection. */
    public void clearSelection() {
        // clearChoices alone does not redraw the visible checkmarks, so a layout pass is
        // requested.
        mListView.clearChoices();
        mListView.requestLayout();
        mSelection.clear();
    }

    /** Preselect items whose codes are present in the item passed as argument. */
    private void preselect(final Cursor cursor) {
        AutoSuggestItem item = getArguments().getParcelable(EXTRA_ITEM);
        // Returns without checking anything when there is no item, it has no values, or the cursor
        // has no rows.
        if (item == null || item.getValues() == null || item.getValues().length == 0
                || cursor == null || !cursor.moveToFirst()) {
            return;
        }

        List<String> items = new ArrayList<>(Arrays.asList(item.getValues()));

        // Preselect any pre-existing entries.
        do {
            String code = cursor.getString(cursor.getColumnIndexOrThrow(
                    "abbreviation"));
            // For example, values {"A","C"} against rows with abbreviations A, B, C check
            // positions 0 and 2 and add A and C to mSelection.
            if (items.contains(code)) {
                mListView.setItemChecked(cursor.getPosition(), true);
                // Guards against toggling off a code that is already selected, as happens when the
                // loader delivers again; preselect never notifies the listener.
                if (!mSelection.containsKey(code)) {
                    toggleSelection(cursor);
                }
            }
        } while (cursor.moveToNext());
    }

    /**
     * Reads the row at the cursor's current position, so callers must position the cursor first;
     * the same code toggles its entry in or out.
     */
    void toggleSelection(final Cursor cursor) {
        String code = cursor.getString(cursor.getColumnIndexOrThrow(
                "abbreviation"));
        String name = cursor.getString(cursor.getColumnIndexOrThrow(
                "description"));
        if (mSelection.containsKey(code)) {
            mSelection.remove(code);
        } else {
            mSelection.put(code, name);
        }
    }
}
