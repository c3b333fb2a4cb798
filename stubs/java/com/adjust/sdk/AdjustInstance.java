// Stand-in for Adjust's AdjustInstance: records its configuration and whether the app is in the foreground; sends nothing.
package com.adjust.sdk;

public class AdjustInstance {
    private AdjustConfig config;
    private boolean resumed;

    AdjustInstance() {
    }

    /** Only a config with an app token starts the instance, as in the real SDK. */
    public void onCreate(AdjustConfig config) {
        if (this.config == null && config != null && config.appToken != null && !config.appToken.isEmpty()) {
            this.config = config;
        }
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }
}
