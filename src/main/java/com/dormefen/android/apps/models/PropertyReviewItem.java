/*
 * Models a review post with a nested content section and an author, all parcelable. Each nested
 * object is written with writeParcelable and read back with its own class loader. The title is
 * HTML-unescaped when read, through StringUtils and a per-instance StringRef.
 */
package com.dormefen.android.apps.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dormefen.android.apps.util.StringUtils;

@SuppressWarnings("unused")
public class PropertyReviewItem implements Parcelable {
	public static final Parcelable.Creator<PropertyReviewItem> CREATOR = new Parcelable.Creator<PropertyReviewItem>() {
		@Override
		public PropertyReviewItem createFromParcel(final Parcel source) {
			return new PropertyReviewItem(source);
		}

		@Override
		public PropertyReviewItem[] newArray(final int size) {
			return new PropertyReviewItem[size];
		}
	};

	/**
	 * Passed to every unescapeHtml call for this item; it is not parceled, so an item rebuilt from
	 * a Parcel starts with a fresh reference.
	 */
	private final StringUtils.StringRef unescapedTitle = new StringUtils.StringRef();

	/**
	 * Holds the review's five text sections, parceled as strings in declaration order.
	 */
	public static class Content implements Parcelable {
		public static final Parcelable.Creator<Content> CREATOR = new Parcelable.Creator<Content>() {
			@Override
			public Content createFromParcel(final Parcel source) {
				return new Content(source);
			}

			@Override
			public Content[] newArray(final int size) {
				return new Content[size];
			}
		};

		private String introduction;
		private String location;
		private String project;
		private String analysis;
		private String summary;

		/**
		 * Read order must match writeToParcel: introduction, location, project, analysis, summary.
		 */
		public Content(final Parcel in) {
			introduction = in.readString();
			location = in.readString();
			project = in.readString();
			analysis = in.readString();
			summary = in.readString();
		}

		public String getIntroduction() {
			return introduction;
		}

		public String getLocation() {
			return location;
		}

		public String getProject() {
			return project;
		}

		public String getAnalysis() {
			return analysis;
		}

		public String getSummary() {
			return summary;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(final Parcel dest, final int flags) {
			dest.writeString(introduction);
			dest.writeString(location);
			dest.writeString(project);
			dest.writeString(analysis);
			dest.writeString(summary);
		}
	}

	public static class Author implements Parcelable {
		public static final Parcelable.Creator<Author> CREATOR = new Parcelable.Creator<Author>() {
			@Override
			public Author createFromParcel(final Parcel source) {
				return new Author(source);
			}

			@Override
			public Author[] newArray(final int size) {
				return new Author[size];
			}
		};

		private String first_name;
		private String last_name;

		public Author(final Parcel in) {
			first_name = in.readString();
			last_name = in.readString();
		}

		/**
		 * Joins the first and last name with a space via StringUtils.join; how null parts come out
		 * depends on that helper.
		 */
		public String getName() {
			return StringUtils.join(" ", new String[] { first_name, last_name });
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(final Parcel dest, final int flags) {
			dest.writeString(first_name);
			dest.writeString(last_name);
		}
	}

	public PropertyReviewItem(final Parcel in) {
		// The title is stored as written; getTitle unescapes it.
		title = in.readString();
		excerpt = in.readString();
		// acf and author may be null if null was written; their position between excerpt and date
		// must match writeToParcel.
		acf = in.readParcelable(Content.class.getClassLoader());
		author = in.readParcelable(Author.class.getClassLoader());
		date = in.readString();
		thumbnailImageUrl = in.readString();
		coverImageUrl = in.readString();
		link = in.readString();
	}

	private String title;
	private String excerpt;
	private Content acf;
	private Author author;
	private String date;
	private String thumbnailImageUrl;
	private String coverImageUrl;
	private String link;

	/**
	 * Only the raw title is parceled, so this unescaping runs again on an item rebuilt from a
	 * Parcel.
	 */
	public String getTitle() {
		return StringUtils.unescapeHtml(title, unescapedTitle);
	}

	public String getExcerpt() {
		return excerpt;
	}

	public Content getContent() {
		return acf;
	}

	public Author getAuthor() {
		return author;
	}

	public String getDate() {
		return date;
	}

	public String getThumbnailImageUrl() {
		return thumbnailImageUrl;
	}

	public String getCoverImageUrl() {
		return coverImageUrl;
	}

	public String getLink() {
		return link;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeString(title);
		dest.writeString(excerpt);
		// Nested objects receive the caller's flags, and writeParcelable also records each class
		// name so the readParcelable calls can recreate them.
		dest.writeParcelable(acf, flags);
		dest.writeParcelable(author, flags);
		dest.writeString(date);
		dest.writeString(thumbnailImageUrl);
		dest.writeString(coverImageUrl);
		dest.writeString(link);
	}
}
