// Stand-in for Tag Manager's DataLayer: takes the events pushed to it; no container is loaded here, so none is used.
package com.google.android.gms.tagmanager;

import java.util.Map;

public class DataLayer {

    DataLayer() {
    }

    public void pushEvent(String eventName, Map<String, Object> update) {
    }
}
