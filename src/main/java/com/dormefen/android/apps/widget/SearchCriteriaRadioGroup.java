/*
 * Linear layout that accepts only SearchCriteriaRadioButton children and lets any number of them
 * be checked, tracking their ids in a set and reporting their string values to one listener. After
 * inflation it builds a map from child id to button value; check() and value lookups work only
 * through ids in that map. A hierarchy listener installed at init attaches a tracker to each added
 * button, and the tracker updates the set and notifies. clearCheck mutes the tracker while it
 * unchecks buttons and then sends a single notification.
 */
package com.dormefen.android.apps.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Widget group to group {@link SearchCriteriaRadioButton} views.
 * <p/>
 * It manages the selected radio button view for its children.
 * <p/>
 */
public class SearchCriteriaRadioGroup extends LinearLayout {

    private OnValueChangedListener mOnValueChangedListener;

    /**
     * Live set of checked child ids, returned directly by getCheckedRadioButtonIds.
     */
    private Set<Integer> mCheckedIds;

    /**
     * Filled only in onFinishInflate, so a button added after inflation is not in it: check()
     * ignores its id and notifications leave out its value.
     */
    private Map<Integer, String> mResourceStringMap = new HashMap<>();

    /**
     * True only while clearCheck runs; CheckedStateTracker ignores events while it is set.
     */
    boolean mProtectFromCheckedChange = false;

    final CompoundButton.OnCheckedChangeListener mChildOnCheckedChangeListener = new CheckedStateTracker();

    private final PassThroughHierarchyChangeListener mPassThroughListener = new PassThroughHierarchyChangeListener();

    /**
     * <p/>This listener will be called whenever the checked state of any of the children changes.
     */
    public interface OnValueChangedListener {

        /**
         * Called when the checked state of a radio button in a group has changed.
         *
         * @param values The values of all radio buttons that are currently checked.
         */
        void onValueChanged(List<String> values);
    }

    public SearchCriteriaRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mCheckedIds = new HashSet<>();

        // Calls super because this class's own override only stores an outside listener inside the
        // pass-through.
        super.setOnHierarchyChangeListener(mPassThroughListener);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        generateMap();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);

        if (!(child instanceof SearchCriteriaRadioButton)) {
            throw new IllegalArgumentException(
                "SearchCriteriaRadioGroup can only have SearchCriteriaRadioButton as child");
        }
        SearchCriteriaRadioButton button = (SearchCriteriaRadioButton) child;
        // A button checked in XML raises no checked-change event, so it is recorded here and a
        // notification is sent.
        if (button.isChecked()) {
            changeCheckedId(button.getId(), true);
        }
    }

    /**
     * Only checks the button, never unchecks the others; the button's wrapper then reaches
     * CheckedStateTracker, which adds the id and notifies.
     */
    public void check(int id) {
        if (!mResourceStringMap.containsKey(id)) {
            return;
        }
        setCheckedStateForView(id, true);
    }

    void changeCheckedId(int id, boolean isChecked) {
        if (isChecked) {
            mCheckedIds.add(id);
        } else {
            mCheckedIds.remove(id);
        }
        notifyValueChangeListener();
    }

    /**
     * Unchecking inside the loop would otherwise make the tracker remove ids from the set being
     * iterated, and it would send one notification per button. With the flag set, two checked
     * buttons give one notification with an empty list.
     */
    public void clearCheck() {
        mProtectFromCheckedChange = true;
        for (int checkedId : mCheckedIds) {
            setCheckedStateForView(checkedId, false);
        }
        mCheckedIds.clear();
        notifyValueChangeListener();
        mProtectFromCheckedChange = false;
    }

    private void notifyValueChangeListener() {
        if (mOnValueChangedListener != null) {
            List<String> keys = new ArrayList<>();
            // Values come in HashSet order, not child order.
            for (int checkedId : mCheckedIds) {
                if (mResourceStringMap.containsKey(checkedId)) {
                    keys.add(mResourceStringMap.get(checkedId));
                }
            }
            mOnValueChangedListener.onValueChanged(keys);
        }
    }

    private void setCheckedStateForView(int viewId, boolean checked) {
        // findViewById searches this group's subtree; an id that belongs to some other view type
        // is ignored.
        View checkedView = findViewById(viewId);
        if (checkedView instanceof SearchCriteriaRadioButton) {
            ((SearchCriteriaRadioButton) checkedView).setChecked(checked);
        }
    }

    /**
     * Throws for a child that is not a button or has no id; if two children share an id, the later
     * child's value replaces the earlier one.
     */
    private void generateMap() {
        for (int index = 0, size = getChildCount(); index < size; index++) {
            View v = getChildAt(index);
            if (!(v instanceof SearchCriteriaRadioButton)) {
                throw new InflateException(
                    "SearchCriteriaRadioGroup can only have SearchCriteriaRadioButton as child");
            }

            if (v.getId() == View.NO_ID) {
                throw new InflateException("SearchCriteriaRadioGroup children should have an id");
            }

            SearchCriteriaRadioButton radioButton = (SearchCriteriaRadioButton) v;
            mResourceStringMap.put(v.getId(), radioButton.getValue());
        }
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        mOnValueChangedListener = listener;
    }

    private Integer getCheckedId(String value) {
        if (value == null) {
            return null;
        }

        // The match ignores case, so "price" finds a button whose value is "PRICE"; if several
        // buttons match, HashMap order decides which one is returned.
        for (Map.Entry<Integer, String> entry : mResourceStringMap.entrySet()) {
            if (entry != null && value.equalsIgnoreCase(entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Sets checked radio button based on the corresponding
     * {@link com.dormefen.android.apps.widget.SearchCriteriaRadioButton}'s value.
     */
    public void setCheckedValue(String value) {
        // A null or unknown value changes nothing.
        Integer checkedId = getCheckedId(value);
        if (checkedId != null) {
            check(checkedId);
        }
    }

    public Set<Integer> getCheckedRadioButtonIds() {
        return mCheckedIds;
    }

    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        // Stored in the pass-through instead of being installed, so the group's own hooking of
        // children stays in place.
        mPassThroughListener.mOnHierarchyChangeListener = listener;
    }

    private class CheckedStateTracker implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (mProtectFromCheckedChange) {
                return;
            }
            changeCheckedId(buttonView.getId(), isChecked);
        }
    }

    private class PassThroughHierarchyChangeListener implements OnHierarchyChangeListener {

        ViewGroup.OnHierarchyChangeListener mOnHierarchyChangeListener;

        PassThroughHierarchyChangeListener() {
        }

        public void onChildViewAdded(View parent, View child) {
            // Hooks direct children only, then forwards the event to any outside listener.
            if (parent == SearchCriteriaRadioGroup.this && child instanceof SearchCriteriaRadioButton) {
                ((SearchCriteriaRadioButton) child).setOnCheckedChangeWidgetListener(mChildOnCheckedChangeListener);
            }

            if (mOnHierarchyChangeListener != null) {
                mOnHierarchyChangeListener.onChildViewAdded(parent, child);
            }
        }

        public void onChildViewRemoved(View parent, View child) {
            if (parent == SearchCriteriaRadioGroup.this && child instanceof SearchCriteriaRadioButton) {
                ((SearchCriteriaRadioButton) child).setOnCheckedChangeWidgetListener(null);
            }

            if (mOnHierarchyChangeListener != null) {
                mOnHierarchyChangeListener.onChildViewRemoved(parent, child);
            }
        }
    }
}
