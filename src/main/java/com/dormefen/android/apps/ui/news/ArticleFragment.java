/*
 * Shows one news article fetched by the id in its arguments, and reports how far its app bar has
 * collapsed to a parent that implements AppBarOffsetChangeListener. onViewCreated sends the
 * request through the base activity. onResponse fills the image, category, date, HTML body and
 * related-story rows, and onErrorResponse sends the request again until the retry limit is
 * reached. The app bar listener is added in onCreateView and removed in onDestroyView, and the
 * parent listener is held from onAttach to onDetach. The fetched details are kept so the host can
 * read them through getArticle.
 */
package com.dormefen.android.apps.ui.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.http.NewsDetailsRequest;
import com.dormefen.android.apps.http.Response;
import com.dormefen.android.apps.models.ArticleDetails;
import com.dormefen.android.apps.models.IArticleDetails;
import com.dormefen.android.apps.ui.fragment.BaseFragment;
import com.dormefen.android.apps.util.FragmentUtils;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Fragment to display a news article.
 */
public class ArticleFragment
        extends BaseFragment
        implements Response.Listener<ArticleDetails>, Response.ErrorListener {

    public static final String EXTRA_ARTICLE_ID = "articleId";
    /**
     * This counts the first attempt too: a limit of 3 means at most three requests in total.
     * Errors raise mRetries to 1 and 2, and each time the request is retried; the third error
     * stops it.
     */
    protected static final int MAX_NUM_OF_RETRIES = 3;

    private IArticleDetails mNews;
    private String articleId;
    private TextView mNewsCategoryTextView;
    private TextView mPublicationDateTextView;
    private WebView mWebView;
    private ImageView mImageView;
    private ViewGroup mRelatedStories;
    private AppBarLayout mAppBar;

    AppBarOffsetChangeListener mListener;
    /**
     * The collapse fraction, from 0 when fully expanded to 1 when fully collapsed. It is kept so
     * that onResume can send the last value to the parent again.
     */
    float mAppBarOffset;

    private final AppBarLayout.OnOffsetChangedListener mOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
            // Multiplying by 1f forces float division, so an offset of -150 with a total scroll
            // range of 300 gives 0.5.
            mAppBarOffset = 1f * Math.abs(offset) / appBarLayout.getTotalScrollRange();
            if (mListener != null) {
                mListener.onOffsetChanged(mAppBarOffset);
            }
        }
    };


    /**
     * Counts the failed fetches of this instance and is compared with MAX_NUM_OF_RETRIES in
     * onErrorResponse.
     */
    protected int mRetries = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // With no argument bundle at all, articleId stays null and nothing is thrown; only a
        // bundle with a missing or empty id fails here.
        if (args != null) {
            articleId = args.getString(EXTRA_ARTICLE_ID);
            if (TextUtils.isEmpty(articleId)) {
                throw new IllegalArgumentException("an article id must be passed along");
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mListener may end up null, and both places that use it check for that.
        mListener = FragmentUtils.getParent(this, AppBarOffsetChangeListener.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends the stored offset again so the parent gets this fragment's collapse state on
        // resume, without waiting for the app bar to move.
        if (mListener != null) {
            mListener.onOffsetChanged(mAppBarOffset);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.article_fragment, container, false);

        mNewsCategoryTextView = (TextView) view.findViewById(R.id.tvNewsCategory);
        mPublicationDateTextView = (TextView) view.findViewById(R.id.tvPubDate);
        mWebView = (WebView) view.findViewById(R.id.webview);
        mImageView = (ImageView) view.findViewById(R.id.ivImage);
        mRelatedStories = (ViewGroup) view.findViewById(R.id.relatedStories);
        mAppBar = (AppBarLayout) view.findViewById(R.id.app_bar);
        // This is paired with the removal in onDestroyView, so each inflated app bar has the
        // listener only while its view exists.
        mAppBar.addOnOffsetChangedListener(mOffsetChangedListener);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fetch starts only once the view exists, because onResponse writes into the views
        // found in onCreateView.
        fetchNewsArticle();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mAppBar.removeOnOffsetChangedListener(mOffsetChangedListener);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onErrorResponse(Throwable error) {
        // A late result is dropped once there is no base activity, because fetchNewsArticle needs
        // one to send a new request.
        if (getBaseActivity() == null) {
            return;
        }
        // Pre-increment, so this failure is counted before it is compared with the limit.
        if (++mRetries < MAX_NUM_OF_RETRIES) {
            fetchNewsArticle();
        }
    }

    @Override
    public void onResponse(ArticleDetails news) {
        if (getBaseActivity() == null) {
            return;
        }
        // A null result leaves the article and the views as they were.
        if (news == null) {
            return;
        }
        // Stored so that getArticle, which the pager's share action reads, returns the loaded
        // details.
        mNews = news;
        showNewsArticle(mNews);

        populateRelatedStories(mNews.getRelatedNews());
    }

    public IArticleDetails getArticle() {
        return mNews;
    }

    private void fetchNewsArticle() {
        // This fragment is both the success and the error listener, so results come back through
        // onResponse and onErrorResponse. getBaseActivity must be non-null here.
        NewsDetailsRequest request = NewsDetailsRequest.createInstance(getBaseActivity().getContextWrapper(),
                articleId, this, this);

        getBaseActivity().addNewRequest(request);
    }

    private void showNewsArticle(IArticleDetails news) {

        getBaseActivity().getAnimUtils().fadeInImage(getActivity(), mImageView, news.getImageUrl());

        mNewsCategoryTextView.setText(news.getCategoryText());
        mPublicationDateTextView.setText(news.getDate(getActivity()));

        String newsBody = news.getText();
        // An empty body leaves the WebView untouched. Otherwise the headline and body are merged
        // into the article_html template and loaded with no base URL.
        if (!TextUtils.isEmpty(newsBody)) {
            mWebView.loadDataWithBaseURL(null,
                    wrap(news.getHeadline(), newsBody),
                    "text/html",
                    "UTF-8",
                    null);
        }
    }

    private String wrap(String headline, String articleBody) {
        // The article_html format string gets the headline as its first argument and the body as
        // its second.
        return getString(R.string.article_html, headline, articleBody);
    }

    private void populateRelatedStories(final IArticleDetails[] relatedStories) {
        // With a null or empty array, the related-stories container keeps whatever visibility its
        // layout gives it.
        if (relatedStories == null || relatedStories.length == 0) {
            return;
        }
        mRelatedStories.setVisibility(View.VISIBLE);

        LayoutInflater inflater = (LayoutInflater) requireContext().getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);

        for (IArticleDetails details : relatedStories) {
            // Null entries are skipped. Rows are added after whatever the container already holds.
            if (details != null && inflater != null) {
                View view = inflater.inflate(R.layout.list_item_news,
                        mRelatedStories, false);

                ((TextView) view.findViewById(R.id.line1))
                        .setText(details.getHeadline());
                ((TextView) view.findViewById(R.id.tvTeaser))
                        .setText(details.getText());

                ImageView thumb = (ImageView) view.findViewById(R.id.givThumb);
                getBaseActivity().getAnimUtils().fadeInImage(getActivity(), thumb, details.getThumbnail());
                mRelatedStories.addView(view);

                // The lambda captures this loop's details, so each row opens its own story.
                view.setOnClickListener(view1 -> goToRelatedStory(details));
            }
        }
    }

    /**
     * Opens the pager at the related story, using that story's own category code, so the pager
     * then pages through that category.
     */
    void goToRelatedStory(IArticleDetails relatedStory) {
        Intent i = new Intent(getActivity(), ArticlesPagerActivity.class);
        Bundle bundle = new Bundle();

        bundle.putString(ArticlesPagerActivity.EXTRA_ARTICLE_CATEGORY,
                relatedStory.getCategoryCode());
        bundle.putInt(ArticlesPagerActivity.EXTRA_FIRST_ARTICLE,
                relatedStory.getId());
        i.putExtras(bundle);
        getBaseActivity().startActivityWithNoTransition(i);
    }

    /**
     * Implemented by hosts such as ArticlesPagerActivity. The percentage is the 0 to 1 collapse
     * fraction computed in mOffsetChangedListener.
     */
    interface AppBarOffsetChangeListener {
        void onOffsetChanged(float percentage);
    }
}
