/*
 * A LinearLayout that shows or hides one child, the expanded view, by animating its width
 * (horizontal orientation) or height (otherwise) between 0 and its measured size when a switch
 * child is clicked. XML attributes set the starting state, the ids of the switch and the expanded
 * view, and whether to inflate a default header with a title, a count and an arrow icon. Each
 * onMeasure records the expanded view's natural size. toggleExpansion waits until that size is
 * nonzero, flagging itself as pending so the next measure pass replays it. The expanded flag
 * survives recreation through SavedState, and the listener hears of each change when the animation
 * ends.
 */
package com.dormefen.android.apps.widget;

import android.annotation.SuppressLint;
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

public class ExpandableLinearLayout1 extends LinearLayoutCompat {
    /**
     * Fade-in duration in milliseconds, used after expanding from zero size; separate from the 400
     * ms size animation.
     */
    private static final int DURATION = 200;
    ImageView ivExpand;
    View expandedView;

    boolean expanded;
    /**
     * Expanded state at the previous animation; comparing it with expanded means the view is faded
     * to alpha 0 only when the state actually flips.
     */
    boolean expandedOld;
    private int expandedViewId;
    /**
     * Natural size of the expanded view, taken from each onMeasure; it stays 0 until the first
     * measure, and toggleExpansion treats that as "not ready yet".
     */
    private int expandedViewSize;
    /**
     * Size the view had when it last finished expanding, reset to 0 after a collapse; it is the
     * start of the next expand animation, and a 0 here triggers the fade-in.
     */
    private int expandedViewSizeOld;
    private int expandSwitchId;

    private String headerCountText;
    private String headerTitleText;
    private TextView tvCount;

    OnExpansionChangeListener listener;
    /**
     * Set when a toggle arrives before any measure; cleared once the animation is actually
     * started.
     */
    private boolean hasPendingExpansion;
    boolean useDefaultHeader;
    private boolean disabled;

    public ExpandableLinearLayout1(Context context) {
        super(context);
    }

    public ExpandableLinearLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before init, because init uses useDefaultHeader and the header
        // texts and may replace expandSwitchId.
        retrieveAttributes(context, attrs);
        init();
    }

    public ExpandableLinearLayout1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        retrieveAttributes(context, attrs);
        init();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Both ids come from attributes, or from the default header for the switch; if either view
        // is missing, no click handler is attached and the layout never toggles from clicks.
        View switchView = findViewById(expandSwitchId);
        expandedView = findViewById(expandedViewId);

        if (expandedView == null || switchView == null) {
            return;
        }

        // Starting collapsed means a size of 0 before the first layout: the width in horizontal
        // orientation, the height otherwise.
        if (!expanded) {
            setExpandedViewSize(0);
        }

        switchView.setOnClickListener(v -> toggle());
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // States not produced by this class go to super unchanged.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState ss = (SavedState) state;
        expanded = ss.expanded;
        // Restoring applies the size at once with no animation: WRAP_CONTENT lets the view take
        // its natural size. Header and listener are updated immediately rather than after an
        // animation end.
        setExpandedViewSize(expanded ? ViewGroup.LayoutParams.WRAP_CONTENT : 0);
        if (useDefaultHeader) {
            ivExpand.setImageResource(expanded ? R.drawable.ic_expand_less_black : R.drawable.ic_expand_more_black);
        }
        if (listener != null) {
            listener.onExpansionChange(expanded);
        }
        super.onRestoreInstanceState(ss.getSuperState());
    }

    /** Sets the expanded view's width in horizontal orientation, its height otherwise. */
    private void setExpandedViewSize(int size) {
        // Edits the view's existing layout params in place, so expandedView must already be found.
        ViewGroup.LayoutParams layoutParams = expandedView.getLayoutParams();
        if (getOrientation() == HORIZONTAL) {
            layoutParams.width = size;
        } else {
            layoutParams.height = size;
        }
        expandedView.setLayoutParams(layoutParams);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return new SavedState(super.onSaveInstanceState(), expanded);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (expandedView != null) {
            // Measuring with the parent's specs rather than the child's own params gives its
            // natural size even while its layout params hold 0.
            expandedView.measure(widthMeasureSpec, heightMeasureSpec);
            if (getOrientation() == HORIZONTAL) {
                expandedViewSize = expandedView.getMeasuredWidth();
            } else {
                expandedViewSize = expandedView.getMeasuredHeight();
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replays a toggle that was deferred because no size had been measured yet.
        if (hasPendingExpansion) {
            toggleExpansion();
        }
    }

    public View getExpandedView() {
        return expandedView;
    }

    /**
     * Animates toward the given state even if it equals the current one; in that case expandedOld
     * matches, so the view is not faded out.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        toggleExpansion();
    }

    public void setDisabled(boolean disabled) {
        // When disabled, toggle, setExpanded and the pending replay in onMeasure all do nothing.
        this.disabled = disabled;
    }

    public void setHeaderCountText(final String text) {
        headerCountText = text;
        if (useDefaultHeader) {
            // Without the default header there is no count view, so the text is only stored.
            ViewUtils.initTextView(tvCount, text);
        }
    }

    public void setListener(OnExpansionChangeListener listener) {
        this.listener = listener;
    }

    public void toggle() {
        if (disabled) {
            return;
        }
        expanded = !expanded;
        toggleExpansion();
    }

    private void toggleExpansion() {
        if (disabled) {
            return;
        }
        // A size of 0 means no measure has happened yet, so the work is deferred to onMeasure.
        if (expandedViewSize == 0) {
            hasPendingExpansion = true;
            return;
        }
        hasPendingExpansion = false;

        final Animation a;
        if (expanded) {
            // Expanding runs from the last expanded size, 0 after a collapse, to the measured
            // size; collapsing runs from the measured size to 0. Example: measured 300 px and
            // collapsed gives 0 to 300; collapsing then gives 300 to 0.
            a = new ExpandAnimation(expandedView, expandedViewSizeOld, expandedViewSize, getOrientation());
        } else {
            a = new ExpandAnimation(expandedView, expandedViewSize, 0, getOrientation());
        }

        if (expandedOld != expanded) {
            // Content is hidden while its size changes and is faded back in at the end if it grew
            // from 0.
            expandedView.setAlpha(0f);
        }
        expandedOld = expanded;

        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // This reads the value from before this animation, so it is 0 when expanding from
                // a collapsed state, and the content fades back in over DURATION.
                if (expandedViewSizeOld == 0) {
                    ViewCompat.animate(expandedView).alpha(1f).setDuration(DURATION).start();
                }
                if (listener != null) {
                    listener.onExpansionChange(expanded);
                }
                if (useDefaultHeader) {
                    ivExpand.setImageResource(expanded ? R.drawable.ic_expand_less_black : R.drawable.ic_expand_more_black);
                }
                // Records where the next expand should start: the full size after expanding, 0
                // after collapsing.
                if (expanded) {
                    expandedViewSizeOld = expandedViewSize;
                } else {
                    expandedViewSizeOld = 0;
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        expandedView.requestLayout();
        // The size animation changes layout params on every frame, so layout is redone as it runs.
        expandedView.startAnimation(a);
    }

    private void init() {
        // The default header forces vertical orientation, inflates the header into this layout,
        // and makes its container the switch, overriding any switch id from attributes.
        if (useDefaultHeader) {
            setOrientation(VERTICAL);
            ViewGroup.inflate(getContext(), R.layout.header_arrow_down_layout, this);
            TextView title = findViewById(com.eldelor.android.consumer.sg.R.id.header_title);
            ivExpand = findViewById(R.id.header_expand);
            tvCount = findViewById(com.eldelor.android.consumer.sg.R.id.header_count);

            if (!TextUtils.isEmpty(headerTitleText)) {
                title.setText(headerTitleText);
            }

            // Routed through setHeaderCountText, which needs tvCount found just above.
            setHeaderCountText(headerCountText);
            expandSwitchId = R.id.header_container;
        }
    }

    @SuppressLint("CustomViewStyleable")
    private void retrieveAttributes(Context context, AttributeSet attrs) {
        // Values are read by position in the styleable array, so these indices must match the
        // order in which its attributes are declared.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLinearLayout, 0, 0);
        try {
            expanded = a.getBoolean(2, false);
            disabled = a.getBoolean(0, false);
            expandSwitchId = a.getResourceId(1, 0);
            expandedViewId = a.getResourceId(3, 0);
            useDefaultHeader = a.getBoolean(6, false);
            headerTitleText = a.getString(5);
            headerCountText = a.getString(4);
        } finally {
            // Recycled in finally so the TypedArray is returned even if a read throws.
            a.recycle();
        }
    }

    /**
     * Holds only the expanded flag, written as an int 1 or 0 after the superclass state.
     */
    private static class SavedState extends AbsSavedState {

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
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

        SavedState(Parcel in) {
            super(in);
            // The read order must mirror writeToParcel: super's data first, then the flag.
            expanded = (in.readInt() == 1);
        }

        SavedState(Parcelable superState, boolean expanded) {
            super(superState);
            this.expanded = expanded;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt((expanded ? 1 : 0));
        }
    }

    /**
     * Changes the view's height (vertical) or width (horizontal) linearly from startSize to
     * endSize over 400 ms, writing layout params on every frame.
     */
    private static class ExpandAnimation extends Animation {
        private static final int DURATION = 400;
        private final View view;
        private final int startSize;
        private final int deltaSize;
        private final int orientation;

        ExpandAnimation(View view, int startSize, int endSize, int orientation) {
            this.view = view;
            this.startSize = startSize;
            // deltaSize is negative when collapsing, for example 0 minus 300 gives -300.
            this.deltaSize = endSize - startSize;
            this.orientation = orientation;
            setDuration(DURATION);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (orientation == ExpandableLinearLayout1.VERTICAL) {
                // Example: start 300, delta -300, interpolatedTime 0.5 gives a height of 150; at
                // 1.0 it gives 0.
                layoutParams.height = (int) (startSize + deltaSize * interpolatedTime);
            } else {
                layoutParams.width = (int) (startSize + deltaSize * interpolatedTime);
            }
            view.setLayoutParams(layoutParams);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }

    /**
     * Called when an expand or collapse animation ends and when state is restored, with the new
     * expanded flag.
     */
    public interface OnExpansionChangeListener {
        void onExpansionChange(boolean expanded);
    }
}
