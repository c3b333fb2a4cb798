/*
 * Square image view that implements Checkable and paints an optional dim overlay and a check-mark
 * drawable over its image. The constructor reads the dim, position, check-mark and initial checked
 * attributes from the style. The checked flag feeds the drawable state through
 * onCreateDrawableState, and drawableStateChanged forwards that state to the check mark so a
 * state-list drawable can change its look. onDraw places the mark at a corner or the centre on
 * every draw, and setCheckable(false) clears the check and blocks further changes.
 */
package com.dormefen.android.apps.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.eldelor.android.R;

/**
 * Image view with a check mark drawn at a configurable position when checked.
 */
public class CheckedImageView extends AppCompatImageView implements Checkable {

    /**
     * Distance in raw pixels between the check mark and the view's edges for corner positions; it
     * is not scaled by screen density.
     */
    private static final int BASE_PADDING = 12;
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    private final boolean mDim;
    private final int mCheckMarkPosition;
    private final ColorDrawable mDimDrawable;

    private boolean mChecked;
    private boolean mCheckable = true;
    private int mCheckMarkWidth;
    private int mCheckMarkHeight;
    private Drawable mCheckMarkDrawable;

    public CheckedImageView(@NonNull final Context context) {

        this(context, null);
    }

    public CheckedImageView(@NonNull final Context context, @Nullable final AttributeSet attrs) {

        this(context, attrs, R.attr.checkedImageViewStyle);
    }

    public CheckedImageView(@NonNull final Context context,
                            @Nullable final AttributeSet attrs,
                            final int defStyle) {

        super(context, attrs, defStyle);

        final TypedArray attributes = context.obtainStyledAttributes(attrs,
                R.styleable.CheckedImageView, defStyle, 0);

        mDim = attributes.getBoolean(R.styleable.CheckedImageView_dim, false);
        // Defaults to 0, which falls through to the centred placement in onDraw.
        mCheckMarkPosition = attributes.getInt(R.styleable.CheckedImageView_checkMarkPosition, 0);

        // create check mark drawable
        setCheckMarkDrawable(attributes.getDrawable(R.styleable.CheckedImageView_checkMark));

        // set the initial checked state
        setChecked(attributes.getBoolean(R.styleable.CheckedImageView_checked, false));

        // release attributes typed array
        attributes.recycle();

        // Built after setChecked has already run, which is fine because refreshing the drawable
        // state never touches this overlay.
        mDimDrawable = new ColorDrawable(
                ContextCompat.getColor(getContext(), R.color.photo_overlay));
    }

    @Override
    public void setChecked(final boolean checked) {

        // While the view is not checkable, every checked change, including one from toggle(), is
        // ignored.
        if (!isCheckable()) {

            return;
        }

        if (mChecked != checked) {

            mChecked = checked;

            // Rebuilds the drawable state, so onCreateDrawableState adds or drops state_checked
            // and drawableStateChanged pushes the result to the check mark.
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {

        return mChecked;
    }

    @Override
    public void toggle() {

        setChecked(!mChecked);
    }

    @Override
    public int[] onCreateDrawableState(final int extraSpace) {

        // Extra room is reserved for state_checked so mergeDrawableStates has a free slot to write
        // into.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + CHECKED_STATE_SET.length);
        if (isChecked()) {

            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }

        return drawableState;
    }

    @Override
    protected void drawableStateChanged() {

        super.drawableStateChanged();

        if (mCheckMarkDrawable != null) {

            mCheckMarkDrawable.setState(getDrawableState());
            invalidate();
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The width spec is used for both dimensions, keeping the view square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onDraw(@NonNull final Canvas canvas) {

        super.onDraw(canvas);

        // Non-checkable views get no overlay. For checkable views the overlay and mark are drawn
        // whether checked or not, and the mark's look depends on its current drawable state.
        if (!isCheckable()) {

            return;
        }

        if (mDim) {

            mDimDrawable.setBounds(0, 0, getWidth(), getHeight());
            mDimDrawable.draw(canvas);
        }

        if (mCheckMarkDrawable == null) {

            return;
        }

        final int h = getHeight();
        final int w = getWidth();

        int top;
        int left;

        // 1: top-left, 2: top-right, 3: bottom-left, 4: bottom-right, otherwise centered.
        switch(mCheckMarkPosition) {
            case 1:
                left = BASE_PADDING; top = BASE_PADDING;
                break;
            case 3:
                left = BASE_PADDING; top = h - BASE_PADDING - mCheckMarkHeight;
                break;
            case 2:
                left = w - BASE_PADDING - mCheckMarkWidth; top = BASE_PADDING;
                break;
            case 4:
                // E.g. a 200x200 view with a 48x48 mark: left = 200 - 12 - 48 = 140 and top = 140,
                // so the mark spans 140 to 188 on both axes.
                left = w - BASE_PADDING - mCheckMarkWidth; top = h - BASE_PADDING - mCheckMarkHeight;
                break;
            default:
                // With the same sizes the centred case gives (200 - 48) / 2 = 76 for both left and
                // top.
                left = (w - mCheckMarkWidth) / 2; top = (h - mCheckMarkHeight) / 2;
        }

        final int bottom = top + mCheckMarkHeight;
        final int right = left + mCheckMarkWidth;

        mCheckMarkDrawable.setBounds(left, top, right, bottom);
        mCheckMarkDrawable.draw(canvas);
    }

    /**
     * Whether the checkmark will change with click.
     *
     * @param checkable to be marked checked.
     */
    public void setCheckable(final boolean checkable) {

        // mChecked is cleared directly rather than through setChecked, so the reset also happens
        // when the view is being made non-checkable.
        mChecked = false;
        mCheckable = checkable;

        refreshDrawableState();
    }

    private void setCheckMarkDrawable(final Drawable drawable) {

        if (drawable == null) {

            return;
        }


        // The callback lets the drawable request redraws of this view.
        drawable.setCallback(this);
        drawable.setVisible(getVisibility() == VISIBLE, false);
        // The checked state is applied before the intrinsic size is read, so the stored width and
        // height match the checked look of a state-list drawable; the real state is restored right
        // after.
        drawable.setState(CHECKED_STATE_SET);

        mCheckMarkWidth = drawable.getIntrinsicWidth();
        mCheckMarkHeight = drawable.getIntrinsicHeight();

        drawable.setState(getDrawableState());

        mCheckMarkDrawable = drawable;
    }

    private boolean isCheckable() {

        return mCheckable;
    }
}
