/*
 * AppCompatButton that shows each word of its label with the first letter upper-cased, instead of
 * all-caps button text. Both constructors turn off all-caps and install
 * CapWordsTransformationMethod. That method rebuilds only the displayed text; the text stored in
 * the view stays unchanged.
 */
package com.dormefen.android.apps.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.dormefen.android.apps.util.StringUtils;

/**
 * Custom button to override transformation method.
 */
public class Button extends AppCompatButton {

    public Button(final Context context, final AttributeSet attrs) {

        super(context, attrs);

        overrideTransformation();
    }

    public Button(final Context context, final AttributeSet attrs, final int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        overrideTransformation();
    }

    private void overrideTransformation() {

        // All-caps is switched off before the custom method is set, because switching all-caps off
        // also resets the transformation method and would discard one set earlier.
        setSupportAllCaps(false);
        setTransformationMethod(new CapWordsTransformationMethod());
    }

    /**
     * Implementation of TransformationMethod which replaces text in a text view with cap words.
     */
    private static class CapWordsTransformationMethod implements TransformationMethod {

        CapWordsTransformationMethod() {}

        @Override
        public CharSequence getTransformation(@Nullable final CharSequence source, final View v) {

            if (source == null) {

                return null;
            }

            // Words are split on the whitespace pattern \s+ and later joined with single spaces,
            // so runs of spaces, tabs or newlines in the label become one space.
            final String[] words = StringUtils.split(source.toString(), "\\s+");

            for (int i = 0; i < words.length; i++) {

                // Empty pieces, such as one left by leading whitespace, are skipped so charAt(0)
                // is never called on an empty string.
                if (!TextUtils.isEmpty(words[i])) {

                    // Only the first character is upper-cased and the rest is kept as is, so
                    // "hELLO world" is shown as "HELLO World".
                    final String firstLetter = Character.
                            toUpperCase(words[i].charAt(0)) + words[i].substring(1);

                    words[i] = firstLetter;
                }
            }

            return StringUtils.join(" ", words);
        }

        @Override
        public void onFocusChanged(final View view,
                                   final CharSequence sourceText,
                                   final boolean focused,
                                   final int direction,
                                   final Rect previouslyFocusedRect) {}
    }
}
