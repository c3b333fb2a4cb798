/*
 * Builds a cached GET for the featured news list and reduces it to its first article.
 * createInstance puts together the list URL with a limit of one plus the current language, news
 * country and featured flag, then returns an anonymous subclass whose parseJson reads the whole
 * ArticleList and keeps item zero. The one-hour cache header comes from the four-argument
 * CachableRequest constructor.
 */
package com.dormefen.android.apps.http;

import android.net.Uri;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.config.ServerConfig;
import com.dormefen.android.apps.data.content.IContext;
import com.dormefen.android.apps.models.Article;
import com.dormefen.android.apps.models.ArticleList;
import com.dormefen.android.apps.util.LocaleManager;

import java.io.IOException;

/**
 * GsonRequest for the latest News Headline
 *
 */
public class ArticleCoverRequest extends CachableRequest<Article> {
	private static final String LIMIT = "limit";
	private static final String LANG = "lang";
	private static final String COUNTRY = "country";
	private static final String FEATURED = "featured";
	private static final String FEATURED_TRUE = "true";

	private ArticleCoverRequest(String url, Response.Listener<Article> listener, Response.ErrorListener errlistener) {
		super(url, Article.class, listener, errlistener);
	}

	/**
	 * Creates an instance of ArticleCoverRequest
	 *
	 * @param listener listener
	 * @param errlistener errorListener
	 * @return ArticleCoverRequest
	 */
	public static GsonRequest<Article> createInstance(IContext context, Response.Listener<Article> listener, Response.ErrorListener errlistener) {
		// The path comes from a string resource appended to the configured API host, so the host
		// must not end with a slash the path also starts with.
		Uri uri = Uri.parse(ServerConfig.getApiHost() + context.getString(R.string.API_NEWS_LIST));
		Uri.Builder builder = uri.buildUpon();
		// Only the first item is ever used, so the server is asked for one article.
		builder.appendQueryParameter(LIMIT, String.valueOf(1));
		// Language follows the language shown in the app, not necessarily the device locale.
		builder.appendQueryParameter(LANG, LocaleManager.getDisplayedSelectedLanguage(context.getAndroidContext()));
		builder.appendQueryParameter(COUNTRY, NewsCategoriesRequest.getNewsCountry(context));
		builder.appendQueryParameter(FEATURED, FEATURED_TRUE);
		uri = builder.build();

		// An anonymous subclass is possible even though the constructor is private, since it is
		// declared inside this class.
		return new ArticleCoverRequest(uri.toString(), listener, errlistener) {
			@Override
			protected Article parseJson(String json) throws IOException {
				ArticleList list = gson.fromJson(json, ArticleList.class);
				// No list, no items array or an empty array all give null instead of an exception,
				// so listeners must accept a null Article.
				if (list == null || list.getCurrentItems() == null || list.getCurrentItems().length == 0) {
					return null;
				}
				return list.getCurrentItems()[0];
			}
		};
	}
}
