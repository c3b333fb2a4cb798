/*
 * ViewPager adapter that turns a growing list of listing ids into ListingDetailsFragment pages for
 * endless swiping. Each page gets its id and an infinite flag as arguments, and addItems appends
 * ids from a new result page and refreshes the count.
 */
package com.dormefen.android.apps.ui.listings;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dormefen.android.apps.feature.listing.ListingDetailsFragment;
import com.dormefen.android.apps.models.SearchResultItem;

import java.util.List;

public class InfiniteScrollListingAdapter extends FragmentStatePagerAdapter {

    List<String> currentItems;
    Pair<Integer, Long> initUnitType;

    public InfiniteScrollListingAdapter(FragmentManager fm, List<String> itemsList, Pair<Integer, Long> unitType) {
        super(fm);
        currentItems = itemsList;
        initUnitType = unitType;
    }


    @Override
    public Parcelable saveState() {
        // Nulling the stored per-page fragment states means restored pages are rebuilt from their
        // arguments alone.
        Bundle bundle = (Bundle) super.saveState();
        if (bundle != null) {
            bundle.putParcelableArray("states", null);
        }
        return bundle;
    }

    @Override
    public Fragment getItem(int i) {
        String id = currentItems.get(i);
        Fragment fragment = null;
        // An empty id yields a null fragment for that slot.
        if (!TextUtils.isEmpty(id)) {
            Bundle args = new Bundle();
            args.putString(ListingDetailsActivity.EXTRA_ID, id);
            args.putBoolean(ListingDetailsActivity.IS_INFINITE, true);
            // Only the starting page receives the unit type: with a pair of (3, 42), page 3 gets
            // 42 and every other page gets none.
            if (initUnitType != null && i == initUnitType.first) {
                args.putLong("EXTRA_UNIT_TYPE_ID", initUnitType.second);
            }
            fragment = new ListingDetailsFragment();
            fragment.setArguments(args);
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return currentItems.size();
    }

    public void addItems(SearchResultItem[] items) {
        if (items == null || items.length <= 0) {
            return;
        }
        for (SearchResultItem item : items) {
            // Ids are appended to the same list object passed to the constructor, so the caller's
            // list grows too.
            currentItems.add(item.getId());
        }
        this.notifyDataSetChanged();
    }
}
