/*
 * A full-screen dialog anchored to the top of the window lets the user pick a search location,
 * either by typing into a debounced auto-suggest list or by opening a child screen: a district or
 * estate options list, an MRT search, or a map picker. A ViewSwitcher shows the suggestion list as
 * child 0 and a child-fragment container as child 1. switchView moves to child 1 and pushes a
 * fragment onto the child back stack, and popBackStack unwinds it. Child screens report through
 * the selection and title-bar callbacks, which update the shared mSelectedItem and the edit field,
 * and final choices go to the parent ItemChangeListener before the dialog dismisses itself.
 */
package com.dormefen.android.apps.ui.search;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.http.AutoSuggestRequest;
import com.dormefen.android.apps.models.AutoSuggestItem;
import com.dormefen.android.apps.models.ISearchCriteriaLocation;
import com.dormefen.android.apps.ui.fragment.BaseDialogFragment;
import com.dormefen.android.apps.ui.map.GoogleMapWrapper;
import com.dormefen.android.apps.ui.search.mrt.fragments.MrtSearchFragment;
import com.dormefen.android.apps.util.FragmentUtils;

public class LocationSearchDialogFragment extends BaseDialogFragment implements SelectionChangeListener, SetTitleBarTextListener {
    public static final String EXTRA_REQUEST_TYPE = LocationSearchDialogFragment.class.getName() + ".EXTRA_REQUEST_TYPE";
    public static final String EXTRA_SELECTED_ITEM = LocationSearchDialogFragment.class.getName() + ".EXTRA_SELECTED_ITEM";
    private static final String STATE_SELECTED_ITEM = "state:selectedItem";
    private static final String STATE_CURRENT_TEXT = "state:currentText";
    private static final int TYPING_DELAY_MILLIS = 300;
    /**
     * The request type travels as its enum ordinal and is read back with values()[...] in
     * onCreateDialog. A null selectedItem starts the dialog on the suggestion list.
     */
    public static LocationSearchDialogFragment newInstance(int requestType, AutoSuggestItem selectedItem) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_REQUEST_TYPE, requestType);
        args.putParcelable(EXTRA_SELECTED_ITEM, selectedItem);
        LocationSearchDialogFragment fragment = new LocationSearchDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
    ViewSwitcher mViewSwitcher;
    AutoSuggestRequest.RequestType mRequestType;
    AutoSuggestAdapter mAdapter;
    CharSequence mCurrentText;
    /**
     * Deadline for the pending filter run, in wall-clock millis. Zero means no deadline is set;
     * the runnable resets it to zero when it fires.
     */
    long mFutureMillis = 0;
    final Handler mHandler = new Handler();
    /**
     * Clears the deadline, then filters the adapter with the latest text. It is run directly when
     * the field becomes empty and posted with a delay otherwise. It needs mAdapter, so it must not
     * run before onCreateView.
     */
    final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mFutureMillis = 0;
            mAdapter.getFilter().filter(mCurrentText);
        }
    };
    private TextView mToolbarTitle;
    private EditText mEditText;
    /**
     * Window dim amount as the dialog was first created, reapplied by switchView when the map is
     * shown.
     */
    private float mDimAmount;
    private ItemChangeListener mListener;
    private AutoSuggestItem mSelectedItem;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_ObroLio_Popup);
        // Attaching fails with IllegalArgumentException when no ItemChangeListener is found, so
        // the dialog cannot be hosted without one.
        mListener = FragmentUtils.getParent(this, ItemChangeListener.class);
        if (mListener == null) {
            throw new IllegalArgumentException("Parent should implement " + ItemChangeListener.class.getSimpleName());
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no argument this falls back to ResidentialSearch. The stored int must be a valid
        // RequestType ordinal.
        mRequestType = AutoSuggestRequest.RequestType.values()[getArguments().getInt(EXTRA_REQUEST_TYPE, AutoSuggestRequest.RequestType.ResidentialSearch.ordinal())];
        // On a fresh start the selection comes from the arguments; after recreation the saved
        // selection and typed text replace it.
        if (savedInstanceState == null) {
            mSelectedItem = getArguments().getParcelable(EXTRA_SELECTED_ITEM);
        } else {
            mSelectedItem = savedInstanceState.getParcelable(STATE_SELECTED_ITEM);
            mCurrentText = savedInstanceState.getCharSequence(STATE_CURRENT_TEXT);
        }
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Read before any later change so switchView can restore the original value.
        mDimAmount = dialog.getWindow().getAttributes().dimAmount;
        dialog.getWindow().setGravity(Gravity.TOP);
        boolean adjustSoftInput = true;
        // Items of these four types reopen a child screen in onCreateView, so the keyboard is not
        // forced visible for them.
        if (mSelectedItem != null) {
            switch (mSelectedItem.getObjectType()) {
                case ANDROID_DISTRICTS:
                case ANDROID_HDB_ESTATES:
                case ANDROID_MRT_SEARCH:
                case LOCATION:
                    adjustSoftInput = false;
                    break;
            }
        }
        if (adjustSoftInput) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        // Back is handled on key release through popBackStack. When it returns false, or for the
        // key-down event, the key falls through to the dialog's default back handling.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && popBackStack());
        return dialog;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The child back stack survives recreation but the switcher starts on child 0, so the
        // container is shown again when a child screen is still stacked.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            mViewSwitcher.setDisplayedChild(1);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Carries a permission grant from the result callback to onResume, where the child fragment
     * transaction is committed.
     */
    private boolean mReceivedPermission;

    /**
     * Registered as a field initializer so the launcher exists before the fragment is created. A
     * denial leaves the flag false and the user stays on the current page.
     */
    private final ActivityResultLauncher<String> permissionResultLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    isGranted -> {
                        if (isGranted) {
                            // Permission is granted; the map is shown on resume.
                            mReceivedPermission = true;
                        }
                    });

    @Override
    public void onResume() {
        super.onResume();
        if (mReceivedPermission) {
            mReceivedPermission = false;
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            switchView(createMap(null));
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Drops any pending filter run so the runnable does not fire after dismissal.
        mHandler.removeCallbacks(mRunnable);
        mListener = null;
        super.onDismiss(dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.location_search_fragment, container, false);
        mViewSwitcher = view.findViewById(R.id.view_switcher);
        View options = view.findViewById(R.id.options);
        // Backs out of a child screen first; the dialog dismisses only when popBackStack has
        // nothing to pop or declines to pop.
        view.findViewById(R.id.close_button).setOnClickListener(v -> {
            if (!popBackStack()) {
                dismiss();
            }
        });
        View districtButton = view.findViewById(R.id.district_button);
        if (districtButton != null) {
            districtButton.setOnClickListener(v -> {
                switchView(createOptionsList("RD_DISTRICT_CODE"));
            });
        }
        View hdbButton = view.findViewById(R.id.hdb_button);
        if (hdbButton != null) {
            // The estate option is offered only for residential searches and is hidden for every
            // other request type.
            if (mRequestType == AutoSuggestRequest.RequestType.ResidentialSearch) {
                hdbButton.setOnClickListener(v -> {
                    switchView(createOptionsList("RD_HDB_ESTATE"));
                });
            } else {
                hdbButton.setVisibility(View.GONE);
            }
        }

        View mrtButton = view.findViewById(R.id.mrtButton);
        if (mrtButton != null && getResources().getBoolean(R.bool.enable_mrt_search)) {
            mrtButton.setVisibility(View.VISIBLE);
            mrtButton.setOnClickListener(v -> {
                switchView(createMRTSearch());
            });
        }
        view.findViewById(R.id.location_button).setOnClickListener(v -> {
            // Nothing happens when the activity reports that map prerequisites are missing.
            if (!getBaseActivity().hasMapPrerequisites())
                return;
            // With permission the map opens at once; otherwise it opens in onResume after the
            // permission is granted.
            if (GoogleMapWrapper.hasLocationPermissions(getActivity())) {
                switchView(createMap(null));
            } else {
                permissionResultLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
            }
        });
        mEditText = view.findViewById(R.id.edit_text);
        mToolbarTitle = view.findViewById(R.id.toolbar_title);
        ListView listView = view.findViewById(R.id.list_view);
        listView.setAdapter(mAdapter = new AutoSuggestAdapter(getActivity(), mRequestType));
        listView.setOnItemClickListener((parent, v, position, id) -> {
            handleItemClick(mAdapter.getItem(position));
        });
        // Throttles filtering while typing on the list page. Example: the first keystroke at
        // t=1000 sets the deadline to 1300; a keystroke at 1100 reposts with delay 200, one at
        // 1250 with delay 50, and the run at 1300 resets the deadline. So while typing continues,
        // the filter runs about every 300 ms rather than only after typing stops. Clearing the
        // field drops the selection and filters immediately.
        mEditText.addTextChangedListener(new ChangeWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (mViewSwitcher.getDisplayedChild() == 0) {
                    mCurrentText = s;
                    if (TextUtils.isEmpty(s)) {
                        setSelectedItem(null, false);
                        mRunnable.run();
                    } else {
                        mHandler.removeCallbacks(mRunnable);
                        long now = System.currentTimeMillis();
                        if (mFutureMillis == 0) {
                            mFutureMillis = now + TYPING_DELAY_MILLIS;
                        }
                        long delay = Math.max(mFutureMillis - now, 0);
                        mHandler.postDelayed(mRunnable, delay);
                    }
                }
            }
        });
        // The options row shows only while the list-page field is empty.
        mEditText.addTextChangedListener(new ChangeWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (mViewSwitcher.getDisplayedChild() == 0) {
                    options.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
        // On a child page, emptying the field clears the selection. An options list clears its own
        // selection, an MRT screen is left as is, and any other screen, such as the map, is
        // popped. popBackStack switches to child 0 before clearing the text, so this watcher does
        // not fire again from it.
        mEditText.addTextChangedListener(new ChangeWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (mViewSwitcher.getDisplayedChild() == 1 && TextUtils.isEmpty(s)) {
                    setSelectedItem(null, false);
                    LocationOptionsFragment optionsFragment = (LocationOptionsFragment)getChildFragmentManager().findFragmentByTag(LocationOptionsFragment.class.getName());
                    MrtSearchFragment mrtSearchFragment = (MrtSearchFragment)getChildFragmentManager().findFragmentByTag(MrtSearchFragment.class.getName());

                    if (optionsFragment != null) {
                        optionsFragment.clearSelection();
                    } else if(mrtSearchFragment == null) {
                        popBackStack();
                    }
                }
            }
        });
        // The Done action picks the adapter item at position 1 when there is exactly one search
        // result. Otherwise it sends the typed text as a free-text item, or null when the field is
        // empty.
        mEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (mAdapter.hasOneSearchResult()) {
                    handleItemClick(mAdapter.getItem(1));
                } else {
                    String searchText = mEditText.getText().toString();
                    handleItemClick(TextUtils.isEmpty(searchText) ? null : AutoSuggestItem.fromFreeText(searchText));
                }
                dismiss();
                return true;
            }
            return false;
        });
        // A restored or passed-in selection reopens its matching child screen, with its display
        // text already in the field.
        if (mSelectedItem != null) {
            setEditText(mSelectedItem.getDisplayText());
            switch (mSelectedItem.getObjectType()) {
                case ANDROID_DISTRICTS:
                    switchView(createOptionsList("RD_DISTRICT_CODE"));
                    break;
                case ANDROID_HDB_ESTATES:
                    switchView(createOptionsList("RD_HDB_ESTATE"));
                    break;
                case ANDROID_MRT_SEARCH:
                    switchView(createMRTSearch());
                    break;
                case LOCATION:
                    Bundle args = new Bundle();
                    Location location = new Location("?");
                    location.setLatitude(mSelectedItem.getLatitude());
                    location.setLongitude(mSelectedItem.getLongitude());
                    // Builds a map start point from the stored coordinates with a 100 m accuracy,
                    // handed to the picker through its arguments.
                    location.setAccuracy(100);
                    args.putParcelable(PickMapLocationFragment.EXTRA_LOCATION, location);
                    switchView(createMap(args));
                    break;
            }
        } else {
            setEditText(null);
        }
        return view;
    }

    private Fragment createMRTSearch() {
        final Bundle args = new Bundle();
        args.putParcelable(MrtSearchFragment.Companion.getEXTRA_SELECTED_MRT(), mSelectedItem);
        Fragment mrtSearchFragment = getChildFragmentManager().getFragmentFactory().instantiate(getContext().getClassLoader(), MrtSearchFragment.class.getName());
        mrtSearchFragment.setArguments(args);
        return mrtSearchFragment;
    }

    /**
     * Only the selection and typed text are saved here; the child back stack is restored by the
     * fragment manager.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_SELECTED_ITEM, mSelectedItem);
        outState.putCharSequence(STATE_CURRENT_TEXT, mCurrentText);
    }

    /**
     * A child screen's selection replaces mSelectedItem without notifying the parent;
     * onSelectionDone delivers it.
     */
    @Override
    public void onSelectionChange(AutoSuggestItem item) {
        mSelectedItem = item;
        setEditText(item != null ? item.getDisplayText() : null);
    }

    @Override
    public void onSelectionDone() {
        mListener.onItemChanged(mSelectedItem);
        dismiss();
    }

    @Override
    public void onSelectionCancel() {
        if (!popBackStack()) {
            dismiss();
        }
    }

    /**
     * Notifies the parent, then closes. A null item, from Done on an empty field, clears the
     * selection and passes null to the listener.
     */
    void handleItemClick(ISearchCriteriaLocation item) {
        setSelectedItem(item, true);
        dismiss();
    }

    /**
     * Disables typing with TYPE_NULL, clears the hint and adds one back-stack entry per call;
     * popBackStack's count checks rely on that. Only the map restores the original dim amount, and
     * only the MRT screen hides the keyboard.
     */
    void switchView(Fragment fragment) {
        mViewSwitcher.setDisplayedChild(1);
        mEditText.setHint(null);
        mEditText.setInputType(InputType.TYPE_NULL);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        if (fragment instanceof PickMapLocationFragment) {
            // the map keeps the dialog's original dim amount
            params.dimAmount = mDimAmount;
        }
        if (fragment instanceof MrtSearchFragment && getDialog() != null)
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getDialog().getWindow().setAttributes(params);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.loader_container, fragment, fragment.getClass().getName())
                .addToBackStack(null)
                .commit();

    }

    Fragment createMap(Bundle args) {
        Fragment mapFragment = getParentFragmentManager().getFragmentFactory().instantiate(getContext().getClassLoader(), PickMapLocationFragment.class.getName());
        mapFragment.setArguments(args);
        return mapFragment;
    }

    Fragment createOptionsList(String requestKey) {
        final Bundle args = new Bundle();
        Fragment optionsFragment = getParentFragmentManager().getFragmentFactory().instantiate(getContext().getClassLoader(), LocationOptionsFragment.class.getName());
        args.putString(LocationOptionsFragment.EXTRA_REFERENCE_KEY, requestKey);
        args.putParcelable(LocationOptionsFragment.EXTRA_ITEM, mSelectedItem);
        optionsFragment.setArguments(args);
        return optionsFragment;
    }

    /**
     * Zero entries returns false. Exactly two entries pops one, staying on the container. Any
     * other count returns false while a selection exists, so callers dismiss and keep it. With no
     * selection it pops and restores the list page with its hint, text input and an empty field.
     */
    boolean popBackStack() {
        if (getChildFragmentManager().getBackStackEntryCount() == 0) {
            return false;
        }
        if (getChildFragmentManager().getBackStackEntryCount() == 2) {
            getChildFragmentManager().popBackStack();
            return true;
        }
        if (mSelectedItem != null) {
            return false;
        }
        getChildFragmentManager().popBackStack();
        mViewSwitcher.setDisplayedChild(0);
        mEditText.setHint(R.string.search_form_location_hint);
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        setEditText(null);
        mEditText.setEnabled(true);
        mSelectedItem = null;
        return true;
    }

    /**
     * Shows the edit field in place of the toolbar title. Setting the text fires every text
     * watcher above.
     */
    private void setEditText(String text) {
        mToolbarTitle.setVisibility(View.GONE);
        mEditText.setVisibility(View.VISIBLE);
        mEditText.setText(text);
    }

    /**
     * Any item still reaches the listener when notifyListener is true, even if it is not kept as
     * the selection.
     */
    void setSelectedItem(ISearchCriteriaLocation item, boolean notifyListener) {
        if (item == null || item instanceof AutoSuggestItem) { // only AutoSuggestItem is kept as the selection
            mSelectedItem = (AutoSuggestItem) item;
        }
        if (notifyListener) {
            mListener.onItemChanged(item);
        }
    }

    /**
     * Child screens swap the edit field for a title; setEditText swaps them back.
     */
    @Override
    public void setTitleBarText(String title) {
        mToolbarTitle.setVisibility(View.VISIBLE);
        mToolbarTitle.setText(title);
        mEditText.setVisibility(View.GONE);
    }

    /**
     * Empty callbacks, so each watcher above overrides only afterTextChanged.
     */
    private abstract static class ChangeWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence seq, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence seq, int start, int before, int count) {

        }
    }

}
