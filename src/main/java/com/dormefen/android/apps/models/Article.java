/*
 * Holds one article summary from a list, restored only from a Parcel, and serves it through the
 * IArticle getters. Headline, excerpt and category go through unescapeHtml, each with its own
 * StringRef holder, both when read from the Parcel and when written, and again in their getters.
 * The thumbnail falls back to the full image, and the date is rendered by BaseDateUtil for the
 * caller's Context.
 */
package com.dormefen.android.apps.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dormefen.android.apps.util.BaseDateUtil;
import com.dormefen.android.apps.util.StringUtils.StringRef;

import static com.dormefen.android.apps.util.StringUtils.unescapeHtml;

public class Article implements IArticle {
    public static final Parcelable.Creator<Article> CREATOR = new Parcelable.Creator<Article>() {
        @Override
        public Article createFromParcel(Parcel source) {
            return new Article(source);
        }

        @Override
        public Article[] newArray(int size) {
            return new Article[size];
        }
    };

    private int id;

    private final StringRef unescapedHeadline = new StringRef();

    private String headline;

    private String publication;

    private String publicationDate;

    private String imageUrl;

    private String thumbnail;

    private final StringRef unescapedExcerpt = new StringRef();

    private String excerpt;

    private String webUrl;

    private final StringRef unescapedCategory = new StringRef();

    private String category;

    private String categoryCode;

    /**
     * Reads one int and then nine strings in the order writeToParcel writes them; the StringRef
     * holders already exist here because field initialisers run before this body.
     */
    public Article(Parcel src) {
        this.id = src.readInt();
        this.headline = unescapeHtml(src.readString(), unescapedHeadline);
        this.publication = src.readString();
        this.publicationDate = src.readString();
        this.imageUrl = src.readString();
        this.thumbnail = src.readString();
        this.excerpt = unescapeHtml(src.readString(), unescapedExcerpt);
        this.webUrl = src.readString();
        this.category = unescapeHtml(src.readString(), unescapedCategory);
        this.categoryCode = src.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes unescaped text for the three escaped fields, so a rebuilt Article stores text
        // that has already passed through unescapeHtml once.
        dest.writeInt(this.id);
        dest.writeString(unescapeHtml(this.headline, unescapedHeadline));
        dest.writeString(this.publication);
        dest.writeString(this.publicationDate);
        dest.writeString(this.imageUrl);
        dest.writeString(this.thumbnail);
        dest.writeString(unescapeHtml(this.excerpt, unescapedExcerpt));
        dest.writeString(this.webUrl);
        dest.writeString(unescapeHtml(this.category, unescapedCategory));
        dest.writeString(this.categoryCode);
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public String getHeadline() {
        return unescapeHtml(this.headline, unescapedHeadline);
    }

    @Override
    public String getDate(Context context) {
        // Yields the BaseDateUtil text, or an empty string when that text is null or empty.
        StringBuilder date = new StringBuilder();
        String humanReadableDate = BaseDateUtil.toHumanReadableDate(this.publicationDate, context);
        if (!TextUtils.isEmpty(humanReadableDate)) {
            if (date.length() > 0) {
                date.append(", ");
            }
            date.append(humanReadableDate);
        }
        return date.toString();
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String getSummary() {
        // A null or empty excerpt gives an empty string here, whereas getText passes it straight
        // to unescapeHtml.
        if (TextUtils.isEmpty(this.excerpt)) {
            return "";
        }
        return unescapeHtml(this.excerpt, unescapedExcerpt);
    }

    @Override
    public String getText() {
        // Returns the excerpt rather than a separate body, since Article keeps no text field.
        return unescapeHtml(this.excerpt, unescapedExcerpt);
    }

    @Override
    public String getWebUrl() {
        return webUrl;
    }

    @Override
    public String getCategoryCode() {
        return categoryCode;
    }

    @Override
    public String getCategoryText() {
        return unescapeHtml(this.category, unescapedCategory);
    }

    @Override
    public String getThumbnail() {
        // A null or empty thumbnail falls back to imageUrl, which may itself be null.
        if (TextUtils.isEmpty(this.thumbnail)) {
            return imageUrl;
        }
        return this.thumbnail;
    }

}
