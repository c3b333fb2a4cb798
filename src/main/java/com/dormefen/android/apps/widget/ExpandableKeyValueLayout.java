/*
 * Builds a vertical, animated list of label/value rows. Each addItem call inflates one row,
 * optionally with a third tag text, makes it visible and inserts it at the running index
 * totalVisibleItems. That index keeps added rows in call order, ahead of any other children.
 * removeAllViews clears everything and resets the index. Rows whose value is empty are skipped
 * unless empty values are allowed.
 */
package com.dormefen.android.apps.widget;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dormefen.android.apps.R;

public class ExpandableKeyValueLayout extends LinearLayoutCompat {

    /**
     * Index where the next row is inserted; only addItem raises it and only removeAllViews resets
     * it. Example: with two children from XML and no rows, the first row goes to index 0 and the
     * second to 1, and the XML children shift to indexes 2 and 3.
     */
    int totalVisibleItems = 0;
    /**
     * Stays true only when the view is built from code; both XML constructors overwrite it from
     * the styled attribute, which defaults to false.
     */
    private boolean allowEmptyValue = true;

    public ExpandableKeyValueLayout(Context context) {
        super(context);
        init();
    }

    public ExpandableKeyValueLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        retrieveCustomAttributes(attrs);
        init();
    }

    public ExpandableKeyValueLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        retrieveCustomAttributes(attrs);
        init();
    }

    /**
     * keyId is a string resource for the label, while value is shown as given; TextUtils.isEmpty
     * treats null and zero-length values alike.
     */
    public void addItem(final int keyId, final CharSequence value) {
        if (!allowEmptyValue && TextUtils.isEmpty(value)) {
            return;
        }
        final View item = inflateItem(keyId, value);
        item.setVisibility(View.VISIBLE);
        addView(item, totalVisibleItems++);
    }

    public void addItem(final int keyId, final CharSequence value, final int tagId) {
        if (!allowEmptyValue && TextUtils.isEmpty(value)) {
            return;
        }
        final View item = inflateItemWithTag(keyId, value, tagId);
        item.setVisibility(View.VISIBLE);
        addView(item, totalVisibleItems++);
    }

    public void setAllowEmptyValue(boolean allowEmptyValue) {
        this.allowEmptyValue = allowEmptyValue;
    }

    private View inflateItem(final int keyId, final CharSequence value) {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with attachToRoot false, so the row gets this layout's params but is attached
        // later by addView at the chosen index.
        final View view = inflater.inflate(R.layout.listing_name_value_item, this, false);
        final TextView tvName = view.findViewById(R.id.name);
        tvName.setText(keyId);
        final TextView tvValue = view.findViewById(R.id.value);
        tvValue.setText(value);

        return view;
    }

    private View inflateItemWithTag(final int keyId, final CharSequence value, final int tagId) {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        final View view = inflater.inflate(R.layout.listing_name_value_tag_item, this, false);
        final TextView tvName = view.findViewById(R.id.name);
        tvName.setText(keyId);
        final TextView tvValue = view.findViewById(R.id.value);
        tvValue.setText(value);
        final TextView tvTag = view.findViewById(R.id.tag);
        tvTag.setText(tagId);

        return view;
    }

    private void retrieveCustomAttributes(AttributeSet attrs) {
        Resources.Theme theme = getContext().getTheme();
        TypedArray typedArray = theme.obtainStyledAttributes(attrs, R.styleable.ExpandableKeyValueLayout, 0, 0);

        try {
            // Reads the styleable's first attribute; when it is absent, empty values are rejected.
            allowEmptyValue = typedArray.getBoolean(0, false);
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        totalVisibleItems = 0;
    }

    private void init() {
        setOrientation(VERTICAL);
        // Animates rows as they are added or removed.
        LayoutTransition layoutTransition = new LayoutTransition();
        setLayoutTransition(layoutTransition);
    }
}
