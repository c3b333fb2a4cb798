/*
 * Builds a cached GET for one page of news articles and tags each parsed article with the category
 * it was requested for. createInstance assembles the URL, with an optional category, a page size,
 * the page number, language and news country, and stores the category on the request. parseJson
 * later reads that stored code inside a custom Gson deserializer that writes it into every item of
 * the news array before normal deserialization.
 */
package com.dormefen.android.apps.http;

import android.net.Uri;
import android.text.TextUtils;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.config.ServerConfig;
import com.dormefen.android.apps.data.content.IContext;
import com.dormefen.android.apps.models.ArticleList;
import com.dormefen.android.apps.util.LocaleManager;
import com.dormefen.android.apps.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public class ArticleListRequest extends CachableRequest<ArticleList> {
	/**
	 * Page size used by the short createInstance and as the fallback when a caller passes zero or
	 * a negative size.
	 */
	private static final int ITEMS_PER_PAGE = 10;

	private static final String TAG = "ArticleListRequest";
	private static final String PAGE = "page";
	private static final String PARAMS_ITEMS_PER_PAGE = "limit";
	private static final String LANG = "lang";
	private static final String COUNTRY = "country";
	private static final String CATEGORY = "category";

	/**
	 * Set by createInstance after construction and read in parseJson, so requests built another
	 * way carry a null category.
	 */
	String mCategoryCode;

	/**
	 * Creates an instance of ArticleListRequest with {@value ITEMS_PER_PAGE} items per page
	 */
	public static ArticleListRequest createInstance(IContext context, String category, int page, Response.Listener<ArticleList> listener, Response.ErrorListener errlistener) {
		return createInstance(context, category, page, ITEMS_PER_PAGE, listener, errlistener);
	}

	/**
	 * Creates an instance of ArticleListRequest
	 */
	public static ArticleListRequest createInstance(IContext context, String category, int page, int itemsPerPage, Response.Listener<ArticleList> listener, Response.ErrorListener errlistener) {
		Uri uri = Uri.parse(ServerConfig.getApiHost() + context.getString(R.string.API_NEWS_LIST));
		Uri.Builder builder = uri.buildUpon();

		// "latest" category contains articles from all categories
		if (!TextUtils.isEmpty(category) && !"CATEGORY_LATEST".equals(category)) {
			// An empty category or CATEGORY_LATEST adds no category filter, so the server returns
			// articles from every category.
			builder.appendQueryParameter(CATEGORY, category);
		}

		// Non-positive sizes fall back to the default: itemsPerPage 25 sends limit=25, while 0 or
		// -3 sends limit=10.
		if(itemsPerPage > 0){
			builder.appendQueryParameter(PARAMS_ITEMS_PER_PAGE, String.valueOf(itemsPerPage));
		}else{
			builder.appendQueryParameter(PARAMS_ITEMS_PER_PAGE, String.valueOf(ITEMS_PER_PAGE));
		}
		// The page number is sent as given, with no range check.
		builder.appendQueryParameter(PAGE, String.valueOf(page));
		builder.appendQueryParameter(LANG, LocaleManager.getDisplayedSelectedLanguage(context.getAndroidContext()));
		builder.appendQueryParameter(COUNTRY, NewsCategoriesRequest.getNewsCountry(context));

		uri = builder.build();
		ArticleListRequest request = new ArticleListRequest(uri.toString(), listener, errlistener);
		// Kept unchanged even when it was left out of the URL; for CATEGORY_LATEST every parsed
		// item is tagged with CATEGORY_LATEST.
		request.mCategoryCode = category;
		return request;
	}

	private ArticleListRequest(String url, Response.Listener<ArticleList> listener, Response.ErrorListener errlistener) {
		super(url, ArticleList.class, listener, errlistener);
	}

	@Override
	protected ArticleList parseJson(String json) throws IOException {
		// A null body gives null without touching Gson.
		if (json == null) {
			return null;
		}
		ArticleList news;
		try {
			// Set category code to each of the items.
			news = new GsonBuilder().registerTypeAdapter(ArticleList.class, (JsonDeserializer<ArticleList>) (element, type, context) -> {
				JsonObject articleListJsonObject = element.getAsJsonObject();
				// Gson returns null when the object has no news member, so a response without
				// articles skips the tagging loop.
				JsonArray categoryJsonArray = articleListJsonObject.getAsJsonArray("news");
				if (categoryJsonArray != null) {
					for (JsonElement jsonElement : categoryJsonArray) {
						JsonObject categoryJsonObject = jsonElement.getAsJsonObject();
						// Overwrites any categoryCode the server already sent, so the request's
						// category always wins.
						categoryJsonObject.add("categoryCode", new JsonPrimitive(mCategoryCode));
					}
				}
				// A plain Gson without the adapter turns the edited tree into an ArticleList;
				// using the outer Gson here would call this deserializer again without end.
				return new Gson().fromJson(element, ArticleList.class);
			}).create().fromJson(json, clazz);
		} catch (JsonSyntaxException e) {
			// Malformed JSON is logged and turned into a null result instead of an exception.
			LogUtils.e(TAG, e.toString());
			news = null;
		}
		return news;
	}
}
