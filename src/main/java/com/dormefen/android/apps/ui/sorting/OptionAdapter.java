package com.dormefen.android.apps.ui.sorting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Single-choice list of filter options, each row showing its option's title.
 */
public class OptionAdapter extends ArrayAdapter<OptionManager.OptionItem> {

    public OptionAdapter(Context context, List<OptionManager.OptionItem> options) {
        super(context, android.R.layout.simple_list_item_single_choice, options);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        OptionManager.OptionItem item = getItem(position);
        view.setText(item != null ? item.getTitle() : null);
        return view;
    }
}
