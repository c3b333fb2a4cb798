/*
 * Horizontal ad carousel that snaps one page at a time, loops past both ends by jumping to an
 * inner position, and auto-advances on a timer. Auto-scroll starts only once more than one ad has
 * loaded and then runs only while the fragment is resumed. The loaded flag is saved with instance
 * state, so a recreated fragment resumes scrolling.
 */
package com.dormefen.android.apps.ui.dashboard;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.ui.ad.NewCarouselAdsAdapter;
import com.dormefen.android.apps.ui.fragment.BaseFragment;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public class CarouselAdsFragment extends BaseFragment implements
        NewCarouselAdsAdapter.OnAdLoadListener {

    private static final String STATE_HAS_ADS_LOADED =
            CarouselAdsFragment.class.getName() + ".STATE_HAS_ADS_LOADED";

    private AutoScroller autoScroller;
    private RecyclerView recyclerView;
    private NewCarouselAdsAdapter adapter;
    private boolean hasAdsLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the loaded flag so onResume can restart scrolling after recreation.
        if (savedInstanceState != null) {
            hasAdsLoaded = savedInstanceState.getBoolean(STATE_HAS_ADS_LOADED);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.carousel_ads_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(com.eldelor.android.consumer.sg.R.id.recycler_view);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);

        LinearLayoutManager lm =
                new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(lm);

        adapter = new NewCarouselAdsAdapter(getBaseActivity().getAnimUtils(), this);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            boolean isDragging = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // A drag movement pushes the next automatic advance back to a full interval after
                // the user's last movement.
                if (isDragging) {
                    autoScroller.restart();
                }

                int total = adapter.getItemCount();
                int lastPosition = lm.findFirstVisibleItemPosition();
                // Wrap-around: with 5 items, reaching position 4 jumps back to 1, and position 0
                // fully visible jumps to 3, so scrolling continues in both directions.
                if (lastPosition == total - 1) {
                    recyclerView.scrollToPosition(1);
                } else {
                    int firstPosition = lm.findFirstCompletelyVisibleItemPosition();
                    if (firstPosition == 0) {
                        recyclerView.scrollToPosition(total - 2);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //We need to know if user is dragging to hit a new ad
                isDragging = (newState == RecyclerView.SCROLL_STATE_DRAGGING);
            }
        });

        //Call it after our recyclerview is initialized to avoid NPE in this callback
        adapter.setupAds(getActivity(), Arrays.asList(getResources()
                .getStringArray(R.array.new_dashboard_carousel_ad_ids)));

        autoScroller = new AutoScroller(recyclerView);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_HAS_ADS_LOADED, hasAdsLoaded);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before ads load nothing has been posted, so the timer is neither started nor stopped.
        if (hasAdsLoaded) {
            autoScroller.restart();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (hasAdsLoaded) {
            autoScroller.stop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recyclerView.setAdapter(null);
    }

    @Override
    public void onAdLoadFinished() {
        recyclerView.setVisibility(View.VISIBLE);

        // A single ad gets no scrolling and leaves hasAdsLoaded false, so onResume and onPause
        // will not touch the timer.
        if (adapter.getItemCount() > 1) {
            hasAdsLoaded = true;
            //Scroll to position 1 so we could do backward scroll and reach the last item from the first one
            recyclerView.scrollToPosition(1);
            autoScroller.restart();
        }
    }

    @Override
    public void onAdLoadFailed() {
        recyclerView.setVisibility(View.GONE);
    }

    private static class AutoScroller implements Runnable {

        /**
         * Passed to postDelayed as milliseconds, so the interval is four seconds.
         */
        private static final int SECONDS_SCROLL_INTERVAL = 4000;

        /**
         * Held weakly, so a pending callback does not keep the view reachable; run() returns once
         * it has been collected.
         */
        private WeakReference<RecyclerView> weakRv;
        private Handler handler = new Handler();

        AutoScroller(RecyclerView rv) {
            weakRv = new WeakReference<>(rv);
        }

        @Override
        public void run() {
            RecyclerView rv = weakRv.get();
            if (rv == null
                    || !(rv.getLayoutManager() instanceof LinearLayoutManager)
                    || rv.getAdapter() == null) {
                return;
            }

            LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
            // With 5 items, first visible 2 scrolls to 3, and first visible 4 wraps to 4+1 % 5 =
            // 0; an empty adapter ends the chain because start() is not called again.
            int currentPos = layoutManager.findFirstVisibleItemPosition();
            int size = rv.getAdapter().getItemCount();
            if (size > 0) {
                currentPos++;
                rv.smoothScrollToPosition(currentPos % size);
                start();
            }
        }

        void start() {
            handler.postDelayed(this, SECONDS_SCROLL_INTERVAL);
        }

        void stop() {
            // Removes every pending callback on this handler, which only ever posts this runnable.
            handler.removeCallbacksAndMessages(null);
        }

        void restart() {
            // Stopping first keeps at most one run pending.
            stop();
            start();
        }
    }
}
