// Stand-in for Braze's AppboyNavigator: takes the app's navigator for card actions.
package com.appboy.ui;

import com.appboy.IAppboyNavigator;

public final class AppboyNavigator {
    private AppboyNavigator() {
    }

    /** No card actions happen here, so the navigator is never asked. */
    public static void setAppboyNavigator(IAppboyNavigator appboyNavigator) {
    }
}
