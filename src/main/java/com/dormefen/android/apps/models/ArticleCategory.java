/*
 * Pairs a category slug with its display name, built either directly or from a Parcel, and defines
 * the CATEGORY_LATEST constant.
 */
package com.dormefen.android.apps.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dormefen.android.apps.util.StringUtils.StringRef;

import static com.dormefen.android.apps.util.StringUtils.unescapeHtml;

/**
 * A class representing an article category.
 *
 */
public class ArticleCategory implements Parcelable {

    public static final String CATEGORY_LATEST = "CATEGORY_LATEST";

    public static final Creator<ArticleCategory> CREATOR = new Creator<ArticleCategory>() {
        @Override
        public ArticleCategory createFromParcel(Parcel in) {
            return new ArticleCategory(in);
        }

        @Override
        public ArticleCategory[] newArray(int count) {
            return new ArticleCategory[count];
        }
    };

    private String slug;

    private final StringRef unescapedName = new StringRef();

    private String name;

    /**
     * Reads slug then name, matching writeToParcel; the unescape holder is not parceled.
     */
    public ArticleCategory(Parcel in) {
        this.slug = in.readString();
        this.name = in.readString();
    }

    /**
     * Stores code as the slug and description as the raw name, which is unescaped only when
     * getDescription is called.
     */
    public ArticleCategory(String code, String description) {
        this.slug = code;
        this.name = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.slug);
        // The name is written as stored; getDescription unescapes it.
        dest.writeString(this.name);
    }

    public String getCode() {
        return this.slug;
    }

    public String getDescription() {
        // Passes the stored name and this instance's StringRef to unescapeHtml on every call.
        return unescapeHtml(this.name, unescapedName);
    }
}
