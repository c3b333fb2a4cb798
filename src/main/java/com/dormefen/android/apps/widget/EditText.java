/*
 * An AppCompat edit text that recolors every compound drawable to one color, read once when the
 * view is built from XML.
 */
package com.dormefen.android.apps.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.eldelor.android.R;

// tints the compound drawables with the drawableTint attribute, defaulting to the hint color
public class EditText extends AppCompatEditText {

    private final int mTint;

    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources.Theme theme = context.getTheme();
        TypedArray typedArray = theme.obtainStyledAttributes(attrs, R.styleable.EditText, 0, 0);

        try {
            mTint = typedArray.getColor(R.styleable.EditText_drawableTint, getCurrentHintTextColor());
        } finally {
            typedArray.recycle();
        }

        // TextView's constructor applies the XML drawables before mTint is assigned, so they are
        // set again here; this call passes through the overridden setCompoundDrawables and gets
        // the real tint.
        final Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(tint(left), tint(top), tint(right), tint(bottom));
    }

    /**
     * mutate gives the drawable its own state, so the filter does not recolor other views using
     * the same resource. SRC_IN keeps the drawable's alpha shape and fills it with mTint. Null
     * slots pass through unchanged.
     */
    private Drawable tint(Drawable drawable) {
        if (drawable != null) {
            drawable = drawable.mutate();
            drawable.setColorFilter(mTint, PorterDuff.Mode.SRC_IN);
        }
        return drawable;
    }
}
