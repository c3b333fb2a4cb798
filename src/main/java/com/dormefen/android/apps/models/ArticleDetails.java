/*
 * Holds a full article with its categories and related articles, restored from a Parcel and read
 * through the IArticleDetails getters. Related articles are themselves ArticleDetails, so a Parcel
 * can nest them to any depth through this class's own CREATOR. Unlike Article, the Parcel carries
 * raw strings; only headline and excerpt are unescaped, in their getters, and category text is
 * unescaped by ArticleCategory. The category and related-news getters report empty arrays as null.
 */
package com.dormefen.android.apps.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dormefen.android.apps.util.BaseDateUtil;
import com.dormefen.android.apps.util.StringUtils.StringRef;

import static com.dormefen.android.apps.util.StringUtils.unescapeHtml;

public class ArticleDetails implements Parcelable, IArticleDetails {
    public static final Creator<ArticleDetails> CREATOR = new Creator<ArticleDetails>() {
        @Override
        public ArticleDetails createFromParcel(Parcel source) {
            return new ArticleDetails(source);
        }

        @Override
        public ArticleDetails[] newArray(int size) {
            return new ArticleDetails[size];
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

    private String text;

    private String webUrl;

    private ArticleCategory[] category;

    private ArticleDetails[] related_news;

    /**
     * Reads one int, eight strings, then the two typed arrays, in the exact order writeToParcel
     * writes them; any mismatch misaligns every later value.
     */
    public ArticleDetails(Parcel src) {
        this.id = src.readInt();
        this.headline = src.readString();
        this.publication = src.readString();
        this.publicationDate = src.readString();
        this.imageUrl = src.readString();
        this.thumbnail = src.readString();
        this.excerpt = src.readString();
        this.text = src.readString();
        this.webUrl = src.readString();
        this.category = src.createTypedArray(ArticleCategory.CREATOR);
        // Uses this class's CREATOR, so each related item is rebuilt with its own category and
        // related_news arrays.
        this.related_news = src.createTypedArray(CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.headline);
        dest.writeString(this.publication);
        dest.writeString(this.publicationDate);
        dest.writeString(this.imageUrl);
        dest.writeString(this.thumbnail);
        dest.writeString(this.excerpt);
        dest.writeString(this.text);
        dest.writeString(this.webUrl);
        // writeTypedArray records a null array as length -1 and createTypedArray turns that back
        // into null, so absent arrays survive the round trip; the flag is forwarded to each
        // element's writeToParcel.
        dest.writeTypedArray(category, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        dest.writeTypedArray(related_news, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
    }

    /* (non-Javadoc)
     * @see com.dormefen.android.apps.models.IArticleDetails#getId()
     */
    @Override
    public int getId() {
        return this.id;
    }

    /* (non-Javadoc)
     * @see com.dormefen.android.apps.models.IArticleDetails#getHeadline()
     */
    @Override
    public String getHeadline() {
        return unescapeHtml(this.headline, unescapedHeadline);
    }

    /* (non-Javadoc)
     * @see com.dormefen.android.apps.models.IArticleDetails#getDate(android.content.Context)
     */
    @Override
    public String getDate(Context context) {
        // As in Article, the result is the BaseDateUtil text or an empty string.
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

    /* (non-Javadoc)
     * @see com.dormefen.android.apps.models.IArticleDetails#getImageUrl()
     */
    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    /* (non-Javadoc)
     * @see com.dormefen.android.apps.models.IArticleDetails#getSummary()
     */
    @Override
    public String getSummary() {
        if (TextUtils.isEmpty(this.excerpt)) {
            return "";
        }
        return unescapeHtml(this.excerpt, unescapedExcerpt);
    }

    /* (non-Javadoc)
     * @see com.dormefen.android.apps.models.IArticleDetails#getText()
     */
    @Override
    public String getText() {
        // Returns the body as stored, without unescapeHtml, unlike headline and summary.
        return this.text;
    }

    /* (non-Javadoc)
     * @see com.dormefen.android.apps.models.IArticleDetails#getWebUrl()
     */
    @Override
    public String getWebUrl() {
        return webUrl;
    }

    /* (non-Javadoc)
     * @see com.dormefen.android.apps.models.IArticleDetails#getCategoryCode()
     */
    @Override
    public String getCategoryCode() {
        // Only the first category counts; a null or empty array, for example from a Parcel that
        // carried no categories, gives null.
        if ((category != null) && (category.length > 0)) {
            return category[0].getCode();
        }
        return null;
    }

    /* (non-Javadoc)
     * @see com.dormefen.android.apps.models.IArticleDetails#getCategoryText()
     */
    @Override
    public String getCategoryText() {
        // Follows the same first-category rule as getCategoryCode; ArticleCategory.getDescription
        // does the unescaping.
        if ((category != null) && (category.length > 0)) {
            return category[0].getDescription();
        }
        return null;
    }

    /* (non-Javadoc)
     * @see com.dormefen.android.apps.models.IArticleDetails#getThumbnail()
     */
    @Override
    public String getThumbnail() {
        // A null or empty thumbnail falls back to imageUrl.
        if (TextUtils.isEmpty(this.thumbnail)) {
            return imageUrl;
        }
        return this.thumbnail;
    }

    /* (non-Javadoc)
     * @see com.dormefen.android.apps.models.IArticleDetails#getRelatedNews()
     */
    @Override
    public ArticleDetails[] getRelatedNews() {
        // An empty array is turned into null, so callers only need a null check before listing
        // related news.
        if ((related_news != null) && (related_news.length > 0)) {
            return related_news;
        } else {
            return null;
        }
    }
}
