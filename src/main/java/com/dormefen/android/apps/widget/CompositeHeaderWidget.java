/*
 * Builds a vertical layout whose first child is an inflated header row and shows a header string
 * in that row's text view. The string comes from an XML attribute at construction and can be
 * replaced later through setHeaderText.
 */
package com.dormefen.android.apps.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormefen.android.apps.R;

public class CompositeHeaderWidget extends LinearLayout {
    private String mHeaderText;
    private TextView mHeaderTextView;

    public CompositeHeaderWidget(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        setOrientation(LinearLayout.VERTICAL);
        // Index 0 keeps the header first: children declared in XML are added only after this
        // constructor returns, so they land below it.
        addView(inflater.inflate(R.layout.composite_header, this, false), 0);

        mHeaderTextView = findViewById(android.R.id.text1);
        // The header text takes this layout's left and right padding, which super has already read
        // from XML, so it lines up with the content below it.
        mHeaderTextView.setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);

        int padding = getResources().getDimensionPixelSize(R.dimen.padding_text);
        LinearLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, padding);
        mHeaderTextView.setLayoutParams(layoutParams);

        TypedArray a = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.CompositeTextWidget, 0, 0);
        try {
            // header text attribute of CompositeTextWidget
            mHeaderText = a.getString(2);
        } finally {
            a.recycle();
        }

        mHeaderTextView.setText(mHeaderText);
    }

    public void setHeaderText(String headerText) {
        mHeaderText = headerText;
        mHeaderTextView.setText(headerText);
    }
}
