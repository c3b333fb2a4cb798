/*
 * Builds the reviews URL, whose path is formatted with the lowercased app country and the selected
 * language, filtered by listing id and using the medium cache age. Parsing reads the body as a
 * tree. Only a top-level object is bound, through a Gson with a custom PropertyReviewItem
 * deserializer. That deserializer first rewrites each item in place with parse, which puts a space
 * in the date and copies cover and thumbnail URLs up from the nested featured image, and then
 * binds the item with a plain Gson.
 */
package com.dormefen.android.apps.http;

import android.content.Context;
import android.net.Uri;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.config.PGConfigApplication;
import com.dormefen.android.apps.config.ServerConfig;
import com.dormefen.android.apps.models.PropertyReviewItem;
import com.dormefen.android.apps.models.PropertyReviewItems;
import com.dormefen.android.apps.util.LocaleManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.lang.reflect.Type;

public class PropertyReviewsRequest extends CachableRequest<PropertyReviewItems> {

	private static final String QUERY_FILTER          = "filter[listing_id]";
	private static final String QUERY_ACCESS_TOKEN    = "access_token";

	private static final String COVER_IMAGE_URL 	  = "coverImageUrl";
	private static final String THUMBNAIL_IMAGE_URL   = "thumbnailImageUrl";

	private static final String DATE 			  = "date";

	private static final String FEATURED_IMAGE 			= "featured_image";
	private static final String ATTACHMENT              = "attachment_meta";
	private static final String IMAGE_SIZES 			  	= "sizes";
	private static final String IMAGE_SIZE_LARGE 				= "large";
	private static final String IMAGE_SIZE_POST_THUMBNAIL 	 	= "post-thumbnail";
	private static final String IMAGE_URL 						= "url";

	public static PropertyReviewsRequest createInstance(final Context context,
			final String listingId,
			final Response.Listener<PropertyReviewItems> listener,
			final Response.ErrorListener errorListener) {

		// The resource takes two format arguments, country then language, which become part of the
		// path.
		final Uri.Builder urlBuilder = Uri.parse(ServerConfig.getApiHost() +
				context.getString(R.string.API_DEVELOPERPROJECTS_REVIEWS,
						PGConfigApplication.getApplicationCountry(context).toLowerCase(), LocaleManager.getDisplayedSelectedLanguage(context)))
				.buildUpon();

		urlBuilder.appendQueryParameter(QUERY_FILTER, listingId);
		urlBuilder.appendQueryParameter(QUERY_ACCESS_TOKEN, context.getString(R.string.APPLICATION_ACCESS_TOKEN));

		return new PropertyReviewsRequest(urlBuilder.build().toString(), listener, errorListener);
	}

	private PropertyReviewsRequest(final String url, final Response.Listener<PropertyReviewItems> listener, final Response.ErrorListener errorListener) {
		super(url, PropertyReviewItems.class, listener, errorListener, DEFAULT_MAX_AGE_DAYS_MEDIUM);
	}

	@Override
	protected PropertyReviewItems parseJson(final String json) throws IOException {
		JsonElement jsonElement = gson.fromJson(json, JsonElement.class);
		if (jsonElement.isJsonObject()) {
			// Registered for PropertyReviewItem, so it runs for every item bound while reading
			// PropertyReviewItems.
			final Gson gson = new GsonBuilder().registerTypeAdapter(PropertyReviewItem.class, new JsonDeserializer<PropertyReviewItem>() {
				@Override
				public PropertyReviewItem deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
                    // Changes the item's JSON before binding, so the added cover and thumbnail
                    // URLs and the rewritten date are what get bound.
                    parse(json);
                    // A new Gson without the custom adapter binds the item by reflection; going
                    // back through the registering Gson or the context would call this
                    // deserializer again.
                    Gson gson = new Gson();
                    return gson.fromJson(json, PropertyReviewItem.class);
				}
			}).create();

			return gson.fromJson(jsonElement, PropertyReviewItems.class);
		}

		// A top-level array or primitive gives null instead of a result.
		return null;
	}

	/**
	 * Changes the element in place, and the element must be a JSON object or getAsJsonObject
	 * throws. Each optional part runs only when its members exist with the expected JSON kind, so
	 * missing data is skipped without error.
	 */
	static void parse(final JsonElement element) {
		final JsonObject jsonObject = element.getAsJsonObject();

		if (jsonObject.has(DATE) && jsonObject.get(DATE).isJsonPrimitive()) {
			// replace(char, char) swaps every 'T', so a date-time written with a T separator comes
			// out with a space in its place.
			final String value = jsonObject.getAsJsonPrimitive(DATE).getAsString().replace('T', ' ');

			jsonObject.remove(DATE);
			jsonObject.add(DATE, new JsonPrimitive(value));
		}

		// The URLs are read from featured_image.attachment_meta.sizes; if any level is missing or
		// is not an object, neither URL is added.
		if (jsonObject.has(FEATURED_IMAGE) && jsonObject.get(FEATURED_IMAGE).isJsonObject()) {
			final JsonObject featuredImage = jsonObject.getAsJsonObject(FEATURED_IMAGE);
			if (featuredImage.has(ATTACHMENT) && featuredImage.get(ATTACHMENT).isJsonObject()) {
				final JsonObject attachment = featuredImage.getAsJsonObject(ATTACHMENT);
				if (attachment.has(IMAGE_SIZES) && attachment.get(IMAGE_SIZES).isJsonObject()) {
					final JsonObject imageSizes = attachment.getAsJsonObject(IMAGE_SIZES);

					// The large size becomes coverImageUrl and post-thumbnail becomes
					// thumbnailImageUrl, and each is copied only if that size is present.
					injectImageUrlToJson(jsonObject, imageSizes, IMAGE_SIZE_LARGE, COVER_IMAGE_URL);
					injectImageUrlToJson(jsonObject, imageSizes, IMAGE_SIZE_POST_THUMBNAIL, THUMBNAIL_IMAGE_URL);
				}
			}
		}
	}

	/**
	 * Copies src[srcJsonMember].url into a top-level member of the destination, replacing any
	 * existing member with that name. If the size object or its primitive url is missing, the
	 * destination is left unchanged.
	 */
	private static void injectImageUrlToJson(final JsonObject destJsonObject, final JsonObject srcJsonObject, final String srcJsonMember, final String destJsonMember) {
		if (srcJsonObject.has(srcJsonMember) && srcJsonObject.get(srcJsonMember).isJsonObject()) {
			final JsonObject child = srcJsonObject.getAsJsonObject(srcJsonMember);
			if (child.has(IMAGE_URL) && child.get(IMAGE_URL).isJsonPrimitive()) {
				final String url = child.getAsJsonPrimitive(IMAGE_URL).getAsString();

				destJsonObject.add(destJsonMember, new JsonPrimitive(url));
			}
		}
	}

}
