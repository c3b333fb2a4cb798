/*
 * Fetches one developer project's details and reshapes the raw JSON before Gson maps it to
 * NewProjectDetails. The constructor fixes the URL and query parameters; create then wraps them in
 * a cached request whose parseJson parses the text into a tree, lets parse rewrite that tree in
 * place, and deserializes the result. parse gathers the cover image and the media groups into a
 * single mediaContents array, turns the contact custom fields map into a list of ids, adds a
 * property type label and swaps the tenure code for its label. The two label steps depend on the
 * application instance being available.
 */
package com.dormefen.android.apps.http;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.dormefen.android.apps.BaseObroLioApplication;
import com.dormefen.android.apps.R;
import com.dormefen.android.apps.config.PGConfigApplication;
import com.dormefen.android.apps.config.ServerConfig;
import com.dormefen.android.apps.data.content.IContext;
import com.dormefen.android.apps.models.IMediaContent;
import com.dormefen.android.apps.models.MediaContent;
import com.dormefen.android.apps.models.NewProjectDetails;
import com.dormefen.android.apps.util.LocaleManager;
import com.dormefen.android.apps.util.LogUtils;
import com.dormefen.android.apps.util.ReferenceDataUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class NewProjectDetailsRequest {

    private static final String TAG = NewProjectDetailsRequest.class.getSimpleName();

    // json keys
    private static final String MEDIA = "media";
    private static final String COVER_IMAGE = "coverImage";
    private static final String COVER_IMAGE_ID = "coverImageId";
    private static final String CONTACT_CUSTOM_FIELDS = "contactCustomFields";
    private static final String MEDIA_CONTENTS = "mediaContents";
    private static final String MEDIA_CONTENT = "content";
    private static final String MEDIA_CAPTION = "caption";
    private static final String MEDIA_TYPE = "type";
    private static final String FULL_URL = "fullUrl";
    private static final String PROPERTY_TYPE = "propertyType";
    private static final String PROPERTY_TYPE_LABEL = "propertyTypeLabel";
    private static final String TENURE = "tenure";

    // constants
    private static final String IMAGE_SIZE_KEY = "V800";

    // text
    private static final String MEDIA_TYPE_IMAGE = "IMAGE";
    /**
     * Keys under media that hold the image, video and tour groups; getMediaContentJsonKey maps
     * each IMediaContent.Type to one of them.
     */
    private static final String IMAGE_OUTPUT = "OUPHO";
    private static final String VIDEO_OUTPUT = "OUMOV";
    private static final String TOUR_OUTPUT = "OTOUR";

    // the query string
    private static final String TARGET_COUNTRY = "targetCountry"; // country code
    private static final String ACCESS_TOKEN = "access_token";     // access token
    private static final String LOCALE = "locale";

    /**
     * Holds the URL and query built in the constructor until create turns it into the final
     * string; every create call reads the same builder.
     */
    private final Uri.Builder mBuilder;
    private final Response.Listener<NewProjectDetails> mListener;
    private final Response.ErrorListener mErrorListener;

    public NewProjectDetailsRequest(IContext context, String id,
                                    Response.Listener<NewProjectDetails> listener,
                                    Response.ErrorListener errorListener) {
        final String url = ServerConfig.getApiHost()
                + context.getAndroidContext().getString(R.string.API_DEVELOPERPROJECTS_DETAILS, id);
        mBuilder = Uri.parse(url).buildUpon();

        mBuilder.appendQueryParameter(
                TARGET_COUNTRY,
                PGConfigApplication.getApplicationCountry(
                        context.getAndroidContext()).toLowerCase());
        mBuilder.appendQueryParameter(
                ACCESS_TOKEN,
                context.getString(R.string.APPLICATION_ACCESS_TOKEN));
        mBuilder.appendQueryParameter(
                LOCALE,
                LocaleManager.getDisplayedSelectedLanguage(context.getAndroidContext()));

        mListener = listener;
        mErrorListener = errorListener;
    }

    public GsonRequest<NewProjectDetails> create() {
        String url = mBuilder.build().toString();
        //noinspection ConstantConditions
        LogUtils.v(TAG, url);
        // The anonymous subclass replaces parseJson so the reply is rewritten before it is mapped.
        return new CachableRequest<NewProjectDetails>(url, NewProjectDetails.class, mListener, mErrorListener) {
            @Override
            protected NewProjectDetails parseJson(String jsonString) throws IOException {
                JsonElement jsonElement = JsonParser.parseString(jsonString);
                // parse changes jsonElement in place, so the tree used below already carries
                // mediaContents and the converted fields.
                NewProjectDetailsRequest.parse(jsonElement);

                // create a new Gson so that we can deserialize IMediaContent objects
                Gson newGson = new GsonBuilder().registerTypeAdapter(
                        IMediaContent.class,
                        (JsonDeserializer<IMediaContent>) (json, typeOfT, context) -> context.deserialize(json, MediaContent.class)
                ).create();

                // A fresh Gson is built on each parse with an adapter that maps every
                // IMediaContent to MediaContent, since Gson cannot create an interface type; the
                // tree, not the raw string, is deserialized so the edits made by parse take
                // effect.
                return newGson.fromJson(jsonElement, clazz);
            }
        };
    }

    // This is where we sort out the json object
    protected static void parse(JsonElement jsonElement) {
        // The reply must be a JSON object; getAsJsonObject throws otherwise.
        JsonObject rootJsonObject = jsonElement.getAsJsonObject();

        // Collects media entries in the order they are added: the cover image first, then images,
        // videos and tours.
        JsonArray mediaContentsJsonArray = new JsonArray();
        // Stays null unless a cover entry is made; when set, media entries with this id are
        // skipped later so the cover is not listed twice.
        String coverImageId = null;
        // get and process the cover image
        if (rootJsonObject.has(COVER_IMAGE) && rootJsonObject.get(COVER_IMAGE).isJsonObject()) {

            JsonObject coverImageJsonObject = rootJsonObject.getAsJsonObject(COVER_IMAGE);

            Iterator<Map.Entry<String,JsonElement>> ite = coverImageJsonObject.entrySet().iterator();
            while (ite.hasNext()) {
                Map.Entry<String, JsonElement> entry = ite.next();
                JsonElement jsonElement1 = entry.getValue();
                // Only the V800 entry with a non-empty string value is used; it becomes an IMAGE
                // entry with no caption.
                if (IMAGE_SIZE_KEY.equals(entry.getKey())
                        && jsonElement1 != null
                        && !TextUtils.isEmpty(jsonElement1.getAsString())) {
                    JsonObject mediaContentJsonObject = new JsonObject();
                    mediaContentJsonObject.add(MEDIA_CONTENT, jsonElement1);
                    mediaContentJsonObject.add(MEDIA_TYPE, new JsonPrimitive(MEDIA_TYPE_IMAGE));
                    mediaContentsJsonArray.add(mediaContentJsonObject);

                    // The cover id is read only after a cover entry has been added, so without a
                    // usable cover image no media entry is skipped.
                    if (rootJsonObject.has(COVER_IMAGE_ID)
                            && rootJsonObject.get(COVER_IMAGE_ID).isJsonPrimitive()) {
                        JsonPrimitive coverImageIdJsonPrimitive =
                                rootJsonObject.getAsJsonPrimitive(COVER_IMAGE_ID);
                        if (coverImageIdJsonPrimitive != null) {
                            coverImageId = coverImageIdJsonPrimitive.getAsString();
                        }
                    }

                    // Stops scanning once the V800 entry is handled.
                    break;
                }
            }
        }

        // get and process media contents
        if (rootJsonObject.has(MEDIA) && rootJsonObject.get(MEDIA).isJsonObject()) {
            // A NullPointerException abandons that type and every later one. Entries already
            // added stay.
            try {
                JsonObject mediaJsonObject = rootJsonObject.getAsJsonObject(MEDIA);

                // Groups are appended in fixed order image, video, tour, so every image comes
                // before any video.
                JsonArray imageContents = processMediaContents(
                        mediaJsonObject, coverImageId, IMediaContent.Type.IMAGE);
                mediaContentsJsonArray.addAll(imageContents);

                JsonArray videoContents = processMediaContents(
                        mediaJsonObject, coverImageId, IMediaContent.Type.VIDEO);
                mediaContentsJsonArray.addAll(videoContents);

                JsonArray tourContents = processMediaContents(
                        mediaJsonObject, coverImageId, IMediaContent.Type.TOUR);
                mediaContentsJsonArray.addAll(tourContents);

            } catch (NullPointerException e) {
                // fine
            }
        }

        // add replaces any mediaContents key already in the reply, and the array is written even
        // when empty.
        rootJsonObject.add(MEDIA_CONTENTS, mediaContentsJsonArray);

        // convert contact custom fields
        convertContactCustomFieldsFormat(rootJsonObject);

        // The application serves as the Context for the reference data lookups; both label steps
        // do nothing when it is null.
        BaseObroLioApplication application = BaseObroLioApplication.getInstance();
        // adding property type label
        addPropertyTypeLabel(application, rootJsonObject);
        // fix tenure code to label
        convertTenureCodeToLabel(application, rootJsonObject);
    }

    /**
     * Reads media.<type key>.V800, a map from entity id to file object, into content/type/caption
     * entries in map order. A missing type key or a type object without V800 yields an empty
     * array.
     */
    private static JsonArray processMediaContents(JsonObject mediaJsonObject,
                                                  String coverImageId,
                                                  IMediaContent.Type mediaOutputType) {
        JsonArray mediaContentsJsonArray = new JsonArray();

        String key = getMediaContentJsonKey(mediaOutputType);
        // getAsJsonObject returns null for a missing key, which the check below turns into an
        // empty result.
        JsonObject mediaContentsJsonObject = mediaJsonObject.getAsJsonObject(key);

        if (mediaContentsJsonObject != null) {
            JsonObject imageJsonObject = mediaContentsJsonObject.getAsJsonObject(IMAGE_SIZE_KEY);
            if (imageJsonObject == null) {
                return mediaContentsJsonArray;
            }

            for (Map.Entry<String, JsonElement> entry : imageJsonObject.entrySet()) {
                String entityId = entry.getKey();

                JsonObject imageFileObject = imageJsonObject.getAsJsonObject(entityId);

                // The cover image was already added first by parse, so its entity id is skipped in
                // every group.
                if (!TextUtils.isEmpty(coverImageId) && coverImageId.equals(entityId)) {
                    continue;
                }

                JsonObject mediaContentJsonObject = new JsonObject();
                // Each entry copies fullUrl as content and caption as it stands; a missing field
                // is stored as JSON null.
                mediaContentJsonObject.add(
                        MEDIA_CONTENT, imageFileObject.get(FULL_URL));
                mediaContentJsonObject.add(
                        MEDIA_TYPE, new JsonPrimitive(mediaOutputType.name()));
                mediaContentJsonObject.add(
                        MEDIA_CAPTION, imageFileObject.get(MEDIA_CAPTION));
                mediaContentsJsonArray.add(mediaContentJsonObject);
            }
        }

        return mediaContentsJsonArray;
    }

    private static String getMediaContentJsonKey(IMediaContent.Type mediaOutputType) {
        // IMAGE and any other value fall through to the image key.
        switch (mediaOutputType) {
            case VIDEO:
                return VIDEO_OUTPUT;
            case TOUR:
                return TOUR_OUTPUT;
            case IMAGE:
            default:
                return IMAGE_OUTPUT;
        }
    }

    /**
     * Turns an object of id-to-boolean flags into an array of the ids set true, in object order;
     * e.g. {"a":true,"b":false} becomes ["a"]. A field that is not an object is left unchanged.
     */
    private static void convertContactCustomFieldsFormat(JsonObject rootJsonObject) {
        if (rootJsonObject.has(CONTACT_CUSTOM_FIELDS)
                && rootJsonObject.get(CONTACT_CUSTOM_FIELDS).isJsonObject()) {
            // Take contact custom fields json object and prep a json array for all the true ones
            JsonArray customFieldList = new JsonArray();
            JsonObject contactCustomJsonObject =
                    rootJsonObject.getAsJsonObject(CONTACT_CUSTOM_FIELDS);
            Set<Map.Entry<String, JsonElement>> entrySet = contactCustomJsonObject.entrySet();
            for (Map.Entry<String, JsonElement> entry : entrySet) {
                String id = entry.getKey();
                if (entry.getValue().getAsBoolean()) {
                    customFieldList.add(id);
                }
            }
            // Overwrites the original object under the same key, so later readers see only the
            // array.
            rootJsonObject.add(CONTACT_CUSTOM_FIELDS, customFieldList);
        }
    }

    /**
     * Adds propertyTypeLabel next to propertyType, leaving the code itself unchanged, and only
     * when the lookup returns a non-empty label.
     */
    private static void addPropertyTypeLabel(Context context, JsonObject rootJsonObject) {
        if (context != null
                && rootJsonObject.has(PROPERTY_TYPE)  // looking for key
                && rootJsonObject.get(PROPERTY_TYPE).isJsonPrimitive()) { // key value is primitive
            // getting the property type code
            JsonPrimitive typePrimitive = rootJsonObject.get(PROPERTY_TYPE).getAsJsonPrimitive();

            // string check
            typePrimitive = (typePrimitive.isString()) ? typePrimitive : null;
            // A numeric or boolean primitive becomes a null code before the lookup.
            String typeCode = (typePrimitive != null) ? typePrimitive.getAsString() : null;
            // fetch value from reference data and add to json
            String label = ReferenceDataUtil.getDevelopmentPropertyType(context, typeCode);
            if (!TextUtils.isEmpty(label)) {
                rootJsonObject.add(PROPERTY_TYPE_LABEL,
                        // putting property type label
                        new JsonPrimitive(label));
            }
        }
    }

    /**
     * Unlike the property type, the tenure code is replaced by its label under the same key;
     * non-string primitives are left as they are.
     */
    private static void convertTenureCodeToLabel(Context context, JsonObject rootJsonObject) {
        if (context != null
                && rootJsonObject.has(TENURE)  // looking for key
                && rootJsonObject.get(TENURE).isJsonPrimitive()) { // key value is primitive

            JsonPrimitive tenureKey = rootJsonObject.get(TENURE).getAsJsonPrimitive();
            String tenureType = tenureKey.isString() ? tenureKey.getAsString() : null;

            if (tenureType != null) {
                String label = ReferenceDataUtil.getTenureLabel(context, tenureType);
                rootJsonObject.add(TENURE, new JsonPrimitive(label));
            }
        }
    }
}
