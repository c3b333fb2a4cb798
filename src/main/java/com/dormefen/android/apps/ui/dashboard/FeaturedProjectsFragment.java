/*
 * Shows a two-column grid of featured new projects loaded by a tagged network request, and makes
 * the list container visible only when the response holds at least one item. The analytics builder
 * travels in the fragment arguments: newInstance stores it and onCreate reads it back, so the
 * fragment has to be created through newInstance. onViewCreated builds the adapter and grid and
 * starts the load, while the adapter is attached to the RecyclerView only between onStart and
 * onStop. Tapping a tile opens details for the project at that adapter position, and the see-all
 * button opens the full list and sends a home-item event.
 */
package com.dormefen.android.apps.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.analytics.AnalyticsEventBuilder;
import com.dormefen.android.apps.http.NewProjectsRequest;
import com.dormefen.android.apps.models.NewProject;
import com.dormefen.android.apps.models.NewProjectList;
import com.dormefen.android.apps.ui.GuruActivity;
import com.dormefen.android.apps.ui.fragment.BaseFragment;
import com.dormefen.android.apps.ui.newprojects.NewProjectDetailsActivity;
import com.dormefen.android.apps.ui.newprojects.NewProjectsListActivity;
import com.dormefen.android.apps.widget.GridSpacingItemDecoration;

import java.util.Arrays;

public class FeaturedProjectsFragment extends BaseFragment
        implements FeaturedProjectsAdapter.OnFeaturedProjectClickListener {

    /**
     * Number of grid columns given to the GridLayoutManager.
     */
    private static final int GRID_COLUMN_COUNT = 2;

    /**
     * Request tag built from the class name, so loadProjects can cancel an earlier
     * featured-projects request before queuing a new one.
     */
    private static final String TAG_REQUEST_PROJECTS = FeaturedProjectsFragment.class
            .getName() + ".PROJECTS";

    /**
     * Argument key shared by newInstance, which writes the builder, and onCreate, which reads it.
     */
    private static final String EXTRA_EVENT_BUILDER = FeaturedProjectsFragment
            .class.getName() + ".EXTRA_EVENT_BUILDER";

    private FeaturedProjectsAdapter adapter;

    private RecyclerView recyclerView;

    /**
     * Wrapper around the grid; its visibility changes only after a response with items arrives.
     */
    private View container;

    private AnalyticsEventBuilder eventBuilder;

    public static FeaturedProjectsFragment newInstance(AnalyticsEventBuilder builder) {
        Bundle args = new Bundle();
        args.putParcelable(FeaturedProjectsFragment.EXTRA_EVENT_BUILDER, builder);

        FeaturedProjectsFragment fragment = new FeaturedProjectsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The see-all click handler sends its event through this builder.
        eventBuilder = getArguments().getParcelable(EXTRA_EVENT_BUILDER);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recycler_view_see_all, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((TextView) view.findViewById(com.eldelor.android.consumer.sg.R.id.title_text)).setText(R.string.dashboard_featured_projects_title);

        adapter = new FeaturedProjectsAdapter(getActivity(), getBaseActivity().getAnimUtils(), this);

        container = view.findViewById(com.eldelor.android.consumer.sg.R.id.list_container);

        recyclerView = (RecyclerView) view.findViewById(com.eldelor.android.consumer.sg.R.id.recycler_view);

        ViewCompat.setNestedScrollingEnabled(recyclerView, false);

        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), GRID_COLUMN_COUNT));

        int spacing = getResources().getDimensionPixelSize(R.dimen.padding);
        // The single padding dimension is passed as both spacing arguments.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spacing, spacing));

        view.findViewById(com.eldelor.android.consumer.sg.R.id.button_see_all).setOnClickListener((button) -> {
            final Context context = button.getContext();
            context.startActivity(new Intent(context, NewProjectsListActivity.class));
            // The event is sent after the list screen has been started.
            eventBuilder.sendSelectHomeItem(context, "NewHome", null);
        });

        loadProjects();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaching here and detaching in onStop ties the RecyclerView to the adapter only while
        // the fragment is started; the adapter field keeps its items, so a restart shows them
        // again without reloading.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onStop() {
        super.onStop();
        recyclerView.setAdapter(null);
    }

    @Override
    public void onFeaturedProjectClicked(final int position) {
        // The position indexes the adapter's current items, which come from the latest non-empty
        // response.
        final NewProject project = adapter.getItems().get(position);
        startActivity(NewProjectDetailsActivity.newIntent(getActivity(),
                project.getId(), getHostLabel()));
    }

    private void loadProjects() {
        final GuruActivity activity = getBaseActivity();
        // Drops any pending request with the same tag before the new one is added.
        activity.cancelAllRequestWithTag(TAG_REQUEST_PROJECTS);

        activity.addNewRequestWithTag(
                new NewProjectsRequest.FeaturedBuilder(activity.getContextWrapper(),
                        response -> {
                            // The response can arrive after the fragment has been detached; the
                            // adapter and container are then left untouched.
                            if (!isAdded()) {
                                return;
                            }
                            // A null response, a null array or an empty array leaves the adapter
                            // and the container as they were; for example, a response with zero
                            // items shows nothing new.
                            if ((response != null) && (response.getCurrentItems() != null)
                                    && (response.getCurrentItems().length != 0)) {
                                // Arrays.asList wraps the response array as a fixed-size list
                                // without copying it.
                                adapter.setItems(Arrays.asList(response.getCurrentItems()));
                                container.setVisibility(View.VISIBLE);
                            }
                        }, null).create(),
                TAG_REQUEST_PROJECTS);
    }
}
