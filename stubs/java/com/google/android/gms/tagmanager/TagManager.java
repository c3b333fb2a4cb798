// Stand-in for Tag Manager's TagManager: hands out the data layer; loads and sends nothing.
package com.google.android.gms.tagmanager;

import android.content.Context;

public class TagManager {
    private static TagManager instance;

    private final DataLayer dataLayer = new DataLayer();

    private TagManager() {
    }

    public static synchronized TagManager getInstance(Context context) {
        if (instance == null) {
            instance = new TagManager();
        }
        return instance;
    }

    public DataLayer getDataLayer() {
        return dataLayer;
    }

    /** No container can be downloaded here, so none is loaded and no tag (CustomTagProvider) ever fires. */
    public void loadContainerPreferNonDefault(String containerId, int defaultContainerResourceId) {
    }
}
