/*
 * Hosts ArticleListFragment for one news category, together with an ad view managed by AdDelegate.
 * onCreate builds the delegate and finishes when the intent has no extras or no category code. It
 * then sets the title from the intent, adds the fragment only on first creation and loads the ad.
 * The delegate is then passed onResume, onPause and onDestroy.
 */
package com.dormefen.android.apps.ui.news;

import android.os.Bundle;
import android.view.ViewGroup;

import com.eldelor.android.consumer.sg.R;
import com.dormefen.android.apps.ui.SlidingMenuActivity;
import com.obrolio.android.analytics.AdDelegate;

public class ArticleListActivity extends SlidingMenuActivity {

    public static final String EXTRA_CATEGORY_CODE = "com.dormefen.android.apps.ui.news.ArticleListActivity.EXTRA_CATEGORY_CODE";
    public static final String EXTRA_CATEGORY_TITLE = "com.dormefen.android.apps.ui.news.ArticleListActivity.EXTRA_CATEGORY_TITLE";

    private AdDelegate mAdDelegate;

    @Override
    protected boolean isDrawerIndicatorEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before the extras checks, so onDestroy, which passes the call to the delegate,
        // has an instance even when the activity finishes just below.
        mAdDelegate = new AdDelegate(this, (ViewGroup) findViewById(R.id.adView),
                com.dormefen.android.apps.R.string.admob_id_news);

        if (getIntent().getExtras() == null) {
            finish();
            return;
        }

        if (!getIntent().hasExtra(EXTRA_CATEGORY_CODE)) {
            finish();
            return;
        }
        // A missing title extra leaves the title empty, and ArticleListFragment then fills it from
        // its first item's category.
        setTitle(getIntent().getStringExtra(EXTRA_CATEGORY_TITLE));

        // When savedInstanceState is non-null, the fragment manager restores the existing
        // fragment, so none is opened here.
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            // The code is copied under the fragment's own key, which is a different string from
            // this activity's key.
            bundle.putString(ArticleListFragment.EXTRA_CATEGORY_CODE,
                    getIntent().getStringExtra(EXTRA_CATEGORY_CODE));
            openFragment(ArticleListFragment.class, bundle);
        }

        mAdDelegate.loadAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAdDelegate.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAdDelegate.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAdDelegate.onDestroy();
    }
}
