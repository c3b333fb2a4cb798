// Stand-in for Braze's AppboyNavigator: holds the app's navigator for card actions.
package com.appboy.ui;

import com.appboy.IAppboyNavigator;

public final class AppboyNavigator {
    private static IAppboyNavigator navigator;

    private AppboyNavigator() {
    }

    public static void setAppboyNavigator(IAppboyNavigator appboyNavigator) {
        navigator = appboyNavigator;
    }

    public static IAppboyNavigator getAppboyNavigator() {
        return navigator;
    }
}
