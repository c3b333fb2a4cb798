/*
 * Immutable Parcelable media item with content, caption and type; it is the concrete IMediaContent
 * used in this package. Equality and hashing look at content alone, so items with the same content
 * but different captions or types are equal. NewProject.Mapper relies on this when it gathers
 * images in a LinkedHashSet to drop repeats.
 */
package com.dormefen.android.apps.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class MediaContent implements IMediaContent {
    public static final Parcelable.Creator<MediaContent> CREATOR = new Parcelable.Creator<MediaContent>() {
        @Override
        public MediaContent createFromParcel(Parcel source) {
            return new MediaContent(source);
        }

        @Override
        public MediaContent[] newArray(int size) {
            return new MediaContent[size];
        }
    };

    private final String content;
    private final String caption;
    private final Type type;

    /**
     * The caption defaults to an empty string, not null.
     */
    public MediaContent(String content, Type type) {
        this.content = content;
        this.caption = "";
        this.type = type;
    }

    public MediaContent(String content, String caption, Type type) {
        this.content = content;
        this.caption = caption;
        this.type = type;
    }

    /**
     * Reads content, caption and then the type ordinal, the same order writeToParcel uses.
     */
    protected MediaContent(Parcel in) {
        this.content = in.readString();
        this.caption = in.readString();
        // The type travels as its ordinal, so Type constants must keep the same order between
        // writing and reading.
        this.type = Type.values()[in.readInt()];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(caption);
        dest.writeInt(type.ordinal());
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof MediaContent)) {
            return false;
        }
        MediaContent otherContent = (MediaContent) obj;
        // TextUtils.equals counts two null contents as equal, and hashCode gives both 17, which
        // keeps the two methods consistent.
        return TextUtils.equals(content, otherContent.content);
    }

    @Override
    public int hashCode() {
        // Like equals, only the content counts; a null content is skipped rather than hashed.
        int hashCode = 17;
        if (content != null) {
            hashCode = 37 * hashCode + content.hashCode();
        }
        return hashCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getCaption() {
        return caption;
    }

    @Override
    public Type getType() {
        return type;
    }
}
