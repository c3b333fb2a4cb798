/*
 * Fetches a body from the given URL and extracts an AppVersion from it, using the short default
 * cache age. An IOException during extraction is turned into an invalid AppVersion that carries
 * the exception, so it is not thrown.
 */
package com.dormefen.android.apps.http;

import com.dormefen.android.apps.models.AppVersion;
import com.dormefen.android.apps.util.BaseAppUtils;

import java.io.IOException;

public class PlayStoreVersionRequest extends CachableRequest<AppVersion> {

	public PlayStoreVersionRequest(String url, final Response.Listener<AppVersion> listener, final Response.ErrorListener errorListener) {
		super(url, AppVersion.class, listener, errorListener, DEFAULT_MAX_AGE_DAYS_SHORT);
	}

	@Override
	protected AppVersion parseJson(String body) throws IOException {
		try {
			return BaseAppUtils.extractAppVersion(body);
		} catch (IOException e) {
			return AppVersion.createInvalid(e);
		}
	}
}
