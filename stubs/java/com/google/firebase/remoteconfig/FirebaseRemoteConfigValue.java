// Stand-in for Firebase Remote Config's value: a string with where it came from (remote, XML default or static).
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    String asString();

    /** "1", "true", "t", "yes", "y", "on" are true; "0", "false", "f", "no", "n", "off", "" are false; anything else throws IllegalArgumentException. */
    boolean asBoolean();

    int getSource();
}
