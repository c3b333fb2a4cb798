/*
 * Shows a paged list of new projects fetched from the server, filtered by the current project
 * criteria, by a location filter taken from the map's visible region, and by the user's sort
 * choice. Criteria come from the fragment arguments on first creation and from saved state after
 * recreation, and all three filters are saved and restored together. A location change or a sort
 * pick clears the header to "loading" and refetches, while new criteria are only stored for the
 * next fetch. Once items arrive, notifyUIChange shows the total in the header and reports it to a
 * ListingsObserver host.
 */
package com.dormefen.android.apps.ui.newprojects;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.http.NewProjectsRequest;
import com.dormefen.android.apps.http.Response;
import com.dormefen.android.apps.models.IDeveloperProject;
import com.dormefen.android.apps.models.NewProject;
import com.dormefen.android.apps.models.ProjectCriteria;
import com.dormefen.android.apps.models.SortChoice;
import com.dormefen.android.apps.ui.BaseRecyclerListFragment;
import com.dormefen.android.apps.ui.GuruActivity;
import com.dormefen.android.apps.ui.ListingsObserver;
import com.dormefen.android.apps.ui.map.LocationAware;
import com.dormefen.android.apps.ui.overseas.DeveloperProjectListAdapter;
import com.dormefen.android.apps.util.FragmentUtils;
import com.dormefen.android.apps.util.MapUtils;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Fragment to display a list of New Projects
 */
public class NewProjectsListFragment
        extends BaseRecyclerListFragment<NewProject>
        implements LocationAware, CriteriaCallbacks
{
    /**
     * Argument key for the initial ProjectCriteria; prefixing it with the class name keeps it
     * apart from other fragments' argument keys.
     */
    public static final String EXTRA_CRITERIA = NewProjectsListFragment.class.getName() + ".EXTRA_CRITERIA";

    private static final String STATE_PROJECT_CRITERIA = "state:projectCriteria";
    private static final String STATE_LOCATION_FILTER = "state:locationFilter";
    private static final String STATE_SORT_CHOICE  = "state:sortChoice";

    private ProjectCriteria mProjectCriteria;
    private NewProjectsRequest.LocationFilter mLocationFilter;

    /**
     * Null until the user picks an entry from the sort dialog, and passed to the request as it is,
     * null included.
     */
    SortChoice mSortChoice;
    private TextView mHeaderText;
    private TextView mHeaderAction;

    public NewProjectsListFragment(){ }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A null bundle means first creation, so criteria come only from the arguments; after
        // recreation the saved values are used and the arguments are not read again.
        if (savedInstanceState == null)
        {
            /* Load from fragment arguments on first load, otherwise simply hang on to it */
            if (getArguments() != null)
            {
                mProjectCriteria = getArguments().getParcelable(EXTRA_CRITERIA);
            }
        }
        else
        {
            mProjectCriteria = savedInstanceState.getParcelable(STATE_PROJECT_CRITERIA);
            mLocationFilter = savedInstanceState.getParcelable(STATE_LOCATION_FILTER);
            mSortChoice = savedInstanceState.getParcelable(STATE_SORT_CHOICE);
        }
        /* Provide empty criteria if none provided */
        if (mProjectCriteria == null)
        {
            mProjectCriteria = new ProjectCriteria(getActivity());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        mHeaderText = (TextView)getHeaderView().findViewById(com.eldelor.android.consumer.sg.R.id.header_title);
        mHeaderText.setText(R.string.loading);
        mHeaderAction = (TextView)getHeaderView().findViewById(R.id.header_action);
        // The header action opens the sort dialog; its "Sort" label is set only once results have
        // arrived.
        mHeaderAction.setOnClickListener(v -> onSortClicked());
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_PROJECT_CRITERIA, mProjectCriteria);
        outState.putParcelable(STATE_LOCATION_FILTER, mLocationFilter);
        outState.putParcelable(STATE_SORT_CHOICE, mSortChoice);
    }

    @Override
    public void onLocationChanged(VisibleRegion visibleRegion)
    {
        // A null region clears the filter, so the next request carries no location. Otherwise the
        // filter is centred on the bounds' centre, with the radius computed by MapUtils from the
        // visible region.
        if (visibleRegion == null)
        {
            mLocationFilter = null;
        }
        else
        {
            mLocationFilter = new NewProjectsRequest.LocationFilter(visibleRegion.latLngBounds.getCenter().latitude,
                    visibleRegion.latLngBounds.getCenter().longitude,
                    MapUtils.getVisibleRadius(visibleRegion));
        }
        refresh();
    }

    @Override
     public void onCriteriaChanged(ProjectCriteria criteria)
     {
        // The criteria are only stored and nothing is refetched here; they apply to the next
        // fetchData call, for example after a location change or a sort pick.
        mProjectCriteria = criteria;
     }

    @Override
    public void refresh()
    {
        // Resets the header to "loading" before the base class reloads; notifyUIChange replaces it
        // with the count.
        mHeaderText.setText(R.string.loading);
        super.refresh();
    }

    @Override
    protected PaginatedRecyclerAdapter<NewProject> createAdapter()
    {
        return new DeveloperProjectListAdapter<>(getActivity(), getBaseActivity().getAnimUtils(),
                (itemView, item, position) -> handleItemClick((NewProject) item));
    }

    @Override
    protected int getHeaderResource() { return R.layout.list_header; }

    @Override
    protected void fetchData(final int page, Response.Listener listener)
    {
        // Every page request carries the current criteria, location filter and sort choice, so
        // changing any of them takes effect on the next page or refresh.
        NewProjectsRequest request = new NewProjectsRequest.Builder(getBaseActivity().getContextWrapper(),
                listener,volleyError -> {
                    // Only errors on the first page reach the parent's error listener. For
                    // example, a failure loading page 3 returns silently and leaves the already
                    // loaded items in place.
                    if(page > 1)
                        return;
                    Response.ErrorListener parent = FragmentUtils.getParent(NewProjectsListFragment.this, Response.ErrorListener.class);
                    if (parent != null)
                        parent.onErrorResponse(volleyError);
                }).addPage(page)
                .setCriteria(mProjectCriteria)
                .addLocation(mLocationFilter)
                .addSortChoice(mSortChoice)
                .create();
        // Tagged with this class name, so every request from this fragment shares one tag.
        getBaseActivity().addNewRequestWithTag(request, this.getClass().getName());
    }

    @Override
    protected void notifyUIChange()
    {
        if (getActivity() instanceof ListingsObserver)
        {
            ((ListingsObserver)getActivity()).onListingsChanged(mAdapter.getTotalItems(), null);
        }
        // With no items the header is hidden with INVISIBLE, which keeps its space in the layout,
        // rather than with GONE.
        if (mAdapter.getTotalItems() > 0)
        {
            getHeaderView().setVisibility(View.VISIBLE);
            // The total serves both to choose the plural form and as the formatted number; for
            // example, 1 picks the singular string.
            mHeaderText.setText(getResources().getQuantityString(R.plurals.count_new_projects,
                    mAdapter.getTotalItems(), mAdapter.getTotalItems()));
            mHeaderAction.setText(R.string.Toolbar_Sort);
        }
        else
        {
            getHeaderView().setVisibility(View.INVISIBLE);
        }
    }

    void handleItemClick(NewProject assetGroup)
    {
        Intent intent = NewProjectDetailsActivity.newIntent(getActivity(), assetGroup.getId(), getHostLabel());
        // Copies the campaign extra from the host activity's intent to the details screen, so it
        // is carried from screen to screen.
        intent.putExtra(GuruActivity.EXTRA_CAMPAIGN,
                (Parcelable) getActivity().getIntent().getParcelableExtra(GuruActivity.EXTRA_CAMPAIGN));
        getBaseActivity().startActivityWithNoTransition(intent);
    }

    void onSortClicked()
    {
        // The labels in first and the choices in second line up by index, so the tapped position
        // selects the matching SortChoice.
        final Pair<String[], SortChoice[]> items = SortChoice.generateNewProject(getActivity());

        getBaseActivity().getAlertDialogBuilder().setItems(items.first, (dialog, item) -> {
            dialog.dismiss();
            mSortChoice = items.second[item];
            refresh();
        }).create().show();
    }
}
