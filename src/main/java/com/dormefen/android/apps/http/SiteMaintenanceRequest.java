/*
 * Asks the legacy API host for the site-maintenance resource with params=RD_PROPERTYTYPE_GROUP and
 * reports the result as a Boolean. The status alone decides it: an unsuccessful HTTP response
 * means true. The error callback is wired to send true to the same listener, so callers receive
 * every outcome through that one listener.
 */
package com.dormefen.android.apps.http;

import android.content.Context;
import android.net.Uri;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.config.ServerConfig;
import com.dormefen.android.apps.util.LogUtils;

import java.io.IOException;

public class SiteMaintenanceRequest extends GsonRequest<Boolean> {

	private static final String PARAMS = "params";
	private static final String PARAMS_PROPERTY_TYPE_GROUP = "RD_PROPERTYTYPE_GROUP";

	public static SiteMaintenanceRequest createInstance(final Context context, final Response.Listener<Boolean> listener) {
		final String url = Uri.parse(ServerConfig.getLegacyApiHost() + context.getString(R.string.API_SITE_MAINTENANCE))
				.buildUpon()
				.appendQueryParameter(PARAMS, PARAMS_PROPERTY_TYPE_GROUP)
				.build().toString();

		LogUtils.v(SiteMaintenanceRequest.class.getSimpleName(), url);

		// The error is dropped and any failure to complete the request is reported as true.
		return new SiteMaintenanceRequest(url,
				error -> listener.onResponse(true),
				listener);
	}

	private SiteMaintenanceRequest(final String url, final Response.ErrorListener error, final Response.Listener<Boolean> listener) {
		super(RequestMethod.GET, url, Boolean.class, null, listener, error);
	}

	/**
	 * The body is never read, so its content has no effect on the result.
	 */
	@Override
	protected Boolean parseResponse(final okhttp3.Response response) throws IOException {
		// Any unsuccessful response is treated as site maintenance in progress
		return !response.isSuccessful();
	}

}
