/*
 * Builds a GET for the condo directory search. The Builder starts a uri with region, token and
 * locale, and each setter appends query parameters to it. createRequest turns the current uri into
 * a CachableRequest parsed as a CondoList. The setters append rather than replace, so calling one
 * twice sends its parameter twice.
 */
package com.dormefen.android.apps.http;

import android.content.Context;
import android.net.Uri;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.config.PGConfigApplication;
import com.dormefen.android.apps.config.ServerConfig;
import com.dormefen.android.apps.models.AutoSuggestItem;
import com.dormefen.android.apps.models.CondoList;
import com.dormefen.android.apps.util.LocaleManager;
import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

/**
 * The condo directory's map search: the properties of a chosen suggestion (a district, an
 * estate, a station ...), or those within a radius (km) of a point.
 */
public class CondoSearchRequest extends CachableRequest<CondoList> {

    private CondoSearchRequest(String url, Response.Listener<CondoList> listener, Response.ErrorListener errorListener) {
        super(url, CondoList.class, listener, errorListener);
    }

    public static class Builder {

        private final Context context;
        private final Uri.Builder uri;

        public Builder(Context context) {
            this.context = context;
            // The region is the app country lowercased with Locale.US, so a device locale such as
            // Turkish cannot change its letters. The locale parameter is the language the app
            // displays.
            uri = Uri.parse(ServerConfig.getApiHost() + context.getString(R.string.API_CONDO_DIRECTORY_SEARCH)).buildUpon()
                    .appendQueryParameter("region",
                            PGConfigApplication.getApplicationCountry(context).toLowerCase(Locale.US))
                    .appendQueryParameter("access_token", context.getString(R.string.APPLICATION_ACCESS_TOKEN))
                    .appendQueryParameter("locale", LocaleManager.getDisplayedSelectedLanguage(context));
        }

        /**
         * Searches within the suggestion; returns its point, or null when it has none (or there
         * is no suggestion).
         */
        public LatLng setAutoSuggestData(AutoSuggestItem item) {
            // If there is no suggestion, or its type is missing or NONE, nothing is added, and the
            // location setters alone shape the search.
            if (item == null || item.getObjectType() == null
                    || item.getObjectType() == AutoSuggestItem.ObjectType.NONE) {
                return null;
            }
            // The type is sent as its enum constant name, and the id is added only when it is
            // present.
            uri.appendQueryParameter("object_type", item.getObjectType().name());
            if (item.getObjectId() != null) {
                uri.appendQueryParameter("object_id", item.getObjectId());
            }
            // The type and id are already appended at this point, so a null return still narrows
            // the search; it only means there is no point to return.
            if (item.getLatitude() == null || item.getLongitude() == null) {
                return null;
            }
            return new LatLng(item.getLatitude(), item.getLongitude());
        }

        public Builder setLocation(double latitude, double longitude) {
            // Coordinates are written with String.valueOf; for example, 1.3521 and 103.8198 give
            // center_lat=1.3521 and center_long=103.8198.
            uri.appendQueryParameter("center_lat", String.valueOf(latitude));
            uri.appendQueryParameter("center_long", String.valueOf(longitude));
            return this;
        }

        public Builder setRadius(double radiusKm) {
            // The radius is in kilometres; for example, 2.5 becomes distance=2.5.
            uri.appendQueryParameter("distance", String.valueOf(radiusKm));
            return this;
        }

        public CondoSearchRequest createRequest(Response.Listener<CondoList> listener,
                                                Response.ErrorListener errorListener) {
            // Builds from the uri as it stands, so setters called later only affect requests
            // created afterwards.
            return new CondoSearchRequest(uri.build().toString(), listener, errorListener);
        }
    }
}
