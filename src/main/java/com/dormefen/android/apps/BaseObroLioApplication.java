package com.dormefen.android.apps;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * The application's base: keeps the running instance for code that has no context of its own.
 */
public class BaseObroLioApplication extends Application {

    private static BaseObroLioApplication instance;

    public static BaseObroLioApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
