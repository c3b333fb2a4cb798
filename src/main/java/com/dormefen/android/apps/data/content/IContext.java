package com.dormefen.android.apps.data.content;

import android.content.Context;
import android.content.res.Resources;

/**
 * A context as the app's requests and helpers see it: the Android context behind it, its
 * strings, integers and resources, the package name and the app's version name.
 */
public interface IContext {

    Context getAndroidContext();

    String getString(int resId);

    String getString(int resId, Object... formatArgs);

    Resources getResources();

    /**
     * The integer resource, or defaultValue when there is none of that id.
     */
    int getInteger(int resId, int defaultValue);

    String getPackageName();

    String getVersion();
}
