/*
 * Drives endless-scroll paging from scroll positions. It alternates between a loading state, left
 * when totalItemCount grows past the count recorded at the last request, and an idle state in
 * which scrolling within mVisibleThreshold items of the end requests the next page through the
 * attached callback. The first growth counts as page 1 arriving. Requests stop once the next page
 * would exceed mTotalPage, and none are made while that total is unset (-1) or zero.
 */
package com.dormefen.android.apps.ui;

import android.os.Bundle;

public class LoadMoreDelegate {

    private static final String STATE_TOTAL_PAGES = "STATE_TOTAL_PAGES";
    private static final String STATE_PREVIOUS_TOTAL = "STATE_PREVIOUS_TOTAL";
    private static final String STATE_PAGE_TO_LOAD = "STATE_PAGE_TO_LOAD";
    private static final String STATE_CURRENT_PAGE = "STATE_CURRENT_PAGE";
    private static final String STATE_LOADING = "STATE_LOADING";

    private LoadMoreCallbacks mCallbacks;
    private int mTotalPage = -1;
    private int mVisibleThreshold = 3;
    private int mPreviousTotal = 0;
    private int mPageTobeLoaded = 1;
    private int mCurrentPage = 1;
    private boolean mLoading = true;

    public LoadMoreDelegate(int visibleThreshold) {
        mVisibleThreshold = visibleThreshold;
    }

    public void attachCallback(LoadMoreCallbacks callbacks) {
        mCallbacks = callbacks;
    }

    public void detachCallback() {
        mCallbacks = null;
    }

    public void reset() {
        mTotalPage = -1;
        mPreviousTotal = 0;
        mPageTobeLoaded = 1;
        mLoading = true;
        mCurrentPage = 1;
    }

    public void updateTotalPage(int totalPage) {
        mTotalPage = totalPage;
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public void handleScroll(int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {

        // A page that adds no items leaves mLoading true, so no further page is ever requested.
        if (mLoading) {
            if (totalItemCount > mPreviousTotal) {
                mLoading = false;
                mPreviousTotal = totalItemCount;
                ++mPageTobeLoaded;
            }
        } else if (totalItemCount - visibleItemCount <= (firstVisibleItem + mVisibleThreshold)
                && mTotalPage > 0
                && mPageTobeLoaded <= mTotalPage) {

            mPreviousTotal = totalItemCount;
            mLoading = true;
            // The current page is set when it is requested, not when its items arrive.
            mCurrentPage = mPageTobeLoaded;
            // With no callback attached, the state still moves to loading, so the page is not
            // requested again after a callback is attached.
            if (mCallbacks != null) {
                mCallbacks.loadMore(mPageTobeLoaded);
            }
        }

    }

    public void saveState(Bundle bundle) {
        if (bundle != null) {
            bundle.putInt(STATE_TOTAL_PAGES, mTotalPage);
            bundle.putInt(STATE_PREVIOUS_TOTAL, mPreviousTotal);
            bundle.putInt(STATE_PAGE_TO_LOAD, mPageTobeLoaded);
            bundle.putInt(STATE_CURRENT_PAGE, mCurrentPage);
            bundle.putBoolean(STATE_LOADING, mLoading);
        }
    }

    public void restoreState(Bundle bundle) {
        if (bundle != null) {
            // Missing keys read as 0 and false, so a bundle without saved state sets mTotalPage to
            // 0, which blocks all further requests.
            mTotalPage = bundle.getInt(STATE_TOTAL_PAGES);
            mPreviousTotal = bundle.getInt(STATE_PREVIOUS_TOTAL);
            mPageTobeLoaded = bundle.getInt(STATE_PAGE_TO_LOAD);
            mCurrentPage = bundle.getInt(STATE_CURRENT_PAGE);
            mLoading = bundle.getBoolean(STATE_LOADING);
        }
    }
}
