/*
 * Pages sideways through the articles of one category, starting at the id from the intent, with
 * one ArticleFragment per id. mArticleIds is the shared state: the adapter's count and fragments
 * come from it, and loadMore appends ids from successive ArticleListRequest pages while skipping
 * ids already present. Selecting the last page triggers the next load, until a response is empty
 * or fails and sets mLoaded. Each fragment reports its app bar collapse through onOffsetChanged,
 * which fades in the toolbar background, and the share menu reads the current fragment's article.
 */
package com.dormefen.android.apps.ui.news;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.http.ArticleListRequest;
import com.dormefen.android.apps.http.Response;
import com.dormefen.android.apps.models.ArticleList;
import com.dormefen.android.apps.models.IArticle;
import com.dormefen.android.apps.ui.GuruActivity;
import com.dormefen.android.apps.widget.ViewPagerParallaxTransformer;

import java.util.ArrayList;
import java.util.List;

public class ArticlesPagerActivity
        extends GuruActivity
        implements ArticleFragment.AppBarOffsetChangeListener {
    public static final String EXTRA_ARTICLE_CATEGORY = "articleCategory";
    public static final String EXTRA_FIRST_ARTICLE = "firstArticle";
    /**
     * Each loadMore asks for this many articles.
     */
    private static final int ARTICLE_LOADING_PAGE_SIZE = 5;
    /**
     * Keeps up to two pages on each side of the current one alive.
     */
    private static final int ARTICLE_PAGER_OFFSCREEN_PAGE_LIMIT = 2;

    private ViewPager mPager;
    ArticlesPagerAdapter mAdapter;
    private String mArticleCategory;
    private Toolbar mToolbar;

    /**
     * The next page number to request. loadMore increments it when the request is built, whatever
     * the outcome.
     */
    private int mPage = 1;
    /**
     * Once true, onPageSelected stops calling loadMore; nothing here sets it back to false.
     */
    boolean mLoaded;

    /**
     * Index i in this list is pager position i. Position 0 holds the id from the intent.
     */
    final List<Integer> mArticleIds = new ArrayList<>();

    @Override
    public void onCreate(Bundle inSavedInstanceState) {
        super.onCreate(inSavedInstanceState);

        setContentView(R.layout.articles_pager_activity);
        setTitle(null);
        Bundle bundle = getIntent().getExtras();
        if (bundle == null
                || !bundle.containsKey(EXTRA_FIRST_ARTICLE)) {
            finish();
            return;
        }
        mToolbar = (Toolbar) findViewById(com.eldelor.android.consumer.sg.R.id.toolbar);
        mToolbar.setBackgroundColor(ContextCompat.getColor(
                this, R.color.primary_text_inverse));
        // Starts fully transparent; onOffsetChanged raises the alpha as the article's app bar
        // collapses.
        mToolbar.getBackground().setAlpha(0);
        setSupportActionBar(mToolbar);
        getSupportActionBar()
                .setDisplayHomeAsUpEnabled(true);

        mArticleCategory = bundle.getString(EXTRA_ARTICLE_CATEGORY);
        mArticleIds.add(bundle.getInt(EXTRA_FIRST_ARTICLE));

        setupView();

        // With no category extra, loadMore returns at once and the pager shows only the first
        // article.
        loadMore();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share_chooser, menu);
        Drawable i = menu.findItem(R.id.menu_share).getIcon();
        Drawable wrap = DrawableCompat.wrap(i);
        DrawableCompat.setTint(wrap, ContextCompat.getColor(this, R.color.accent));

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_share) {
            // Reads the map filled by instantiateItem; it returns null for a position that was
            // never instantiated.
            ArticleFragment articleFragment = mAdapter.getItemAt(mPager.getCurrentItem());
            if (articleFragment == null || articleFragment.getArticle() == null) {
                // Nothing is shared until the current article has loaded.
                return false;
            }
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, articleFragment.getArticle()
                    .getHeadline());
            sendIntent.putExtra(Intent.EXTRA_TEXT, articleFragment.getArticle()
                    .getWebUrl());

            Intent shareIntent = Intent.createChooser(sendIntent, getString(R.string.menu_share));
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(shareIntent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public ViewGroup getContentView() {
        return (ViewGroup) findViewById(R.id.pager);
    }

    @Override
    public void onOffsetChanged(float percentage) {
        // A percentage of 0.5 gives 127.5, which the cast truncates to alpha 127.
        mToolbar.getBackground()
                .setAlpha((int) (percentage * 255));
    }

    private void setupView() {

        mPager = (ViewPager) findViewById(R.id.pager);

        mPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.divider_size));

        mPager.setPageMarginDrawable(R.color.divider);

        mPager.setPageTransformer(false, new ViewPagerParallaxTransformer());

        mAdapter = new ArticlesPagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(mAdapter);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Loads only when the last page is selected and loading has not stopped; with 6
                // ids, that means selecting position 5.
                if (!mLoaded && position == mAdapter.getCount() - 1) {
                    loadMore();
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

        mPager.setOffscreenPageLimit(ARTICLE_PAGER_OFFSCREEN_PAGE_LIMIT);
    }

    void loadMore() {
        if (TextUtils.isEmpty(mArticleCategory)) {
            return;
        }
        // mPage++ passes the current page, 1 on the first call, and then moves the counter to 2.
        addNewRequest(ArticleListRequest.createInstance(getContextWrapper(),
                mArticleCategory,
                mPage++,
                ARTICLE_LOADING_PAGE_SIZE,
                (Response.Listener<ArticleList>) articleList -> {
                    // An empty or null list means there is nothing more to load.
                    if (articleList == null || articleList.isEmpty()) {
                        mLoaded = true;
                        return;
                    }

                    for (IArticle li : articleList.getCurrentItems()) {
                        // Skips ids already in the list, including the starting id, so each
                        // article appears at only one position.
                        if (!mArticleIds.contains(li.getId())) {
                            mArticleIds.add(li.getId());
                        }
                    }
                    // Makes the pager read getCount again and pick up the appended ids.
                    mAdapter.notifyDataSetChanged();

                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(Throwable error) {
                        // Any error stops further paging as well.
                        mLoaded = true;
                    }
                }));
    }

    private class ArticlesPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Maps position to fragment and is filled in instantiateItem for the share action; an
         * entry is replaced when its position is instantiated again.
         */
        private final SparseArray<ArticleFragment> mItems = new SparseArray<>();

        ArticlesPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            // The id is passed as a string, because ArticleFragment reads it with getString.
            bundle.putString(ArticleFragment.EXTRA_ARTICLE_ID, String.valueOf(mArticleIds.get(position)));

            return Fragment.instantiate(ArticlesPagerActivity.this,
                    ArticleFragment.class.getName(), bundle);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super may return a restored fragment without calling getItem, so recording it here
            // covers both new and restored fragments.
            ArticleFragment fragment = (ArticleFragment) super.instantiateItem(container, position);
            mItems.put(position, fragment);

            return fragment;
        }

        ArticleFragment getItemAt(int position) {
            return mItems.get(position);
        }

        @Override
        public int getCount() {
            // Follows mArticleIds, so the count grows as loadMore appends ids.
            return mArticleIds.size();
        }

    }

}
