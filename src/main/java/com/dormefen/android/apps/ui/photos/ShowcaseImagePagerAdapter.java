/*
 * Supplies one ShowcaseImageFragment per media item to the gallery pager, copying the given list
 * so later changes to the caller's list do not alter the page count.
 */
package com.dormefen.android.apps.ui.photos;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dormefen.android.apps.models.IMediaContent;
import com.dormefen.android.apps.ui.GuruActivity;

import java.util.ArrayList;
import java.util.List;

public class ShowcaseImagePagerAdapter extends FragmentPagerAdapter {

    private final List<IMediaContent> mMediaContents = new ArrayList<>();

    ShowcaseImagePagerAdapter(GuruActivity activity, ArrayList<IMediaContent> mediaContents) {
        super(activity.getSupportFragmentManager());
        mMediaContents.addAll(mediaContents);
    }

    /**
     * Position is shifted to be 1-based for display, so page 0 of 5 shows as item 1 of 5.
     */
    @Override public Fragment getItem(int position) {
        return ShowcaseImageFragment.newInstance(mMediaContents.get(position), position + 1,
                mMediaContents.size());
    }

    @Override public int getCount() {
        return mMediaContents.size();
    }
}
