// Stand-in for Braze's AppboyUser: records the aliases and country the app gives the user; nothing is sent.
package com.appboy;

import java.util.LinkedHashMap;
import java.util.Map;

public class AppboyUser {
    private final Map<String, String> aliases = new LinkedHashMap<>();
    private final String userId;
    private String country;

    AppboyUser() {
        this(null);
    }

    AppboyUser(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public synchronized boolean setCountry(String country) {
        this.country = country;
        return true;
    }

    public synchronized String getCountry() {
        return country;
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
