/*
 * Builds the request for a listing's mortgage figures and turns its JSON reply into a
 * MortgageItem. createInstance checks the listing id, assembles the query from app configuration
 * and the selected language, and passes the URL to the private constructor. parseJson later maps
 * the reply through MortgageInfo into the item handed to the listener.
 */
package com.dormefen.android.apps.http;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.config.PGConfigApplication;
import com.dormefen.android.apps.config.ServerConfig;
import com.dormefen.android.apps.models.MortgageInfo;
import com.dormefen.android.apps.models.MortgageItem;
import com.dormefen.android.apps.util.LocaleManager;

import java.io.IOException;
import java.util.Locale;

public class MortgageCalculatorRequest extends NetworkAwareRequest<MortgageItem> {

    private static final String ACCESS_TOKEN = "access_token";
    private static final String REGION = "region";
    private static final String COUNTRY = "country";
    private static final String LISTING_ID = "listingId";
    private static final String LOCATION = "location";
    private static final String LOCATION_TOP = "top";
    private static final String SOURCE = "source";
    private static final String SOURCE_APP = "app";
    private static final String LANGUAGE = "language";

    public static MortgageCalculatorRequest createInstance(Context context, String listingId,
                                                           Response.Listener<MortgageItem> listener, Response.ErrorListener errorListener) {
        // A null or empty id throws at once instead of producing a request without listingId.
        if (TextUtils.isEmpty(listingId)) {
            throw new IllegalArgumentException("the listing id can not be empty");
        }
        Uri.Builder builder = Uri.parse(ServerConfig.getApiHost() + context.getString(R.string.API_LISTING_V1_MORTGAGE))
                .buildUpon();
        final String language = LocaleManager.getDisplayedSelectedLanguage(context);

        // The country is sent twice: lower-cased with Locale.US as region, and unchanged as
        // country.
        builder.appendQueryParameter(REGION, PGConfigApplication.getApplicationCountry(context).toLowerCase(Locale.US));
        builder.appendQueryParameter(ACCESS_TOKEN, context.getString(R.string.APPLICATION_ACCESS_TOKEN));
        builder.appendQueryParameter(COUNTRY, PGConfigApplication.getApplicationCountry(context));
        builder.appendQueryParameter(LANGUAGE, language);
        builder.appendQueryParameter(LISTING_ID, listingId);
        builder.appendQueryParameter(LOCATION, LOCATION_TOP);
        builder.appendQueryParameter(SOURCE, SOURCE_APP);

        String url = builder.build().toString();
        return new MortgageCalculatorRequest(url, listener, errorListener);
    }

    private MortgageCalculatorRequest(String url, Response.Listener<MortgageItem> listener, Response.ErrorListener errorListener) {
        super(url, MortgageItem.class, listener, errorListener);
    }

    @Override
    protected MortgageItem parseJson(String inputStr) throws IOException {
        // A null body or an empty object "{}" yields null rather than an empty MortgageItem; any
        // other input goes through Gson and then MortgageItem.from.
        if (inputStr == null || inputStr.equals("{}")) {
            return null;
        }

        MortgageInfo result = gson.fromJson(inputStr, MortgageInfo.class);
        if (result == null) {
            return null;
        }
        return MortgageItem.from(result);
    }
}
