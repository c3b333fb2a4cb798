// Stand-in for Braze's AppboyUser: records the aliases the app gives the user; nothing is sent.
package com.appboy;

import java.util.LinkedHashMap;
import java.util.Map;

public class AppboyUser {
    private final Map<String, String> aliases = new LinkedHashMap<>();

    AppboyUser() {
    }

    /** Label to alias, as added. */
    public synchronized boolean addAlias(String alias, String label) {
        if (alias == null || alias.trim().isEmpty() || label == null || label.trim().isEmpty()) {
            return false;
        }
        aliases.put(label, alias);
        return true;
    }
}
