// Stand-in for Braze's UriAction: a card action that opens a URI.
package com.appboy.ui.actions;

import android.net.Uri;

public class UriAction implements IAction {
    private final Uri uri;

    public UriAction(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
