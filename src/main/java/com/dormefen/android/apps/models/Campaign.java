/*
 * Holds a link's utm_ campaign values and carries them between components as a Parcelable. fromUri
 * is the only parse step here: it returns a campaign only when utm_source is present and
 * non-empty, so each campaign built there has a source, while medium, name and content may each be
 * null. writeToParcel and CREATOR must keep the same field order, source, medium, name, content,
 * or values land in the wrong fields.
 */
package com.dormefen.android.apps.models;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * The marketing campaign a screen was opened from: the source, medium, name and content of a
 * link's utm_ parameters.
 */
public class Campaign implements Parcelable {

    private final String source;
    private final String medium;
    private final String name;
    private final String content;

    public Campaign(String source, String medium, String name, String content) {
        this.source = source;
        this.medium = medium;
        this.name = name;
        this.content = content;
    }

    /**
     * The campaign of a link, or null when it names no utm_source.
     */
    @Nullable
    public static Campaign fromUri(@Nullable Uri uri) {
        // Opaque URIs such as mailto: have no query to read, and getQueryParameter throws on them,
        // so they are turned away before any lookup.
        if (uri == null || !uri.isHierarchical()) {
            return null;
        }
        String source = uri.getQueryParameter("utm_source");
        if (source == null || source.isEmpty()) {
            return null;
        }
        // For example, ?utm_source=news&utm_medium=email gives source news, medium email, and null
        // name and content.
        return new Campaign(source, uri.getQueryParameter("utm_medium"),
                uri.getQueryParameter("utm_campaign"), uri.getQueryParameter("utm_content"));
    }

    public String getSource() {
        return source;
    }

    public String getMedium() {
        return medium;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(source);
        dest.writeString(medium);
        dest.writeString(name);
        dest.writeString(content);
    }

    public static final Creator<Campaign> CREATOR = new Creator<Campaign>() {
        @Override
        public Campaign createFromParcel(Parcel in) {
            return new Campaign(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public Campaign[] newArray(int size) {
            return new Campaign[size];
        }
    };
}
