/*
 * Forwards each IContext call to the Android context given to the constructor, with fallbacks for
 * a missing integer resource and an unknown package.
 */
package com.dormefen.android.apps.data.content;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

/**
 * {@link IContext} over an Android context.
 */
public class ContextWrapper implements IContext {

    /**
     * Every call reads through this one context.
     */
    private final Context context;

    public ContextWrapper(Context context) {
        this.context = context;
    }

    @Override
    public Context getAndroidContext() {
        return context;
    }

    @Override
    public String getString(int resId) {
        return context.getString(resId);
    }

    @Override
    public String getString(int resId, Object... formatArgs) {
        // The arguments are passed on as a varargs array and formatted into the string resource,
        // e.g. a "%1$d rooms" resource with 3 gives "3 rooms".
        return context.getString(resId, formatArgs);
    }

    @Override
    public Resources getResources() {
        return context.getResources();
    }

    @Override
    public int getInteger(int resId, int defaultValue) {
        try {
            // An id with no integer resource throws NotFoundException, caught below so
            // getInteger(id, 10) returns 10 instead.
            return context.getResources().getInteger(resId);
        } catch (Resources.NotFoundException e) {
            return defaultValue;
        }
    }

    @Override
    public String getPackageName() {
        return context.getPackageName();
    }

    /**
     * The installed package's version name, or null when the package manager doesn't know it.
     */
    @Override
    public String getVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
