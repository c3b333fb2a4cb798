// Stand-in for Adjust's AdjustInstance: takes the app's start, resume and pause; sends nothing.
package com.adjust.sdk;

public class AdjustInstance {

    AdjustInstance() {
    }

    public void onCreate(AdjustConfig config) {
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
