/*
 * Shows the new-launch project list with a switchable map, an ad banner and a filter menu. One
 * ProjectCriteria acts as shared state: on first launch it is built with an optional developer
 * code from the intent, and it is passed as arguments to the list and map fragments. It is saved
 * and restored across recreation, and replaced when the filter screen returns a result, at which
 * point the existing fragments are told of the change. Filter options come from a count request,
 * sent when none are held, and are saved too; the filter screen opens only once they are
 * non-empty. The ad delegate follows the activity's resume, pause and destroy.
 */
package com.dormefen.android.apps.ui.newprojects;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.analytics.LoopaAnalyticsBuilder;
import com.dormefen.android.apps.http.NewProjectsCountRequest;
import com.dormefen.android.apps.http.Response;
import com.dormefen.android.apps.models.IDeveloperProjectFilter;
import com.dormefen.android.apps.models.NewProject;
import com.dormefen.android.apps.models.ProjectCriteria;
import com.dormefen.android.apps.ui.ListMapSwitchActivity;
import com.dormefen.android.apps.ui.map.BaseMapFragment;
import com.dormefen.android.apps.ui.overseas.BaseDeveloperProjectListActivity;
import com.dormefen.android.apps.ui.overseas.ProjectFilterActivity;
import com.dormefen.android.apps.util.BaseAppUtils;
import com.google.android.gms.maps.model.VisibleRegion;
import com.obrolio.android.analytics.AdDelegate;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

public class NewProjectsListActivity extends ListMapSwitchActivity implements Response.ErrorListener {

    private static final String STATE_PROJECT_CRITERIA = "state:projectCriteria";

    /**
     * Extra holding a developer code; when it is non-empty, onPrepareOptionsMenu hides the filter
     * menu.
     */
    public static final String EXTRAS_FILTER_ADVERTISER_CODE = NewProject.class.getName() + ".EXTRAS_FILTER_ADVERTISER_CODE";

    private static final String STATE_FILTER_OPTION = NewProjectsListActivity.class.getName() + ".STATE_FILTER_OPTION";
    private static final int REQUEST_FILTER = 0;

    @Inject
    LoopaAnalyticsBuilder loopaAnalyticsBuilder;
    NewProjectsListFragment mListFragment;
    private AdDelegate mAdDelegate;
    protected ArrayList<IDeveloperProjectFilter> mFilterOptions;
    private ProjectCriteria mProjectCriteria;

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started.
     */
    private final ActivityResultLauncher<Intent> filterActivityResultLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    (ActivityResult result) -> {
                        if (result.getResultCode() != Activity.RESULT_OK) {
                            return;
                        }

                        // A result without data or without criteria is ignored, so the current
                        // criteria stay in force.
                        ProjectCriteria projectCriteria = result.getData() == null ? null : (ProjectCriteria) result.getData().getParcelableExtra(ProjectFilterActivity.EXTRA_CRITERIA);
                        if (projectCriteria == null) {
                            return;
                        }
                        mProjectCriteria = projectCriteria;

                        mListFragment.onCriteriaChanged(projectCriteria);
                        // Checked with findFragment because getMapFragment would create the map
                        // fragment when none exists; a map opened later gets the new criteria as
                        // an argument.
                        if (findFragment(NewProjectsMapFragment.class) != null) {
                            getMapFragment().onCriteriaChanged(mProjectCriteria);
                        }
                        // The search event is sent only for results that replaced the criteria.
                        loopaAnalyticsBuilder.sendNewLaunchesSearchEvent(this, projectCriteria);
                    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.ANDROID_ACTIVITY_NAME_NEW_LAUNCHES);
        // The ad container id is taken from a different R class than the rest of the screen.
        mAdDelegate = new AdDelegate(this, (ViewGroup) findViewById(com.eldelor.android.consumer.sg.R.id.adView), R.string.admob_id_newlaunch);
        mAdDelegate.loadAd();

        if (savedInstanceState == null) {
            String advertiserCode = getIntent().getStringExtra(EXTRAS_FILTER_ADVERTISER_CODE);

            mProjectCriteria = new ProjectCriteria(this);
            mProjectCriteria.setDeveloperCode(advertiserCode);
            Bundle args = new Bundle();
            args.putParcelable(NewProjectsListFragment.EXTRA_CRITERIA, mProjectCriteria);

            // The list fragment gets the new criteria through its arguments on its first creation.
            mListFragment = openFragment(com.eldelor.android.consumer.sg.R.id.list_container, NewProjectsListFragment.class, args);
        } else {
            // On recreation the framework restores the fragments, so the list fragment is looked
            // up rather than opened again.
            mFilterOptions = savedInstanceState.getParcelableArrayList(STATE_FILTER_OPTION);
            mProjectCriteria = (ProjectCriteria) savedInstanceState.getParcelable(STATE_PROJECT_CRITERIA);

            mListFragment = findFragment(NewProjectsListFragment.class);
        }

        // Options are null on a fresh start and also when the activity was saved before the count
        // request finished, because null options are not saved. A failed request stores an empty
        // list, so the request is not repeated on recreation and the filter screen never opens.
        if (mFilterOptions == null) {
            addNewRequest(new NewProjectsCountRequest(getContextWrapper(),
                    filters -> mFilterOptions = new ArrayList<>(Arrays.asList(filters)),
                    error -> mFilterOptions = new ArrayList<IDeveloperProjectFilter>()
            ).create());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAdDelegate.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return super.onCreateOptionsMenu(menu);
    }

    public boolean onPrepareOptionsMenu(Menu menu) {
        // TextUtils.isEmpty treats null as empty, so the filter stays visible when no developer
        // code was given.
        menu.findItem(R.id.menu_filter).setVisible(TextUtils.isEmpty(mProjectCriteria.getDeveloperCode()));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_filter) {
            showFilterOptions();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAdDelegate.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mFilterOptions != null) {
            // Stored as a new ArrayList, so a list of any type can go into the bundle.
            outState.putParcelableArrayList(STATE_FILTER_OPTION, new ArrayList<>(mFilterOptions));
        }
        outState.putParcelable(STATE_PROJECT_CRITERIA, mProjectCriteria);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAdDelegate.onDestroy();
    }

    @Override
    protected boolean isDrawerIndicatorEnabled() {
        // Returns the negation of the stacked-item extra and defaults to true when the extra is
        // absent.
        Bundle extras = getIntent().getExtras();

        if (extras != null && extras.containsKey(BaseDeveloperProjectListActivity.EXTRAS_IS_STACKED_ITEM)) {
            return !extras.getBoolean(BaseDeveloperProjectListActivity.EXTRAS_IS_STACKED_ITEM);
        }

        return true;
    }

    @Override
    protected NewProjectsMapFragment getMapFragment() {
        // Created on first use with the current criteria and its menu initially hidden; later
        // calls return the existing fragment.
        NewProjectsMapFragment f = findFragment(NewProjectsMapFragment.class);

        if (f == null) {
            Bundle args = new Bundle();
            args.putBoolean(BaseMapFragment.EXTRA_INITIAL_MENU_VISIBILITY, false);
            args.putParcelable(NewProjectsMapFragment.EXTRA_CRITERIA, mProjectCriteria);
            f = openFragment(R.id.map_container, NewProjectsMapFragment.class, args);
        }

        return f;
    }

    @Override
    public void listUpdated() {}

    @Override
    public void loadError() {}

    @Override
    public void refineSearch() {
        showFilterOptions();
    }

    @Override
    protected void notifyLocationChanged(VisibleRegion visibleRegion) {
        // Region changes from the map are passed on to the list fragment.
        mListFragment.onLocationChanged(visibleRegion);
    }

    @Override
    public void onErrorResponse(Throwable error) {
        // The snackbar's retry action refreshes the list fragment instead of repeating the failed
        // request.
        BaseAppUtils.showSnackbar(findViewById(android.R.id.content),
                R.string.ANDROID_ERROR_PLS_TRY_AGAIN, R.string.photo_retry,
                (View v) -> mListFragment.refresh());
    }

    private void showFilterOptions() {
        // Does nothing until the count request has delivered at least one option.
        if (mFilterOptions == null || mFilterOptions.isEmpty()) {
            return;
        }

        Intent i = new Intent(this, NewProjectsFilterActivity.class);
        i.putParcelableArrayListExtra(ProjectFilterActivity.EXTRA_FILTER_OPTIONS, mFilterOptions);
        i.putExtra(ProjectFilterActivity.EXTRA_CRITERIA, mProjectCriteria);
        filterActivityResultLauncher.launch(i);
    }
}
