package com.dormefen.android.apps.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.view.ViewCompat;
import androidx.customview.view.AbsSavedState;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.util.ViewUtils;

/**
 * A Material Design Expandable LinearLayout
 * It has a header view and a expanded view.
 * Use <code>setExpanded()</code> to expand/collapse the expanded view
 */
public class ExpandableLinearLayout extends LinearLayoutCompat {

    /**
     * Duration of the fade-in after the resize. ExpandAnimation uses its own 400 ms.
     */
    private final static int DURATION = 200;
    private boolean disabled;
    // indicate that there's a pending expansion task
    // in case the parent's <code>onMeasure</code> is not called yet, so the expanded view doesn't have a proper size
    // the parent's <code>onMeasure</code> will then measure the expanded view and execute this pending task
    private boolean hasPendingExpansion;
    private int expandedViewId;
    private int expandSwitchId;
    /**
     * Full size along the orientation, taken in onMeasure. It is 0 until the first measure pass,
     * which toggleExpansion reads as "not measured yet".
     */
    private int expandedViewSize;
    View expandedView;
    ImageView ivExpand;
    boolean expanded;
    // use default header layout
    boolean useDefaultHeader;
    private String headerCountText;
    private String headerTitleText;
    private TextView tvCount;

    /**
     * The listener for receiving notification when the expand/collapse status has changed
     */
    OnExpansionChangeListener listener;

    /**
     * Reads no attributes and skips init, so both ids stay 0 and no default header is built.
     */
    public ExpandableLinearLayout(Context context) {
        super(context);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        retrieveAttributes(context, attrs);
        init();
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        retrieveAttributes(context, attrs);
        init();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // find the switch view to turn on expansion
        // more item doesn't have header container hence find switch view this is required
        View expandSwitchView = findViewById(expandSwitchId);
        // find the expanded layout
        expandedView = findViewById(expandedViewId);
        // Without both views no click listener is installed, and only setExpanded can toggle.
        if (expandedView == null || expandSwitchView == null) {
            return;
        }
        if (!expanded) {
            // initialize size of the expanded view because onMeasure has not happened
            ViewGroup.LayoutParams lp = expandedView.getLayoutParams();
            // A collapsed start hides the content by giving it zero height.
            lp.height = 0;
            expandedView.setLayoutParams(lp);
        }
        // set expand listener to the switch view
        expandSwitchView.setOnClickListener(v -> {
            // The state flips before animating because toggleExpansion reads the field to pick a
            // direction.
            expanded = !expanded;
            toggleExpansion();
        });
    }

    /**
     * Restore state
     *
     * @param state Parcelable
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Any other state type goes straight to the superclass.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState ss = (SavedState) state;

        expanded = ss.expanded;
        // re-layout
        if (expanded) {
            // Restoring to expanded sets WRAP_CONTENT directly with no animation. Restoring to
            // collapsed sets zero height, also with no animation.
            ViewGroup.LayoutParams lp = expandedView.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            expandedView.setLayoutParams(lp);
        } else {
            ViewGroup.LayoutParams lp = expandedView.getLayoutParams();
            lp.height = 0;
            expandedView.setLayoutParams(lp);
        }
        if (useDefaultHeader) {
            ivExpand.setImageResource(expanded ? R.drawable.ic_expand_less_black : R.drawable.ic_expand_more_black);
        }
        // On restore the listener is called at once. A toggle calls it only when the animation
        // ends.
        if (listener != null) {
            listener.onExpansionChange(expanded);
        }
        super.onRestoreInstanceState(ss.getSuperState());
    }

    /**
     * Save state
     *
     * @return SavedState
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        // Only the expanded flag is saved. Disabled and the header texts come from attributes
        // again.
        return new SavedState(super.onSaveInstanceState(), expanded);
    }

    /**
     * Measure the width or height of the view depending of the orientation
     *
     * @param widthMeasureSpec  widthMeasureSpec
     * @param heightMeasureSpec heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measured with the parent's specs before super.onMeasure, so the full content size is
        // captured even while its layout height is 0 or mid-animation. Without an expanded view,
        // as from the context-only constructor, nothing is captured.
        if (expandedView != null) {
            expandedView.measure(widthMeasureSpec, heightMeasureSpec);
            if (getOrientation() == HORIZONTAL) {
                expandedViewSize = expandedView.getMeasuredWidth();
            } else {
                expandedViewSize = expandedView.getMeasuredHeight();
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs the deferred toggle once a size is known. If the size is still 0, the toggle stays
        // pending.
        if (hasPendingExpansion) {
            toggleExpansion();
        }

    }

    /**
     * You need to access the expandedView View
     *
     * @return view
     */
    public View getExpandedView() {
        return expandedView;
    }

    /**
     * Set status of the expanded view
     *
     * @param expanded boolean
     */
    public void setExpanded(boolean expanded) {
        // Always animates, even when the value is unchanged, because the animation starts from 0
        // or the full size and not from the current size.
        this.expanded = expanded;
        toggleExpansion();
    }

    /**
     * Set whether expansion is disabled
     *
     * @param disabled boolean
     */
    public void setDisabled(boolean disabled) {
        // Only the animation is skipped while disabled. setExpanded and clicks still change
        // expanded.
        this.disabled = disabled;
    }

    public void setHeaderCountText(final String headerCountText) {
        this.headerCountText = headerCountText;
        if (useDefaultHeader) {
            ViewUtils.initTextView(tvCount, headerCountText);
        }
    }

    /**
     * Set the listener to get notification on the expansion change
     *
     * @param listener OnExpansionChangeListener
     */
    public void setListener(OnExpansionChangeListener listener) {
        this.listener = listener;
    }

    void toggleExpansion() {
        if (disabled) {
            return;
        }
        // do not allow expansion to continue if the size information is not available
        if (expandedViewSize == 0) {
            // set pending expansion
            hasPendingExpansion = true;
            return;
        }
        // reset pending expansion
        hasPendingExpansion = false;
        ExpandAnimation ani;
        if (expanded) {
            // For example, with a 300 px size the height goes from 0 to 300 over 400 ms.
            ani = new ExpandAnimation(expandedView, 0, expandedViewSize, getOrientation());
        } else {
            ani = new ExpandAnimation(expandedView, expandedViewSize, 0, getOrientation());
        }

        // The content is hidden during the resize and fades back in over DURATION when it ends.
        expandedView.setAlpha(0);
        ani.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ViewCompat.animate(expandedView)
                        .alpha(1)
                        .setDuration(DURATION)
                        .start();
                if (listener != null) {
                    listener.onExpansionChange(expanded);
                }
                if (useDefaultHeader) {
                    ivExpand.setImageResource(expanded ? R.drawable.ic_expand_less_black : R.drawable.ic_expand_more_black);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        expandedView.requestLayout();
        expandedView.startAnimation(ani);
    }

    private void init() {
        // useDefaultHeader is set only by retrieveAttributes, so init must run after it.
        if (useDefaultHeader) {
            setOrientation(VERTICAL);
            inflate(getContext(), R.layout.header_arrow_down_layout, this);
            // The title and count ids come from the consumer.sg R class, while the layout and
            // header_expand come from the apps R class.
            TextView tvTitle = findViewById(com.eldelor.android.consumer.sg.R.id.header_title);
            ivExpand = findViewById(R.id.header_expand);
            tvCount = findViewById(com.eldelor.android.consumer.sg.R.id.header_count);

            if (!TextUtils.isEmpty(headerTitleText)) {
                tvTitle.setText(headerTitleText);
            }
            // Applies the count text read from attributes. tvCount must be found before this call.
            setHeaderCountText(headerCountText);
            // The default header replaces any expandSwitch attribute, so its container becomes the
            // tap target.
            expandSwitchId = R.id.header_container;
        }
    }

    private void retrieveAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(
                attrs, R.styleable.ExpandableLinearLayout, 0, 0);

        try {
            // These indexes are positions in the ExpandableLinearLayout styleable array: 0
            // disabled, 1 switch, 2 expanded, 3 expanded view, 4 count, 5 title, 6 default header.
            // They must follow that array's order.
            expanded = attributes.getBoolean(2, false);
            disabled = attributes.getBoolean(0, false);
            expandSwitchId = attributes.getResourceId(1, 0);
            expandedViewId = attributes.getResourceId(3, 0);
            useDefaultHeader = attributes.getBoolean(6, false);
            headerTitleText = attributes.getString(5);
            headerCountText = attributes.getString(4);
        } finally {
            attributes.recycle();
        }
    }

    /**
     * Listener interface
     */
    public interface OnExpansionChangeListener {
        void onExpansionChange(boolean state);
    }

    /**
     * Resizes a view's layout params step by step along one axis.
     */
    private static class ExpandAnimation extends Animation {
        private static final int DURATION = 400;
        private final View view;
        private final int startSize;
        private final int deltaSize;
        private final int orientation;

        ExpandAnimation(View v, int startSize, int endSize, int orientation) {
            this.view = v;
            this.startSize = startSize;
            deltaSize = endSize - startSize;
            this.orientation = orientation;
            setDuration(DURATION);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // For example, with start 300, end 0 and delta -300, the height is 150 at time 0.5.
            if (orientation == VERTICAL) {
                lp.height = (int) (startSize + deltaSize * interpolatedTime);
            } else {
                lp.width = (int) (startSize + deltaSize * interpolatedTime);
            }
            view.setLayoutParams(lp);
        }

        @Override
        public boolean willChangeBounds() {
            // Tells the animation system that the view's bounds change, so the parent redraws the
            // affected area.
            return true;
        }
    }

    private static class SavedState extends AbsSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>() {
                    @Override
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
        final boolean expanded;

        SavedState(Parcel source) {
            super(source);
            // 1 means expanded. The value must be read after the superclass state, in the same
            // order that writeToParcel writes it.
            expanded = source.readInt() == 1;
        }

        SavedState(Parcelable p, boolean isExpanded) {
            super(p);
            expanded = isExpanded;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(expanded ? 1 : 0);
        }
    }
}
