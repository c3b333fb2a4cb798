/*
 * Shows new projects on a map, with a swipeable details card for each project and a header above
 * the map that holds the total count. Each search covers the visible region with the current
 * criteria and asks for at most 30 projects. A content observer on ProjectViews, registered in
 * onAttach and removed in onDetach, collects the ids of projects viewed while the fragment is
 * attached. It rebinds the card pager so that the viewed marks are redrawn. Changing the criteria
 * resets the location and searches the visible region again immediately.
 */
package com.dormefen.android.apps.ui.newprojects;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.data.content.ProjectViews;
import com.dormefen.android.apps.http.GsonRequest;
import com.dormefen.android.apps.http.NewProjectsRequest;
import com.dormefen.android.apps.models.IMediaContent;
import com.dormefen.android.apps.models.NewProject;
import com.dormefen.android.apps.models.NewProjectList;
import com.dormefen.android.apps.models.ProjectCriteria;
import com.dormefen.android.apps.ui.map.CompositeMapFragment;

import java.util.ArrayList;
import java.util.List;

public class NewProjectsMapFragment
        extends CompositeMapFragment<NewProject, NewProjectList>
        implements CriteriaCallbacks
{
    public static final String EXTRA_CRITERIA = NewProjectsMapFragment.class.getName() + ".EXTRA_CRITERIA";
    private static final String STATE_PROJECT_CRITERIA = "state:projectCriteria";

    private ProjectCriteria mProjectCriteria;

    private TextView mHeaderText;
    /**
     * Project ids reported as viewed by the observer while this fragment is attached. Duplicates
     * can be added, which does not affect the contains check.
     */
    final List<String> mViewedIds = new ArrayList<>();

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Registered with descendant notification on, so changes on URIs below
        // ProjectViews.CONTENT_URI also reach the observer; the matching unregister is in
        // onDetach.
        context.getContentResolver().registerContentObserver(ProjectViews.CONTENT_URI, true, mContentObserver);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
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
        }
        /* Provide empty criteria if none provided */
        if (mProjectCriteria == null)
        {
            mProjectCriteria = new ProjectCriteria(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        /* Inflate Header */
        View header = ((ViewStub) rootView.findViewById(R.id.header_stub)).inflate();
        mHeaderText = (TextView)header.findViewById(com.eldelor.android.consumer.sg.R.id.header_title);

        View mapFrame = rootView.findViewById(com.eldelor.android.consumer.sg.R.id.map_view);
        FrameLayout.LayoutParams mapFrameLayoutParams = (FrameLayout.LayoutParams) mapFrame.getLayoutParams();
        // Pushes the map down below the inflated header. The height comes from the header's layout
        // params rather than a measured size, since nothing has been laid out yet.
        mapFrameLayoutParams.topMargin = header.getLayoutParams().height;
        mapFrame.setLayoutParams(mapFrameLayoutParams);

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_PROJECT_CRITERIA, mProjectCriteria);
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        getActivity().getContentResolver().unregisterContentObserver(mContentObserver);
    }

    @Override
    protected View inflateDetailsView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
                                      final NewProject listAsset)
    {
        final View view = inflater.inflate(R.layout.new_project_map_item_layout, container, false);

        IMediaContent cover = listAsset.getCoverImage();
        getBaseActivity().getAnimUtils().fadeInImage(getActivity(),
                ((ImageView) view.findViewById(R.id.givThumb)),
                cover != null ? cover.getContent() : null);

        // A project counts as viewed if the server marks it so or if the observer has recorded its
        // id during this session.
        boolean viewedIndicator = listAsset.isViewed() || mViewedIds.contains(listAsset.getId());
        view.findViewById(com.eldelor.android.consumer.sg.R.id.viewed_indicator)
                .setVisibility(viewedIndicator ? View.VISIBLE : View.GONE);

        ((TextView) view.findViewById(R.id.line1)).setText(listAsset.getTitle());

        TextView line5TextView = ((TextView) view.findViewById(R.id.line5));
        line5TextView.setText(listAsset.getDisplayedAddress());

        TextView priceLineTextView = (TextView)view.findViewById(R.id.tv_price_line);
        // Price line and developer logo are each hidden with GONE when empty, so the remaining
        // lines close up.
        if(TextUtils.isEmpty(listAsset.getPriceLine()))
        {
            priceLineTextView.setVisibility(View.GONE);
        }
        else
        {
            priceLineTextView.setVisibility(View.VISIBLE);
            priceLineTextView.setText(listAsset.getPriceLine());
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_thumbnail_developer);
        String image = listAsset.getDeveloperDisplayLogo();
        if (!TextUtils.isEmpty(image))
        {
            imageView.setVisibility(View.VISIBLE);
            getBaseActivity().getAnimUtils().fadeInImage(getActivity(), imageView, image, 0, false);
        }
        else
            imageView.setVisibility(View.GONE);


        view.setOnClickListener(v -> {
            Intent intent = NewProjectDetailsActivity.newIntent(getActivity(), listAsset.getId(), getHostLabel());
            getBaseActivity().startActivityWithNoTransition(intent);
        });
        view.setOnLongClickListener(v -> {
            // A long press moves the map to the project's coordinates at zoom level 16 instead of
            // opening the details screen.
            mMap.goToLocation(listAsset.getLatitude(), listAsset.getLongitude(), 16, true);
            return true;
        });
        return view;
    }

    @Override
    protected void handleResponse(NewProjectList response)
    {
        if(response != null)
        {
            // The current items go to the base class overload, while the header shows the server's
            // total, which can exceed the markers drawn. For example, a total of 120 with a limit
            // of 30 shows 30 projects and a header reading 120.
            handleResponse(response.getCurrentItems());
            mHeaderText.setText(getResources().getQuantityString(R.plurals.count_new_projects, response.getTotalItems(),
                    response.getTotalItems()));
        }
    }

    @Override
    protected void handleErrorResponse()
    {
    }

    @Override
    protected GsonRequest buildRequest(double lat, double lon, double r)
    {
        // Each region search passes the centre and radius from the base class, the current
        // criteria and a limit of 30.
        return new NewProjectsRequest.Builder(getBaseActivity().getContextWrapper(), getResponseListener(), getErrorResponseListener())
                .addLocation(new NewProjectsRequest.LocationFilter(lat, lon, r))
                .setCriteria(mProjectCriteria).setLimit(30).create();
    }

    @Override
    public void onCriteriaChanged(ProjectCriteria criteria)
    {
        // The criteria are assigned first so that buildRequest, reached through
        // searchByVisibleRegion, sends the new criteria. The base class lock is set before the
        // location reset and the search.
        mProjectCriteria = criteria;
        mCameraChangeLock = true;
        resetLocation();
        searchByVisibleRegion();
    }

    /**
     * A Handler created without arguments binds to the looper of the thread that builds the
     * fragment, so onChange runs on that thread.
     */
    private final ContentObserver mContentObserver = new ContentObserver(new Handler())
    {
        @Override
        public void onChange(boolean selfChange, Uri uri)
        {
            // The project id is parsed from the URI that changed and recorded before the pager is
            // rebuilt, so inflateDetailsView sees it as viewed.
            String projectId = ProjectViews.getProjectId(uri);
            mViewedIds.add(projectId);

            /* Reset adapter to reflect viewed state */
            int pagerState = mViewPager.getCurrentItem();
            // Setting the same adapter again makes the pager recreate its cards, which redraws the
            // viewed indicator. The position is saved first and restored afterwards because a new
            // adapter can move the pager back to the start.
            mViewPager.setAdapter(mAdapter);
            mViewPager.setCurrentItem(pagerState);
        }
    };
}
