/*
 * Supplies ViewPager2 pages, one per NearbyPlaceType, each a NearbyPlaceListFragment over the
 * NearbyPlaceList at the same index. When the commute widget is enabled, page 0 is a
 * CommuteNearbyFragment instead. Created pages are remembered by position, so the owner can
 * forward list refreshes and map marker clicks to the page at a given index.
 */
package com.dormefen.android.apps.ui.map;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dormefen.android.apps.feature.commute.nearby.CommuteNearbyFragment;
import com.dormefen.android.apps.models.IMapMarker;
import com.dormefen.android.apps.models.NearbyPlaceList;
import com.dormefen.android.apps.ui.fragment.BaseFragment;
import com.obrolio.android.core.entity.Listing;

import java.util.HashMap;
import java.util.List;

public class NearbyPlacesPagerAdapter extends FragmentStateAdapter {

    private final List<NearbyPlaceType> mNearbyPlaceTypes;
    private final List<NearbyPlaceList> mNearbyPlacesList;
    private final boolean isCommuteWidgetEnabled;
    private final Listing listing;
    private final String commuteId;
    /**
     * Filled by createFragment. A position has an entry only after its page has been created, and
     * creating that position again replaces the entry.
     */
    private final HashMap<Integer, Fragment> fragments;

    NearbyPlacesPagerAdapter(@NonNull FragmentManager fragmentManager,
                             @NonNull Lifecycle lifecycle,
                             List<NearbyPlaceType> nearbyPlaceTypes,
                             List<NearbyPlaceList> nearbyPlacesList,
                             Listing listing, String commuteId,
                             boolean isCommuteWidgetEnabled) {
        super(fragmentManager, lifecycle);
        mNearbyPlaceTypes = nearbyPlaceTypes;
        mNearbyPlacesList = nearbyPlacesList;
        this.listing = listing;
        this.commuteId = commuteId;
        this.isCommuteWidgetEnabled = isCommuteWidgetEnabled;
        fragments = new HashMap<>();
    }

    @Override
    public Fragment createFragment(int position) {
        BaseFragment fragment;
        // The page count still comes from mNearbyPlaceTypes, so with the widget enabled the list
        // entries at index 0 are never shown. For example, three types give the pages commute,
        // list 1 and list 2.
        if (position == 0 && isCommuteWidgetEnabled) {
            fragment = CommuteNearbyFragment.newInstance(listing, commuteId);
        } else {
            fragment = NearbyPlaceListFragment.createInstance(mNearbyPlaceTypes.get(position), mNearbyPlacesList.get(position));
        }
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return mNearbyPlaceTypes.size();
    }

    void notifyDataChanged(int index) {
        // No-op when the page was never created or is not a list page, such as the commute page.
        Fragment fm = fragments.get(index);
        if (fm instanceof NearbyPlaceListFragment)
            ((NearbyPlaceListFragment) fm).notifyDataChanged();
    }

    void notifyMarkerClick(IMapMarker mapMarker, int index) {
        Fragment fm = fragments.get(index);
        // Forwarded only when the page at that index implements OnMarkerClickListener.
        if (fm instanceof OnMarkerClickListener)
            ((OnMarkerClickListener) fm).onMarkerClick(mapMarker);
    }
}
