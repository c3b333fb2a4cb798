// Stand-in for Tag Manager's CustomTagProvider: a tag the container would run with its event's values.
package com.google.android.gms.tagmanager;

import java.util.Map;

public interface CustomTagProvider {
    void execute(Map<String, Object> parameters);
}
