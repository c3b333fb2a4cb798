/*
 * Lists the user's saved listings in a paged recycler list and lets the user sort, open and
 * bulk-remove them. Page 1 is loaded through the view model. Its short-list observer stores the
 * returned ids in the adapter, then sends a listing search request using the listener kept by
 * fetchData. Later pages skip the view model and request the server directly. A contextual action
 * mode handles multi-select removal, and its mIsInActionMode flag is read by the options menu, the
 * header and Back handling. An empty-state view is added to the activity's content view and shown
 * whenever the adapter is empty, and a local logout broadcast finishes the activity.
 */
package com.dormefen.android.apps.ui.savedproperties;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.extensions.ListingExtKt;
import com.dormefen.android.apps.http.ListingSearchRequest;
import com.dormefen.android.apps.http.Response;
import com.dormefen.android.apps.models.SearchResultItem;
import com.dormefen.android.apps.models.SortChoice;
import com.dormefen.android.apps.ui.BaseRecyclerListFragment;
import com.dormefen.android.apps.ui.listings.ListingDetailsActivity;
import com.dormefen.android.apps.util.BaseAppUtils;
import com.obrolio.android.analytics.Analytics;
import com.obrolio.android.analytics.models.Origin;
import com.obrolio.android.apps.features.savedproperties.SavedPropertiesViewModel;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public class SavedPropertiesFragment extends BaseRecyclerListFragment<SearchResultItem> {

    /**
     * Single character in the empty-state string that is drawn as a heart icon. The string
     * resource must contain it, because indexOf would otherwise return -1 and give an invalid span
     * range.
     */
    private static final String EMPTY_TEXT_ICON_PLACEHOLDER = "_";

    /**
     * Bundle keys are prefixed with the class name to keep them apart from other keys in the same
     * saved-state bundle.
     */
    private static final String STATE_SORT_CHOICE = SavedPropertiesFragment.class.getName() + ".STATE_SORT_CHOICE";

    private static final String STATE_IN_ACTION_MODE = SavedPropertiesFragment.class.getName() + ".STATE_IN_ACTION_MODE";

    private static final String STATE_ACTION_MODE_ENABLED = SavedPropertiesFragment.class.getName() + ".STATE_ACTION_MODE_ENABLED";

    /**
     * Listener passed to fetchData for page 1. It is kept until the view model's short-list result
     * arrives and the search request is built with it.
     */
    private Response.Listener listener;

    SavedPropertiesListAdapter mAdapter;

    /**
     * Stays null until a sort is picked in the dialog or restored from state, and is passed as-is
     * to every search request.
     */
    SortChoice mSortChoice;

    /**
     * Set by onCreateActionMode or by state restore and cleared in onDestroyActionMode. It is read
     * by the menu, the header and closeActionMode.
     */
    boolean mIsInActionMode;

    /**
     * Whether the remove action is enabled, which is true only while the selection is non-empty.
     * It is saved and restored along with the action mode.
     */
    boolean mActionModeEnabled;

    ActionMode mActionMode;

    @Inject
    Analytics analytics;

    private TextView mHeaderText;

    private TextView mHeaderAction;

    private View mEmptyView;

    /**
     * Registered in onAttach and unregistered in onDetach, so it exists only while the fragment is
     * attached.
     */
    private BroadcastReceiver mReceiver;

    @Inject
    ViewModelProvider.Factory vmFactory;

    private SavedPropertiesViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Required so that onCreateOptionsMenu and onPrepareOptionsMenu are called for this
        // fragment.
        setHasOptionsMenu(true);

        if (savedInstanceState != null) {
            mSortChoice = savedInstanceState.getParcelable(STATE_SORT_CHOICE);
        }
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before initViewModel below, because that method needs vmFactory.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);

        // close this screen when the user logs out
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The activity check keeps finish from being called when no activity is attached.
                if (getActivity() != null && "com.dormefen.android.apps.widget.ACTION_LOGOUT".equals(intent.getAction())) {
                    getActivity().finish();
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dormefen.android.apps.widget.ACTION_LOGOUT");
        LocalBroadcastManager.getInstance(context).registerReceiver(mReceiver, intentFilter);

        // Observers registered here are bound to the fragment's lifecycle through "this", once per
        // attach.
        initViewModel();
    }

    /**
     * Shows the empty overlay when the adapter has no items and hides it otherwise. It returns the
     * emptiness so callers can skip loading details.
     */
    boolean checkToToggleEmptyView() {
        boolean isEmpty = mAdapter.isEmpty();
        if (!isEmpty) {
            mEmptyView.setVisibility(View.GONE);

        } else {
            // The overlay lives in the activity's content view rather than the list, so it is
            // raised above the list before being shown.
            mEmptyView.bringToFront();
            mEmptyView.setVisibility(View.VISIBLE);
        }

        return isEmpty;
    }

    @Override
    public void onDetach() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mReceiver);
        mReceiver = null;
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        // The overlay was added to the activity's content view, not the fragment's. It must be
        // removed here, or each recreated view would add another copy.
        getBaseActivity().getContentView().removeView(mEmptyView);
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the layout params come from the content view while the actual
        // add happens explicitly below.
        mEmptyView = inflater.inflate(R.layout.empty_saved_properties, getBaseActivity().getContentView(), false);

        String inactiveState = getString(R.string.empty_saved_properties_text);
        int pictureIndex = inactiveState.indexOf(EMPTY_TEXT_ICON_PLACEHOLDER);

        // Two copies of the same text differ only in their icon, heart_inactive or heart_active.
        // If the placeholder sits at index 10, each span covers 10 to 11 and draws the icon in
        // place of that single character.
        Spannable inactiveStateText = new SpannableString(inactiveState);
        ImageSpan inactiveStateImageSpan = new ImageSpan(getActivity(), R.drawable.heart_inactive);
        inactiveStateText.setSpan(inactiveStateImageSpan, pictureIndex, pictureIndex + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        Spannable activeStateText = new SpannableString(inactiveState);
        ImageSpan activeStateImageSpan = new ImageSpan(getActivity(), R.drawable.heart_active);
        activeStateText.setSpan(activeStateImageSpan, pictureIndex, pictureIndex + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        TextView emptyText = (TextView) mEmptyView.findViewById(R.id.empty_saved_properties_text);
        emptyText.setText(inactiveStateText);

        // Each tap compares the current text with the active copy and swaps to the other one, so
        // the heart alternates between inactive and active.
        emptyText.setOnClickListener(v -> {
            CharSequence currentText = emptyText.getText();
            emptyText.setText(currentText.equals(activeStateText) ? inactiveStateText : activeStateText);
        });

        // Starts hidden, and checkToToggleEmptyView decides visibility once data arrives.
        mEmptyView.setVisibility(View.GONE);

        getBaseActivity().getContentView().addView(mEmptyView);

        // The base view, including the header, must exist before getHeaderView is used below.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        mHeaderText = (TextView) getHeaderView().findViewById(R.id.header_title);
        mHeaderAction = (TextView) getHeaderView().findViewById(R.id.header_action);
        mHeaderAction.setText(R.string.Toolbar_Sort);
        mHeaderAction.setOnClickListener(v -> onSortClicked());

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // After recreation the action mode is restarted with its saved enabled flag, which
        // onPrepareActionMode then applies to the remove item.
        if (savedInstanceState != null) {
            mIsInActionMode = savedInstanceState.getBoolean(STATE_IN_ACTION_MODE);

            if (mIsInActionMode) {
                // retrieve action mode state
                mActionModeEnabled = savedInstanceState.getBoolean(STATE_ACTION_MODE_ENABLED);

                mActionMode = getBaseActivity().startSupportActionMode(mActionModeCallback);
            }
        }
    }

    private void initViewModel() {

        FragmentActivity activity = getActivity();
        if (activity != null) {
            viewModel = new ViewModelProvider(this, vmFactory).get(SavedPropertiesViewModel.class);
        }

        // Ids removed through removeShortList come back here. They are dropped from the adapter,
        // the menu is invalidated to refresh the count and the edit item, and the empty overlay is
        // re-checked.
        viewModel.getRemovedIds().observe(this, removedIds -> {

            for (String id : removedIds) {
                mAdapter.remove(id);
            }
            getBaseActivity().supportInvalidateOptionsMenu();
            checkToToggleEmptyView();
        });

        // The result carries the page-1 ids as first, the page number as second and the request
        // tag as third. The ids are stored before the emptiness check so that
        // checkToToggleEmptyView sees them.
        viewModel.getShortListResponse().observe(this, listResponse -> {

            mAdapter.setIds(listResponse.getFirst());

            boolean isEmpty = checkToToggleEmptyView();

            // When not empty, listing details are fetched for those ids with the listener saved by
            // fetchData. The request is tagged so a later fetchData for the same page can cancel
            // it.
            if (!isEmpty) {
                ListingSearchRequest request = getSearchRequest(listResponse.getSecond(), listener);
                getBaseActivity().addNewRequestWithTag(request, listResponse.getThird());
            } else {
                // When empty there is nothing to load, so the refresh spinner stops and
                // pull-to-refresh is turned off.
                mRefreshLayout.hideRefreshing();
                mRefreshLayout.setEnabled(false);
            }

            getBaseActivity().supportInvalidateOptionsMenu();
        });

        // Every error message from the view model is shown as a short toast.
        viewModel.getErrorMessage().observe(this, message -> Toast.makeText(activity, message, Toast.LENGTH_SHORT).show());
    }

    @Override
    protected void notifyUIChange() {
        checkToToggleEmptyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The sort choice is restored in onCreate, while both action-mode flags are restored in
        // onViewCreated.
        outState.putParcelable(STATE_SORT_CHOICE, mSortChoice);
        outState.putBoolean(STATE_IN_ACTION_MODE, mIsInActionMode);
        outState.putBoolean(STATE_ACTION_MODE_ENABLED, mActionModeEnabled);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        FragmentActivity a = getActivity();

        if (a == null) {
            return;
        }

        inflater.inflate(R.menu.menu_edit, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        FragmentActivity activity = getActivity();

        if (activity == null) {
            return;
        }

        // hide edit menu in action mode
        menu.findItem(R.id.menu_edit).setVisible(!mIsInActionMode && !mAdapter.isEmpty());

        // update header state
        getHeaderView().setVisibility(mAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        // The id count is passed twice, once to pick the plural form and once as the inserted
        // number. For example, 3 saved ids pick the form for 3 and show 3.
        mHeaderText.setText(getResources().getQuantityString(R.plurals.count_saved_properties, mAdapter.getIds().size(), mAdapter.getIds().size()));

        // update action mode state
        mHeaderAction.setVisibility(mIsInActionMode ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_edit) {
            mActionMode = getBaseActivity().startSupportActionMode(mActionModeCallback);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected PaginatedRecyclerAdapter<SearchResultItem> createAdapter() {
        // The adapter is built only once and then reused, so the callbacks below always refer to
        // the same mAdapter.
        if (mAdapter == null) {
            mAdapter = new SavedPropertiesListAdapter(getActivity(), getBaseActivity().getAnimUtils(), (view, listingItem, position) -> { // view click listener
                handleItemClick(listingItem);
            }, isEmpty -> {
                if (!mIsInActionMode) {
                    mActionMode = getBaseActivity().startSupportActionMode(mActionModeCallback);
                }

                mActionModeEnabled = !isEmpty;
                mActionMode.invalidate();
            });
        }
        return mAdapter;
    }

    void handleItemClick(SearchResultItem listingItem) {
        // Items without an id cannot open details and are ignored.
        if (!TextUtils.isEmpty(listingItem.getId())) {
            Intent intent = ListingDetailsActivity.newIntent(getActivity(), listingItem.getId(), listingItem.getListingTypeCode(), getHostLabel());
            getBaseActivity().startActivityWithNoTransition(intent);
        }
    }

    @Override
    protected void fetchData(final int pageToLoad, Response.Listener listener) {
        // Each page gets its own tag, for example the class name followed by 2 for page 2. A new
        // load of that page cancels only its earlier request and leaves other pages untouched.
        String tag = getClass().getName() + pageToLoad;
        getBaseActivity().cancelAllRequestWithTag(tag);

        if (pageToLoad == 1) {
            // Page 1 goes through the view model, which reloads the saved ids. The search request
            // itself is sent later by the short-list observer, using the listener stored next.
            viewModel.getShortList(pageToLoad, tag);

            this.listener = listener == null ? null : listener;

        } else {
            // Page 2 onwards, ignore ViewModel and directly call the server
            ListingSearchRequest request = getSearchRequest(pageToLoad, listener);

            if (request != null) {
                getBaseActivity().addNewRequestWithTag(request, tag);
            }
        }
    }

    /**
     * Builds a search over every id held by the adapter for the given page, using the current sort
     * choice. Errors show the retry snackbar.
     */
    ListingSearchRequest getSearchRequest(final int pageToLoad, Response.Listener listener) {
        return ListingSearchRequest.createInstance(getBaseActivity().getContextWrapper(), mAdapter.getIds(), pageToLoad,
                mSortChoice, getSessionHandler(), listener, error -> handleErrorResponse());
    }

    /**
     * @return false if not in action mode, true if action mode was finished
     */
    public boolean closeActionMode() {
        // finish triggers onDestroyActionMode, which clears the flag and the selection.
        if (mIsInActionMode) {
            mActionMode.finish();
            return true;
        } else {
            return false;
        }
    }

    void onSortClicked() {
        Pair<String[], SortChoice[]> sortChoices = SortChoice.generateSavedProperties(getActivity());

        // Labels and choices are parallel arrays, so tapping label which picks
        // sortChoices.second[which]; the second label selects the second SortChoice. refresh() is
        // then called, so the next search request uses it.
        getBaseActivity().getAlertDialogBuilder().setItems(sortChoices.first, (dialog, which) -> {
            dialog.dismiss();

            mSortChoice = sortChoices.second[which];
            refresh();

        }).create().show();
    }

    @Override
    protected int getHeaderResource() {
        return R.layout.list_header;
    }

    void handleErrorResponse() {
        // The snackbar's retry action calls refresh() to load again.
        BaseAppUtils.showSnackbar(getView(), R.string.ANDROID_ERROR_PLS_TRY_AGAIN, R.string.photo_retry,
                (view) -> refresh());
    }

    /**
     * Callback for the multi-select removal mode. Its create and destroy hooks set and clear
     * mIsInActionMode and the adapter's selection.
     */
    private final ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.menu_contextual_remove, menu);

            mIsInActionMode = true;
            mAdapter.startSelection();

            FragmentActivity activity = getBaseActivity();
            // Invalidating the options menu makes onPrepareOptionsMenu hide the edit item and the
            // sort action.
            activity.supportInvalidateOptionsMenu();
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Remove is enabled only while something is selected. Pull-to-refresh stays off for
            // the whole mode, so the list does not reload under the selection.
            menu.findItem(R.id.menu_remove).setEnabled(mActionModeEnabled);

            // disable refresh
            mRefreshLayout.setEnabled(false);

            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            if (item.getItemId() == R.id.menu_remove) {
                // Removal waits for a yes in the confirmation dialog. No does nothing and keeps
                // the mode open.
                getBaseActivity().getAlertDialogBuilder()
                        .setPositiveButton(R.string.yes, (dialog, which) -> {
                            Set<SearchResultItem> selectedItems = mAdapter.getSelection();

                            final Set<String> removedIds = new HashSet<>();

                            // Each selected item is tracked as an un-shortlist analytics event and
                            // its id is collected. The set holds each id once.
                            for (SearchResultItem searchResultItem : selectedItems) {
                                removedIds.add(searchResultItem.getId());
                                analytics.trackUnShortlistEvent(Origin.SAVED_PROPERTIES,
                                        ListingExtKt.createListing(searchResultItem));
                            }

                            // The adapter is not changed here. The ids are removed once the view
                            // model reports them through getRemovedIds.
                            viewModel.removeShortList(removedIds.toArray(new String[0]));

                            // Ending the mode clears the selection through onDestroyActionMode.
                            mActionMode.finish();
                        })
                        .setNegativeButton(R.string.no, null)
                        .setMessage(R.string.saved_properties_remove_property_confirmation_msg)
                        .create()
                        .show();
                return true;
            }
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // re-enable refresh
            mRefreshLayout.setEnabled(true);

            // finish clearing action mode here
            mIsInActionMode = false;
            mAdapter.clearSelection();

            FragmentActivity activity = getBaseActivity();
            activity.supportInvalidateOptionsMenu();
        }
    };

}
