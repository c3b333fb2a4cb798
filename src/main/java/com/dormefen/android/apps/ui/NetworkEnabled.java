/*
 * Runs GsonRequests: get returns the parsed result or throws IOException, the add methods return a
 * boolean, and requests sharing a tag are cancelled together.
 */
package com.dormefen.android.apps.ui;

import com.dormefen.android.apps.http.GsonRequest;

import java.io.IOException;

public interface NetworkEnabled {

    public <T> T get(GsonRequest<T> request) throws IOException;

    public <T> boolean addNewRequest(final GsonRequest<T> request);

    public <T> boolean addNewRequestWithTag(final GsonRequest<T> request, String tag);

    public void cancelAllRequestWithTag(String tag);
}
