/*
 * Parses version strings made of three dot-separated numbers and orders them numerically, part by
 * part. A reserved sentinel string builds an invalid version, which createInvalid uses to attach
 * the cause of failure.
 */
package com.dormefen.android.apps.models;

import com.dormefen.android.apps.util.LogUtils;
import com.dormefen.android.apps.util.StringUtils;

import java.util.Objects;

/**
 * A class which represents app versions in a consistent format.
 */
public class AppVersion implements Comparable<AppVersion> {

    private static String TAG = AppVersion.class.getSimpleName();

    public static String INVALID_VERSION = "INVALID_VERSION";

    int appVersion;

    int sprintNumber;

    int week;

    private String versionString;
    private final boolean isValid;
    private Throwable invalidException;

    /**
     * Create a version object from a string following the format [app version code].[2-week sprint number].[week in
     * 2-week sprint].
     *
     * @throws NullPointerException if version is null
     * @throws IllegalArgumentException if version cannot be parsed
     */
    public AppVersion(String version) {
        // Null is rejected before the sentinel check, so even the invalid path needs a non-null
        // string.
        Objects.requireNonNull(version, "Version string is empty");

        // The sentinel path returns before any parsing, leaving appVersion, sprintNumber and week
        // at 0.
        if (INVALID_VERSION.equals(version)) {
            isValid = false;
            versionString = INVALID_VERSION;
            return;
        }

        if (!isValid(version)) {
            throw new IllegalArgumentException("cannot be parsed to a valid version");
        } else {
            isValid = true;
        }
        versionString = version;
        // split takes a regex, so the dot is escaped; isValid has already confirmed there are
        // exactly three numeric sections.
        String[] split = version.split("\\.");
        appVersion = Integer.parseInt(split[0]);
        sprintNumber = Integer.parseInt(split[1]);
        week = Integer.parseInt(split[2]);
    }

    public static AppVersion createInvalid(Throwable reason) {
        AppVersion invalid = new AppVersion(INVALID_VERSION);
        invalid.setInvalidException(reason);
        return invalid;
    }

    private void setInvalidException(Throwable e) {
        invalidException = e;
    }

    /**
     * Returns the stored cause only for invalid versions; valid ones always give null.
     */
    public Throwable getInvalidException() {
        return isValid() ? null : invalidException;
    }

    public boolean isValid() {
        return isValid;
    }

    public String getVersionString() {
        return versionString;
    }

    public static boolean isValid(String versionNumber) {
        String[] sections = versionNumber.split("\\.");
        if (sections.length != 3) {
            return false;
        }
        for (int i = 0; i < 3; i++) {
            if (!StringUtils.isNumeric(sections[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int compareTo(AppVersion another) {
        LogUtils.v(TAG, "comparing " + getVersionString() + " and " + another.getVersionString());
        if ((appVersion > another.appVersion)) {
            return 1;
        } else if (appVersion < another.appVersion) {
            return -1;
        }
        if (sprintNumber > another.sprintNumber) {
            return 1;
        } else if (sprintNumber < another.sprintNumber) {
            return -1;
        }
        if (week > another.week) {
            return 1;
        } else if (week < another.week) {
            return -1;
        }

        // No difference is seen.
        return 0;
    }


}
