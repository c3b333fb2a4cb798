/*
 * Lists the articles of one category page by page, supplying the adapter, page fetch and UI update
 * hook that BaseRecyclerListFragment declares. fetchData sends an ArticleListRequest for the
 * requested page through the base activity. A failed first page shows a snackbar whose retry calls
 * refresh, and an empty list shows a no-news snackbar. Tapping a row opens ArticlesPagerActivity
 * at that article within the same category.
 */
package com.dormefen.android.apps.ui.news;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.http.ArticleListRequest;
import com.dormefen.android.apps.http.Response;
import com.dormefen.android.apps.models.IArticle;
import com.dormefen.android.apps.ui.BaseRecyclerListFragment;
import com.dormefen.android.apps.util.BaseAppUtils;

public final class ArticleListFragment
        extends BaseRecyclerListFragment<IArticle> {

    public static final String EXTRA_CATEGORY_CODE = "com.dormefen.android.apps.ui" +
            ".news.ArticlesListFragment.EXTRA_CATEGORY_CODE";

    private String mCategoryCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires an argument bundle. A missing code leaves mCategoryCode null.
        mCategoryCode = getArguments().getString(EXTRA_CATEGORY_CODE);
    }

    @Override
    protected void notifyUIChange() {
        // Takes the title from the first item's category only while the activity title is empty,
        // for example when ArticleListActivity got no title extra.
        if (TextUtils.isEmpty(getActivity().getTitle())
                && mAdapter.getItem(0) != null) {
            setTitle(mAdapter.getItem(0).getCategoryText());
        }

        if (mAdapter.getTotalItems() == 0) {
            handleEmptyResponse();
        }
    }

    @Override
    protected BaseRecyclerListFragment.PaginatedRecyclerAdapter<IArticle> createAdapter() {
        // Rows use the vertical layout, and a click passes the item's id to goToArticlesPager.
        return new ArticleListAdapter(getActivity(), getBaseActivity().getAnimUtils(),
                ArticleListAdapter.LayoutOrientation.Vertical, (view, item, position) ->
                goToArticlesPager(item.getId()));
    }

    @Override
    protected void fetchData(final int page, Response.Listener listener) {
        getBaseActivity().addNewRequest(ArticleListRequest.createInstance(getBaseActivity().getContextWrapper(),
                mCategoryCode,
                page,
                listener,
                volleyError -> handleErrorResponse(page)));
    }

    void goToArticlesPager(int id) {
        Bundle bundle = new Bundle();
        bundle.putString(ArticlesPagerActivity.EXTRA_ARTICLE_CATEGORY,
                mCategoryCode);
        bundle.putInt(ArticlesPagerActivity.EXTRA_FIRST_ARTICLE,
                id);
        Intent i = new Intent(getActivity(), ArticlesPagerActivity.class);
        i.putExtras(bundle);
        getBaseActivity().startActivityWithNoTransition(i);
    }

    private void handleEmptyResponse() {
        BaseAppUtils.showSnackbar(getView(), R.string.ANDROID_ERROR_NO_NEWS_FOUND);
    }

    void handleErrorResponse(int page) {
        // Only a failure on the first page shows the snackbar. A failed page 2, for example, stays
        // silent and leaves the rows already loaded.
        if (page > 1) {
            return;
        }
        BaseAppUtils.showSnackbar(getView(),
                R.string.ANDROID_ERROR_PLS_TRY_AGAIN,
                R.string.photo_retry,
                view -> refresh());
    }
}
