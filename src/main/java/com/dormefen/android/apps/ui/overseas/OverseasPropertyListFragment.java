/*
 * Shows a paginated list of overseas projects and fetches each page of 20 with an OverseasRequest
 * built from the current ProjectCriteria. When the arguments carry neither an advertiser nor a
 * country code, a filter menu appears and filter options are loaded by a count request. Those
 * options and the criteria go to OverseasFilterActivity, and its result replaces the criteria used
 * by later fetches. A ViewSwitcher swaps between the list and an empty-state layout with a search
 * button. Options and criteria are kept across recreation through saved state.
 */
package com.dormefen.android.apps.ui.overseas;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.eldelor.android.consumer.sg.R;
import com.dormefen.android.apps.http.OverseasCountRequest;
import com.dormefen.android.apps.http.OverseasRequest;
import com.dormefen.android.apps.http.Response;
import com.dormefen.android.apps.models.IDeveloperProjectFilter;
import com.dormefen.android.apps.models.OverseasProject;
import com.dormefen.android.apps.models.ProjectCriteria;
import com.dormefen.android.apps.ui.BaseRecyclerListFragment;
import com.dormefen.android.apps.util.BaseAppUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class OverseasPropertyListFragment extends BaseRecyclerListFragment<OverseasProject> {
  public static final String EXTRAS_FILTER_COUNTRY_CODE =
          OverseasPropertyListFragment.class.getName() + ".EXTRAS_FILTER_COUNTRY_CODE";
  public static final String EXTRAS_FILTER_ADVERTISER_CODE =
          OverseasPropertyListFragment.class.getName() + ".EXTRAS_FILTER_ADVERTISER_CODE";
  private static final int REQUEST_FILTER = 0;
  private static final String STATE_FILTER_OPTIONS = "state:filterOptions";
  private static final String STATE_PROJECT_CRITERIA = "state:projectCriteria";

  /**
   * Stays null until the count request answers or saved state restores it; while it is null or
   * empty, showFilterOptions does nothing.
   */
  ArrayList<IDeveloperProjectFilter> mFilterOptions;
  private ViewSwitcher mViewSwitcher;
  private ProjectCriteria mProjectCriteria;
  /**
   * True only when neither code is passed in, so a list scoped to an advertiser or a country has
   * no filter menu and never loads filter options.
   */
  private boolean mHasOptionsMenu;

  /**
   * Once the host activity is created, loads the filter options if the filter menu is
   * shown and they are not yet available, then stops observing.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // The observer removes itself after its first ON_CREATE, so this path asks for the counts at
    // most once per attach; onCreateView makes the same check, and both may fire before the
    // asynchronous answer lands.
    getActivity().getLifecycle().addObserver(new LifecycleObserver() {
      @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
      void onActivityCreated() {
        if (mHasOptionsMenu && (mFilterOptions == null || mFilterOptions.isEmpty())) {
          getCountryCount();
        }

        getActivity().getLifecycle().removeObserver(this);
      }
    });
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    final String advertiserCode;
    final String countryCode;

    if (getArguments() != null) {
      advertiserCode = getArguments().getString(EXTRAS_FILTER_ADVERTISER_CODE);
      countryCode = getArguments().getString(EXTRAS_FILTER_COUNTRY_CODE);
    } else {
      advertiserCode = countryCode = null;
    }

    // A null or missing argument counts as empty here, just like an empty string.
    mHasOptionsMenu = TextUtils.isEmpty(advertiserCode) && TextUtils.isEmpty(countryCode);

    setHasOptionsMenu(mHasOptionsMenu);

    // On a fresh start the criteria are built from the arguments; the developer code is set even
    // when null, but the country code only when it is non-empty.
    if (savedInstanceState == null) {
      mProjectCriteria = new ProjectCriteria(getActivity());
      mProjectCriteria.setDeveloperCode(advertiserCode);

      if (!TextUtils.isEmpty(countryCode)) {
        mProjectCriteria.setCountryCode(countryCode, null);
      }
    } else {
      // The options may come back null, because onSaveInstanceState stores them only when they
      // were loaded.
      mFilterOptions = savedInstanceState.getParcelableArrayList(STATE_FILTER_OPTIONS);
      mProjectCriteria = savedInstanceState.getParcelable(STATE_PROJECT_CRITERIA);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mViewSwitcher = (ViewSwitcher) inflater.inflate(com.dormefen.android.apps.R.layout.overseas_list_fragment,
            container, false);
    // The search button lives in the inflated layout's first child, which becomes index 1 once the
    // list view is inserted at index 0 below.
    mViewSwitcher.getChildAt(0).findViewById(R.id.button_search).setOnClickListener(
        view -> showFilterOptions()
    );

    mViewSwitcher.addView(super.onCreateView(inflater, mViewSwitcher, savedInstanceState), 0);
    mViewSwitcher.setDisplayedChild(0);

    if (mHasOptionsMenu && (mFilterOptions == null || mFilterOptions.isEmpty())) {
      getCountryCount();
    }

    return mViewSwitcher;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The title reads "loading" until notifyUIChange replaces it after data arrives.
    setTitle(getString(com.dormefen.android.apps.R.string.loading));
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(com.dormefen.android.apps.R.menu.menu_filter, menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == com.dormefen.android.apps.R.id.menu_filter) {
      showFilterOptions();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    if (mFilterOptions != null) {
      // A new list is stored, so later changes to mFilterOptions do not touch the saved copy.
      outState.putParcelableArrayList(
              STATE_FILTER_OPTIONS, new ArrayList<>(mFilterOptions));
    }

    outState.putParcelable(STATE_PROJECT_CRITERIA, mProjectCriteria);
  }

  @Override
  public void refresh() {
    // Goes back to the list child and the loading title before the base class reloads, so an empty
    // state from an earlier query is not left showing.
    mViewSwitcher.setDisplayedChild(0);
    setTitle(getString(com.dormefen.android.apps.R.string.loading));
    super.refresh();
  }

  @Override
  protected PaginatedRecyclerAdapter<OverseasProject> createAdapter() {
    return new DeveloperProjectListAdapter<>(
        getActivity(),
        getBaseActivity().getAnimUtils(),
        (itemView, item, position) -> handleItemClick((OverseasProject) item));
  }

  @Override
  protected void fetchData(final int page, Response.Listener listener) {
    // Requests are tagged with the class name and use the page number given by the base class; on
    // failure the same page number goes to handleErrorResponse.
    getBaseActivity().addNewRequestWithTag(new OverseasRequest.Builder(getContext())
        .setPageNumber(page)
        .setLimit(20)
        .setCriteria(mProjectCriteria)
        .setListener(listener)
        .setErrorListener(volleyError -> handleErrorResponse(page))
        .build(), getClass().getName());
  }

  @Override
  protected void notifyUIChange() {
    setTitle(com.dormefen.android.apps.R.string.oversea_title);
    setSubtitle(com.dormefen.android.apps.R.string.oversea_subtitle, mAdapter.getTotalItems());
    // Index 1 is the empty-state layout with the search button; index 0 is the list.
    mViewSwitcher.setDisplayedChild(mAdapter.isEmpty() ? 1 : 0);
  }

  /**
   * Show filter option for this request.
   */
  void showFilterOptions() {
    if (mFilterOptions == null) return;
    if (mFilterOptions.size() == 0) return;

    // Only reached once options exist; the activity gets the options and the current criteria, and
    // it returns its choice through activityResultLauncher.
    Intent intent = new Intent(getActivity(), OverseasFilterActivity.class);
    intent.putExtra(ProjectFilterActivity.EXTRA_OVERSEAS, true);
    intent.putParcelableArrayListExtra(ProjectFilterActivity.EXTRA_FILTER_OPTIONS, mFilterOptions);
    intent.putExtra(ProjectFilterActivity.EXTRA_CRITERIA, mProjectCriteria);

    activityResultLauncher.launch(intent);
  }

  private void getCountryCount() {
    getBaseActivity().addNewRequest(
        OverseasCountRequest.createInstance(getActivity(), filters -> {
          // The returned array is wrapped in a resizable ArrayList so it can be put into the
          // intent and the saved state; a failed request is ignored and leaves the options as they
          // were.
          mFilterOptions = new ArrayList<>(Arrays.asList(filters));
        }, volleyError -> {
        })
    );
  }

  /**
   * Registered as a field initializer, so registration happens while the fragment is being
   * constructed, before it starts, as registerForActivityResult requires.
   */
  private final ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
          new ActivityResultContracts.StartActivityForResult(),
          result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
              ProjectCriteria criteria = null;
              if (result.getData() != null) {
                criteria = result.getData().getParcelableExtra(ProjectFilterActivity.EXTRA_CRITERIA);
              }
              // A cancelled result or one without criteria leaves the current criteria unchanged.
              if (criteria != null) {
                mProjectCriteria = criteria;
              }
            }
          }
  );

  /**
   * Handle click on a project.
   */
  void handleItemClick(OverseasProject listing) {
    startActivity(OverseasDetailsActivity.newIntent(getActivity(), listing.getId(), getHostLabel()));
  }

  /**
   * Handle error response fetched from remote source.
   *
   * @param page Page currently being fetched
   */
  void handleErrorResponse(int page) {
    // Only a failure on the first page shows the snackbar; its retry calls refresh, which reloads
    // from the start.
    if (page > 1) return;

    BaseAppUtils.showSnackbar(
        getView(),
        com.dormefen.android.apps.R.string.ANDROID_ERROR_PLS_TRY_AGAIN,
        com.dormefen.android.apps.R.string.photo_retry,
        view -> refresh());
  }
}
