/*
 * Shows a cursor-backed multi-choice dialog behind a spinner-like view. The dialog's rows carry
 * abbreviation and description columns. The selection map passed in is edited in place: keys are
 * abbreviations and values are descriptions. Each swapped-in cursor rebuilds the checked row
 * positions from that map. A click builds a new dialog list restored from those positions, and
 * closing the dialog by OK or by cancel refreshes the joined label and notifies the listener.
 */
package com.dormefen.android.apps.ui.search;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.collection.ArrayMap;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.util.StringUtils;
import com.dormefen.android.apps.widget.AlertDialogBuilder;

class ArrayDialogSpinner extends DialogSpinner {

	final MultiChoiceCursorAdapter mAdapter;

	ArrayDialogSpinner(AlertDialogBuilder builder, View view, int spinnerLabel,
			int dialogTitle, ArrayMap<String, String> selection) {
		super(builder, view, spinnerLabel, dialogTitle);

		mAdapter = new MultiChoiceCursorAdapter(mView.getContext(), selection);

		setText();

		view.setOnClickListener(v -> {

			final ListView list = new ListView(mView.getContext());
			list.setId(android.R.id.list);
			list.setDivider(null);
			list.setDividerHeight(0);
			list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
			list.setAdapter(mAdapter);
			// The list is created anew on every click, so the checked state kept in the adapter
			// must be copied onto it here.
			SparseBooleanArray checkedItems = mAdapter.mChecked;
			for (int i = 0; i < checkedItems.size(); i++) {
				list.setItemChecked(checkedItems.keyAt(i), checkedItems.valueAt(i));
			}

			list
				.setOnItemClickListener((parent, view1, position, id) -> mAdapter.toggle(position));

			mBuilder.setTitle(mDialogTitle).setView(list)
				.setPositiveButton(android.R.string.ok, (d, which) -> setValues()).setOnCancelListener(d -> {
				// cancelling also applies the current selection
				setValues();
				d.dismiss();
			}).create().show();
		});
	}

	@Override
	public void swapCursor(Cursor cursor) {
		mAdapter.swapCursor(cursor);

		// enable/disable views
		boolean enabled = (cursor != null && cursor.getCount() > 0);
		mView.setEnabled(enabled);
		mLabelTextView.setEnabled(enabled);
		mSpinnerTextView.setEnabled(enabled);

		// Losing the cursor also drops the selection; a new cursor keeps it and only redraws the
		// text.
		if (cursor == null) {
			clearSelection();
		} else {
			setText();
		}
	}

	@Override
	public void clearSelection() {
		mAdapter.mSelection.clear();
		// mChecked is first assigned in swapCursor, so it is still null until a cursor has been
		// swapped in.
		if (mAdapter.mChecked != null) {
			mAdapter.mChecked.clear();
		}
		setText();
	}

	void setValues() {
		setText();
		if (mListener != null) {
			mListener.onSelectionChanged();
		}
	}

	private void setText() {
		// All selected descriptions are joined with ", ". An empty map gives empty text, so the
		// spinner falls back to its label.
		String text = StringUtils.join(", ", mAdapter.mSelection.values());
		if (TextUtils.isEmpty(text)) {
			mSpinnerTextView.setText(mSpinnerLabel);
		} else {
			mSpinnerTextView.setText(text);
		}
	}

	private static class MultiChoiceCursorAdapter extends SimpleCursorAdapter {

		ArrayMap<String, String> mSelection;
		/**
		 * Maps cursor row positions to checked flags. It is rebuilt on every swap, so positions
		 * always refer to the current cursor.
		 */
		private SparseBooleanArray mChecked;

		public MultiChoiceCursorAdapter(Context context, ArrayMap<String, String> selection) {
			super(context, R.layout.dialog_multichoice_list_item, null, new String[] { "description" },
					new int[] { android.R.id.text1 }, FLAG_REGISTER_CONTENT_OBSERVER);

			mSelection = selection;
		}

		@Override
		public Cursor swapCursor(Cursor c) {
			// The row count is only a capacity hint. Every row starts unchecked unless its
			// abbreviation is already in the selection.
			mChecked = new SparseBooleanArray(c != null ? c.getCount() : 0);

			// The scan is skipped when nothing is selected or the cursor is null or empty, since
			// moveToFirst fails on an empty cursor.
			if (!mSelection.isEmpty() && c != null && c.moveToFirst()) {
				do {
					String abbreviation = c.getString(c.getColumnIndexOrThrow("abbreviation"));
					if (mSelection.containsKey(abbreviation)) {
						mChecked.put(c.getPosition(), true);
					}
				} while (c.moveToNext());
			}
			return super.swapCursor(c);
		}

		/**
		 * Flips the row's checked flag and adds or removes its abbreviation-to-description entry,
		 * keeping the flag and the map in step.
		 */
		private void toggle(int position) {
			mChecked.put(position, !mChecked.get(position));
			// getItem returns the adapter's cursor moved to this position, so its columns are read
			// for that row.
			Cursor c = (Cursor) getItem(position);
			String key = c.getString(c.getColumnIndexOrThrow("abbreviation"));
			String value = c.getString(c.getColumnIndexOrThrow("description"));

			if (mSelection.containsKey(key)) {
				mSelection.remove(key);
			} else {
				mSelection.put(key, value);
			}
		}
	}
}
