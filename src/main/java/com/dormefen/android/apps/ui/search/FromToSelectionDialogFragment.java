/*
 * Dialog where the user picks a from/to pair of reference data values for one min-max search
 * criterion. The pair goes to the parent that implements FromToSelectionCallbacks. createInstance
 * packs the criterion, reference type, title and preselected keys into arguments, and
 * onCreateDialog unpacks them and builds a FromToSpinnerWidget. The widget fills its lists from an
 * asynchronous reference data load and records each change, and OK reports the pair only when the
 * user actually changed it. Cancel dismisses without reporting.
 */
package com.dormefen.android.apps.ui.search;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.models.ReferenceData;
import com.dormefen.android.apps.models.SearchCriteria;
import com.dormefen.android.apps.ui.fragment.BaseDialogFragment;
import com.dormefen.android.apps.util.FragmentUtils;
import com.dormefen.android.apps.util.ReferenceDataUtil;
import com.dormefen.android.apps.widget.FromToSpinnerWidget;

public class FromToSelectionDialogFragment extends BaseDialogFragment
{
    public static interface FromToSelectionCallbacks
    {
        public void onFromToSelected(SearchCriteria.MinMaxCriteriaType criteriaType, String referenceDataType, ReferenceData from, ReferenceData to);
    }

    private static final String EXTRA_REFERENCE_TYPE = FromToSelectionDialogFragment.class.getName() + ".EXTRA_REFERENCE_TYPE";
    private static final String EXTRA_MIN_MAX_TYPE = FromToSelectionDialogFragment.class.getName() + ".EXTRA_MIN_MAX_TYPE";
    private static final String EXTRA_LABEL_ID = FromToSelectionDialogFragment.class.getName() + ".EXTRA_LABEL_ID";
    private static final String EXTRA_FROM_KEY = FromToSelectionDialogFragment.class.getName() + ".EXTRA_FROM_KEY";
    private static final String EXTRA_TO_KEY = FromToSelectionDialogFragment.class.getName() + ".EXTRA_TO_KEY";

    /**
     * The criterion type is stored as its ordinal and read back through values() in
     * onCreateDialog.
     */
    public static FromToSelectionDialogFragment createInstance(final SearchCriteria.MinMaxCriteriaType criteriaType, String referenceDataType, int labelResId, String fromKey, String toKey)
    {
        Bundle args = new Bundle();
        args.putString(EXTRA_REFERENCE_TYPE, referenceDataType);
        args.putInt(EXTRA_MIN_MAX_TYPE, criteriaType.ordinal());
        args.putInt(EXTRA_LABEL_ID, labelResId);
        args.putString(EXTRA_FROM_KEY, fromKey);
        args.putString(EXTRA_TO_KEY, toKey);

        FromToSelectionDialogFragment fragment = new FromToSelectionDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    ReferenceData mCurrentFrom;
    ReferenceData mCurrentTo;

    /**
     * Stays false until the widget reports a change, so pressing OK on the initial selection calls
     * nothing.
     */
    boolean mSelectionChanged = false;

    FromToSelectionCallbacks mListener;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        mListener = FragmentUtils.getParent(this, FromToSelectionCallbacks.class);
        // A host that does not implement the callbacks fails at attach time rather than when OK is
        // pressed.
        if (mListener == null)
            throw new IllegalArgumentException("host activity or fragment must implement " + FromToSelectionCallbacks.class.getName());
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        mListener = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Bundle bundle = getArguments();
        int labelId = bundle.getInt(EXTRA_LABEL_ID);
        final String referenceType = bundle.getString(EXTRA_REFERENCE_TYPE);
        final SearchCriteria.MinMaxCriteriaType criteriaType = SearchCriteria.MinMaxCriteriaType.values()[bundle.getInt(EXTRA_MIN_MAX_TYPE)];
        String fromKey = bundle.getString(EXTRA_FROM_KEY);
        String toKey = bundle.getString(EXTRA_TO_KEY);

        FromToSpinnerWidget fromTo = new FromToSpinnerWidget(getActivity());
        fromTo.setTag(criteriaType);
        fromTo.setOnSelectionChangedListener((from, to) ->
        {
            mCurrentTo = to;
            mCurrentFrom = from;
            mSelectionChanged = true;
        });

        // Both lists are filled from the same result and preselected by their own keys; until the
        // result arrives the widget has no entries.
        ReferenceDataUtil.getArrayListAsync(getActivity(), referenceType, true, result ->
        {
            fromTo.setFromData(result, fromKey);
            fromTo.setToData(result, toKey);
        });

        fromTo.setPadding(0, getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin), 0, 0);

        return getBaseActivity().getAlertDialogBuilder().setTitle(labelId).setView(fromTo)
                .setPositiveButton(R.string.ok, (DialogInterface dialog, int which) ->
                {
                    dialog.dismiss();

                    // Reports only after a change made while this dialog instance existed, and
                    // only while a parent is attached.
                    if (mListener != null && mSelectionChanged)
                        mListener.onFromToSelected(criteriaType, referenceType, mCurrentFrom, mCurrentTo);

                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss()).create();
    }
}
