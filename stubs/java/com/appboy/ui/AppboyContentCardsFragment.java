// Stand-in for Braze's AppboyContentCardsFragment: a pull-to-refresh list of content cards; none ever arrive, so it shows the empty adapter.
package com.appboy.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appboy.Appboy;
import com.appboy.events.ContentCardsUpdatedEvent;
import com.appboy.events.IEventSubscriber;
import com.appboy.ui.contentcards.AppboyEmptyContentCardsAdapter;

/**
 * Only the empty adapter is ever set: cards from an update are never shown, unlike Braze's
 * fragment, which lists them through its card adapter. An update also reaches this subscriber only
 * between onResume and onPause, when it is subscribed.
 */
public class AppboyContentCardsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    protected RecyclerView mRecyclerView;
    protected SwipeRefreshLayout mContentCardsSwipeLayout;
    protected RecyclerView.Adapter<RecyclerView.ViewHolder> mEmptyContentCardsAdapter;

    private final IEventSubscriber<ContentCardsUpdatedEvent> updateSubscriber = event -> {
        if (mContentCardsSwipeLayout == null) {
            return;
        }
        mContentCardsSwipeLayout.setRefreshing(false);
        // There is no card renderer here; cards never arrive, so an update always leaves the empty view.
        if (event.getAllCards().isEmpty() && mRecyclerView.getAdapter() != mEmptyContentCardsAdapter) {
            mRecyclerView.setAdapter(mEmptyContentCardsAdapter);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContentCardsSwipeLayout = new SwipeRefreshLayout(inflater.getContext());
        mRecyclerView = new RecyclerView(inflater.getContext());
        mContentCardsSwipeLayout.addView(mRecyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mContentCardsSwipeLayout.setOnRefreshListener(this);
        initializeRecyclerView();
        return mContentCardsSwipeLayout;
    }

    protected void initializeRecyclerView() {
        mEmptyContentCardsAdapter = new AppboyEmptyContentCardsAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onResume() {
        super.onResume();
        Appboy appboy = Appboy.getInstance(requireContext());
        appboy.subscribeToContentCardsUpdates(updateSubscriber);
        appboy.requestContentCardsRefresh(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        Appboy.getInstance(requireContext()).removeSingleSubscription(updateSubscriber, ContentCardsUpdatedEvent.class);
    }

    @Override
    public void onRefresh() {
        Appboy.getInstance(requireContext()).requestContentCardsRefresh(false);
    }
}
