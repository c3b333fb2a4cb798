// Stand-in for Braze's AppboyUser: takes the aliases the app gives the user; nothing is sent.
package com.appboy;

public class AppboyUser {

    AppboyUser() {
    }

    /** An alias and a label that are both non-blank are taken. */
    public boolean addAlias(String alias, String label) {
        return alias != null && !alias.trim().isEmpty() && label != null && !label.trim().isEmpty();
    }
}
