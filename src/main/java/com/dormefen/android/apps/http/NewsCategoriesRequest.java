/*
 * Builds a cached request for news article categories in the displayed language and the app's news
 * country. It also provides getNewsCountry, which the news details request reuses so both send the
 * same country value.
 */
package com.dormefen.android.apps.http;

import android.net.Uri;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.config.PGConfigApplication;
import com.dormefen.android.apps.config.ServerConfig;
import com.dormefen.android.apps.data.content.IContext;
import com.dormefen.android.apps.models.ArticleCategory;
import com.dormefen.android.apps.util.LocaleManager;

public class NewsCategoriesRequest extends CachableRequest<ArticleCategory[]> {
    private static final String LANGUAGE = "lang";
    private static final String COUNTRY = "country";

    private static final String COUNTRY_SG = "sg";
    private static final String COUNTRY_SG_CG = "sg,cg";

    public static NewsCategoriesRequest createInstance(
        final IContext ctx,
        Response.Listener<ArticleCategory[]> listener,
        Response.ErrorListener errorListener)
    {
        Uri.Builder builder = Uri.parse(ServerConfig.getApiHost() + ctx.getString(R.string.API_NEWS_CATEGORIES))
            .buildUpon()
            .appendQueryParameter(LANGUAGE, LocaleManager.getDisplayedSelectedLanguage(ctx.getAndroidContext()))
            .appendQueryParameter(COUNTRY, getNewsCountry(ctx));
        String url = builder.build().toString();
        return new NewsCategoriesRequest(url, listener, errorListener);
    }

    /**
     * Lowercases the app country first, so "SG" also matches. Any other country is returned
     * unchanged; "sg" expands to a two-code list, and Uri.Builder encodes its comma in the query.
     */
    static String getNewsCountry(IContext ctx)  {
        String country = PGConfigApplication.getApplicationCountry(ctx.getAndroidContext()).toLowerCase();
        if (country.equals(COUNTRY_SG)) {
            return COUNTRY_SG_CG;  // Singapore also requests the "cg" news
        }
        return country;
    }

    /**
     * Private, so instances come only from createInstance, and the response is read as an array of
     * ArticleCategory.
     */
    private NewsCategoriesRequest(String url,
                                  Response.Listener<ArticleCategory[]> listener,
                                  Response.ErrorListener errorListener) {
        super(url, ArticleCategory[].class, listener, errorListener, /* one day caching*/ 1);
    }
}
