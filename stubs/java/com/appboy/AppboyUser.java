// Stand-in for Braze's AppboyUser: takes the aliases and country the app gives the user; nothing is sent.
package com.appboy;

public class AppboyUser {
    private final String userId;

    AppboyUser() {
        this(null);
    }

    AppboyUser(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean setCountry(String country) {
        return country != null;
    }

    /** An alias and a label that are both non-blank are taken. */
    public boolean addAlias(String alias, String label) {
        return alias != null && !alias.trim().isEmpty() && label != null && !label.trim().isEmpty();
    }
}
