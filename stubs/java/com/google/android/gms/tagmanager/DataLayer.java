// Stand-in for Tag Manager's DataLayer: keeps the events pushed to it.
package com.google.android.gms.tagmanager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataLayer {
    public static final String EVENT_KEY = "event";

    private final List<Map<String, Object>> pushed = new ArrayList<>();

    DataLayer() {
    }

    public synchronized void pushEvent(String eventName, Map<String, Object> update) {
        Map<String, Object> event = new HashMap<>();
        if (update != null) {
            event.putAll(update);
        }
        event.put(EVENT_KEY, eventName);
        pushed.add(event);
    }
}
