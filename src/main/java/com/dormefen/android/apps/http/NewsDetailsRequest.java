/*
 * Builds a cached request for one news article by id. It adds the displayed language and the
 * shared news country from NewsCategoriesRequest, and always sends showUrl=true.
 */
package com.dormefen.android.apps.http;

import android.net.Uri;
import android.text.TextUtils;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.config.ServerConfig;
import com.dormefen.android.apps.data.content.IContext;
import com.dormefen.android.apps.models.ArticleDetails;
import com.dormefen.android.apps.util.LocaleManager;

public class NewsDetailsRequest extends CachableRequest<ArticleDetails> {
    private static final String ARTICLE_ID = "id";
    private static final String LANG = "lang";
    private static final String SHOW_URL = "showUrl";
    private static final String SHOW_URL_TRUE = "true";
    private static final String COUNTRY = "country";

    public static NewsDetailsRequest createInstance(
        final IContext ctx,
        String articleId,
        Response.Listener<ArticleDetails> listener,
        Response.ErrorListener errorListener
    ) {
        // Fails fast on a null or empty id, before any URL is built, so callers get an
        // IllegalArgumentException instead of a request without an id.
        if (TextUtils.isEmpty(articleId)) {
            throw new IllegalArgumentException("articleId cannot be empty or null");
        }

        Uri.Builder builder = Uri.parse(ServerConfig.getApiHost() + ctx.getString(R.string.API_NEWS_ARTICLE))
            .buildUpon()
            .appendQueryParameter(ARTICLE_ID, articleId)
            .appendQueryParameter(LANG, LocaleManager.getDisplayedSelectedLanguage(ctx.getAndroidContext()))
            .appendQueryParameter(COUNTRY, NewsCategoriesRequest.getNewsCountry(ctx))
            .appendQueryParameter(SHOW_URL, SHOW_URL_TRUE);
        String url = builder.build().toString();

        return new NewsDetailsRequest(url, listener, errorListener);
    }

    /**
     * Private, so createInstance and its id check are the only way to build this request.
     */
    private NewsDetailsRequest(
        String url,
        Response.Listener<ArticleDetails> listener,
        Response.ErrorListener errorListener
    ) {
        super(url, ArticleDetails.class, listener, errorListener, 1 /*one day caching*/);
    }
}
