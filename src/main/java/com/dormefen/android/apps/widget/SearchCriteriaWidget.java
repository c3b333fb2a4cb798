/*
 * Compound view that inflates a layout into itself and shows a label and a value in two text
 * views, set from XML attributes or through the setters. Both constructors run init first, so the
 * text views exist before any setter uses them. The getters return the current text as a String.
 */
package com.dormefen.android.apps.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormefen.android.apps.R;

/**
 * Shows a search criteria label together with its value.
 * <p/>
 */
public class SearchCriteriaWidget extends LinearLayout {

    private TextView mLabel;

    private TextView mValue;

    public SearchCriteriaWidget(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);

        TypedArray attributeArray = context.obtainStyledAttributes(attrs, R.styleable.SearchCriteriaWidget);
        try {
            // Index 0 of the SearchCriteriaWidget styleable is the label and index 1 is the value
            // text.
            setLabel(attributeArray.getString(0));
            setText(attributeArray.getString(1));
        } finally {
            attributeArray.recycle();
        }
    }

    public SearchCriteriaWidget(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflation is skipped if the inflater service is unavailable.
        if (inflater != null) {
            inflater.inflate(R.layout.search_criteria_widget, this);
        }
        // The label is the view with id text and the value is the view with id button in the
        // inflated layout.
        mLabel = (TextView) findViewById(R.id.text);
        mValue = (TextView) findViewById(R.id.button);
    }

    public void setLabel(String label) {
        mLabel.setText(label);
    }

    public String getLabel() {
        return mLabel.getText().toString();
    }

    public void setText(String value) {
        mValue.setText(value);
    }

    public String getText() {
        return mValue.getText().toString();
    }
}
