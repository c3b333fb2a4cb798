/*
 * Reads abbreviation/description reference rows from a content provider by reference_data_type,
 * either synchronously or through an AsyncQueryHandler. It turns them into sorted
 * ReferenceDataArrayList instances or into single display labels. Year lists are generated in
 * memory instead of queried. Label lookups try several reference types in order and fall back to
 * the abbreviation or a resource string. Further helpers format ranges and multi-choice selections
 * for display, and reshape nested JSON objects into arrays of key/value objects.
 */
package com.dormefen.android.apps.util;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.collection.ArrayMap;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.data.content.ReferenceDataModel;
import com.dormefen.android.apps.models.ReferenceData;
import com.dormefen.android.apps.models.ReferenceDataArrayList;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;

public class ReferenceDataUtil {

    /**
     * This value is passed as the type to the list methods and is queried like any other reference
     * type.
     */
    public static final String TYPE_PROPERTY_TYPES = "search_form_type_property_types";

    /**
     * This type is never queried: the list methods answer it with generated years, and
     * generateRange uses "earlier/later" wording for it.
     */
    public static final String TYPE_CONSTRUCTED = "search_form_type_constructed";

    /**
     * These are the field names of the objects toArray builds.
     */
    private static final String JSON_KEY = "key";
    private static final String JSON_VALUE = "value";

    /**
     * On the query path, this is called from onQueryComplete, which AsyncQueryHandler runs on the
     * thread that created the handler. The generated-year cases call it directly, before
     * getArrayListAsync returns.
     */
    public interface Callback {

        void onGet(ReferenceDataArrayList referenceDataArrayList);

    }

    /**
     * Queries synchronously on the caller's thread, ordering case-insensitively by description,
     * then re-sorts by key. Collections.sort is stable, so rows with equal keys keep their
     * description order.
     */
    public static ReferenceDataArrayList getArrayList(final Context context, final String type, final boolean isSortInt) {
        if (TYPE_CONSTRUCTED.equals(type)) {
            return generateConstructionYears();
        }

        final ContentResolver contentResolver = context.getContentResolver();

        Cursor cursor = contentResolver.query(ReferenceDataModel.CONTENT_URI,
                null,
                "reference_data_type=?",
                new String[] { type },
                "description COLLATE NOCASE ASC");

        final ReferenceDataArrayList data = toList(cursor);

        sort(data, isSortInt);

        return data;
    }

    /**
     * The two generated-year types are answered synchronously. Any other type is queried in the
     * background, and the result is sorted before the callback receives it.
     */
    public static void getArrayListAsync(Context context, final String type, final boolean isSortInt, final Callback callback) {
        if (TYPE_CONSTRUCTED.equals(type)) {
            callback.onGet(generateConstructionYears());
            return;
        }

        if (TextUtils.equals("RD_DEVELOPER_TOP_YEAR", type)) {
            callback.onGet(generateDeveloperConstructionYears());
            return;
        }

        new AsyncRefDataHandler(context, type)
                .setCallback(data -> {
                    sort(data, isSortInt);

                    callback.onGet(data);
                })
                .startQuery();
    }

    /**
     * The two column filters are ANDed. No key sort follows, so the list keeps the query's
     * description order.
     */
    public static void getPropertyTypeListAsync(final Context context, final String groupCode, final Callback callback) {
        ArrayMap<String, String> selection = new ArrayMap<>();
        selection.put("parent", groupCode); // filter by property type group code
        selection.put("reference_data_type", "RD_PROPERTYTYPE_CODE");
        new AsyncRefDataHandler(context, selection)
                .setCallback(callback)
                .startQuery();
    }

    public static String getDevelopmentPropertyType(Context context, String abbreviation) {
        if (TextUtils.isEmpty(abbreviation)) {
            return null;
        }
        return getValue(context, abbreviation, "RD_DEVELOPER_PROPERTY_TYPE");
    }

    public static String getPropertyType(Context context, String abbreviation) {
        return getValue(context, abbreviation, "RD_PROPERTYTYPE_CODE");
    }

    /**
     * The two "all" codes are matched case-insensitively. Then the residential group is tried,
     * then the commercial group. If nothing matches, a generic resource label is returned instead
     * of the abbreviation.
     */
    public static String getPropertyGroupLabel(Context context, String abbreviation) {
        if ("ALL_R".equalsIgnoreCase(abbreviation)) {
            return context.getString(R.string.ANDROID_LABEL_ALL_RESIDENTIAL);
        }
        if ("ALL_C".equalsIgnoreCase(abbreviation)) {
            return context.getString(R.string.SavedSearches_AnyCommercial);
        }

        String m = getValue(context, abbreviation, "RD_PROPERTYTYPE_GROUP_RES");
        if (!TextUtils.isEmpty(m)) {
            return m;
        }
        m = getValue(context, abbreviation, "RD_PROPERTYTYPE_GROUP_COMM");
        if (!TextUtils.isEmpty(m)) {
            return m;
        }
        return context.getString(R.string.all_property_types);
    }

    /**
     * The first non-empty description among the three types wins. If none match, the abbreviation
     * itself is returned, which may be null or empty.
     */
    public static String getTenureLabel(Context context, String abbreviation) {
        String m = getValue(context, abbreviation, "RD_TENURE");
        if (!TextUtils.isEmpty(m)) {
            return m;
        }
        m = getValue(context, abbreviation, "RD_TENURE_COMM");
        if (!TextUtils.isEmpty(m)) {
            return m;
        }
        m = getValue(context, abbreviation, "RD_DEVELOPER_TENURE");
        if (!TextUtils.isEmpty(m)) {
            return m;
        }
        return abbreviation;
    }

    /**
     * Tries the residential lease-term type, then the commercial one, and otherwise falls back to
     * the abbreviation.
     */
    public static String getLeaseTermLabel(Context context, String abbreviation) {
        String m = getValue(context, abbreviation, "RD_LEASE_TERM");
        if (!TextUtils.isEmpty(m)) {
            return m;
        }
        m = getValue(context, abbreviation, "RD_LEASE_TERM_COMM");
        if (!TextUtils.isEmpty(m)) {
            return m;
        }
        return abbreviation;
    }

    public static String getFurnishingLabel(Context context, String abbreviation) {
        String m = getValue(context, abbreviation, "RD_FURNISHING");
        if (!TextUtils.isEmpty(m)) {
            return m;
        }
        return abbreviation;
    }

    public static String getFloorLabel(Context context, String abbreviation) {
        String m = getValue(context, abbreviation, "RD_FLOOR_LEVEL");
        if (!TextUtils.isEmpty(m)) {
            return m;
        }
        return abbreviation;
    }

    /**
     * Values for which choiceData.get returns null are skipped. The rest are shown by display
     * text, sorted alphabetically and joined with ", ". For example, keys mapping to "Two" and
     * "One" give "One, Two". The placeholder is returned for null input or when no value matches.
     */
    public static String getMultiChoiceLabel(Set<String> values, ReferenceDataArrayList choiceData, String emptyPlaceholder) {

        if (values == null) {
            return emptyPlaceholder;
        }

        ArrayList<String> displayValue = new ArrayList<>();

        ReferenceData data;
        for (String value : values) {
            data = choiceData.get(value);
            if (data != null) {
                displayValue.add(data.value);
            }
        }

        Collections.sort(displayValue);

        if (!displayValue.isEmpty()) {
            return StringUtils.join(", ", displayValue);
        }

        return emptyPlaceholder;
    }

    /**
     * With both sides null the result is the "any" label. With one side null, the present value
     * fills the below or above template. Equal values are shown once. Otherwise the result is
     * "left - right", for example "1990 - 2000".
     */
    public static String generateRange(Context context, @Nullable ReferenceData leftData, @Nullable ReferenceData rightData, String type) {
        @StringRes int below = R.string.ANDROID_AND_BELOW;
        @StringRes int above = R.string.ANDROID_AND_ABOVE;
        if (TYPE_CONSTRUCTED.equals(type)) {
            below = R.string.ANDROID_AND_EARLIER;
            above = R.string.ANDROID_AND_LATER;
        }
        String left = leftData == null ? null : leftData.value;
        String right = rightData == null ? null : rightData.value;


        if (left == null && right == null) {
            return context.getString(R.string.ANDROID_ANY);
        } else if (left == null) {
            return context.getString(below, right);
        } else if (right == null) {
            return context.getString(above, left);
        } else {
            if (left.equals(right)) {
                return left;
            } else {
                return String.format("%s - %s", left, right);
            }
        }
    }

    /**
     * Follows the same rules as the ReferenceData overload, but takes the display strings
     * directly.
     */
    public static String generateRange(Context context, @Nullable String left, @Nullable String right, String type) {
        @StringRes int below = R.string.ANDROID_AND_BELOW;
        @StringRes int above = R.string.ANDROID_AND_ABOVE;
        if (TYPE_CONSTRUCTED.equals(type)) {
            below = R.string.ANDROID_AND_EARLIER;
            above = R.string.ANDROID_AND_LATER;
        }

        if (left == null && right == null) {
            return context.getString(R.string.ANDROID_ANY);
        } else if (left == null) {
            return context.getString(below, right);
        } else if (right == null) {
            return context.getString(above, left);
        } else {
            if (left.equals(right)) {
                return left;
            } else {
                return String.format("%s - %s", left, right);
            }
        }
    }

    /**
     * Returns the description of the first row matching both type and abbreviation. It returns
     * null for a missing input, a null cursor, or no match. getColumnIndexOrThrow throws if the
     * description column is absent.
     */
    public static String getValue(Context context, String abbreviation, String type) {
        if (context == null || TextUtils.isEmpty(abbreviation) || TextUtils.isEmpty(type)) {
            return null;
        }

        String mean = null;

        Cursor cursor = context.getContentResolver().query(ReferenceDataModel.CONTENT_URI,
                null,
                "reference_data_type=? AND abbreviation=?",
                new String[] { type, abbreviation },
                null);

        if (cursor != null) {

            if (cursor.moveToFirst()) {
                mean = cursor.getString(cursor.getColumnIndexOrThrow("description"));
            }

            cursor.close();
        }
        return mean;
    }

    /**
     * Changes the element in place and returns it. A non-object is returned unchanged. Only
     * top-level values that are objects are converted: for example, {"R":{"a":"x"}} becomes
     * {"R":[{"key":"a","value":"x"}]}.
     */
    public static JsonElement normalizeJsonObject(JsonElement propertyTypeRD) {
        if (!propertyTypeRD.isJsonObject()) {
            return propertyTypeRD;
        }
        Set<Map.Entry<String, JsonElement>> entrySet = propertyTypeRD.getAsJsonObject().entrySet();
        for (Map.Entry<String, JsonElement> entry : entrySet) {
            if (entry.getValue().isJsonObject()) {
                entry.setValue(toArray(entry.getValue().getAsJsonObject()));
            }
        }
        return propertyTypeRD;
    }

    /**
     * Each entry becomes one {key, value} object. The array follows the object's entry iteration
     * order, and the values are added as they are, not copied.
     */
    private static JsonArray toArray(JsonObject object) {
        Set<Map.Entry<String, JsonElement>> objectEntrySet = object.entrySet();
        JsonArray array = new JsonArray();
        for (Map.Entry<String, JsonElement> objectEntry : objectEntrySet) {
            JsonObject entryObject = new JsonObject();
            entryObject.add(JSON_KEY, new JsonPrimitive(objectEntry.getKey()));
            entryObject.add(JSON_VALUE, objectEntry.getValue());
            array.add(entryObject);
        }
        return array;
    }

    /**
     * The integer comparator parses keys as longs and throws NumberFormatException for non-numeric
     * keys. The string comparator orders keys lexically.
     */
    static void sort(ReferenceDataArrayList data, boolean isSortInt) {
        Comparator<ReferenceData> compare = isSortInt
                ? new ReferenceDataIntegerComparator()
                : new ReferenceDataStringComparator();
        Collections.sort(data, compare);
    }

    /**
     * A current year Y gives Y-50 through Y+5 inclusive, which is 56 entries.
     */
    private static ReferenceDataArrayList generateConstructionYears() {
        int c = Calendar.getInstance().get(Calendar.YEAR);
        return years(c - 50, c + 5);
    }

    private static ReferenceDataArrayList generateDeveloperConstructionYears() {
        return years(2012, 2024);
    }

    /**
     * Both bounds are inclusive, and key and value are the same decimal string. If from is greater
     * than to, the list is empty.
     */
    private static ReferenceDataArrayList years(int from, int to) {
        ReferenceDataArrayList data = new ReferenceDataArrayList();

        int i = from;

        for (; i <= to; i++) {
            data.add(new ReferenceData("" + i, "" + i));
        }

        return data;
    }

    /**
     * Maps column names to required values and holds only the application context's content
     * resolver. Each instance runs one query, and setCallback must be called before startQuery for
     * the result to be delivered.
     */
    private static class AsyncRefDataHandler extends AsyncQueryHandler {
        private final ArrayMap<String, String> mSelection;
        private ReferenceDataUtil.Callback mCallback;

        public AsyncRefDataHandler(Context context, ArrayMap<String, String> selection) {
            super(context.getApplicationContext().getContentResolver());
            mSelection = selection;
        }

        public AsyncRefDataHandler(Context context, String type) {
            super(context.getApplicationContext().getContentResolver());
            mSelection = new ArrayMap<>(1);
            mSelection.put("reference_data_type", type);
        }

        public AsyncRefDataHandler setCallback(ReferenceDataUtil.Callback callback) {
            mCallback = callback;
            return this;
        }

        /**
         * Builds "a=? AND b=?" while filling the argument array in the same key iteration order,
         * so each placeholder lines up with its value. The token and cookie are unused.
         */
        public void startQuery() {
            Set<String> keys = mSelection.keySet();
            StringBuilder selection = new StringBuilder();
            String[] selectionArgs = new String[keys.size()];

            int i = 0;
            for (String key : keys) {
                if (i > 0) {
                    selection.append(" AND ");
                }
                selection.append(key).append("=?");
                selectionArgs[i] = mSelection.get(key);
                i++;
            }

            startQuery(0, null,
                    ReferenceDataModel.CONTENT_URI,
                    null,
                    selection.toString(),
                    selectionArgs,
                    "description COLLATE NOCASE ASC");
        }

        /**
         * The callback is cleared after its first delivery, so it runs at most once per handler.
         */
        @Override
        protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
            ReferenceDataArrayList data = toList(cursor);
            if (mCallback != null) {
                mCallback.onGet(data);
                mCallback = null;
            }
        }
    }

    /**
     * If either column is missing, an empty list is returned. The cursor is closed on both paths.
     * moveToNext starts before the first row, so every row is read.
     */
    static ReferenceDataArrayList toList(Cursor cursor) {
        ReferenceDataArrayList data = new ReferenceDataArrayList();
        int abbreviationIndex = cursor.getColumnIndex("abbreviation");
        int descriptionIndex = cursor.getColumnIndex("description");
        if (abbreviationIndex == -1 || descriptionIndex == -1) {
            cursor.close();
            return data;
        }
        while (cursor.moveToNext()) {
            data.add(new ReferenceData(cursor.getString(abbreviationIndex), cursor.getString(descriptionIndex)));
        }
        cursor.close();

        return data;
    }

    private static class ReferenceDataStringComparator implements Comparator<ReferenceData> {

        @Override
        public int compare(ReferenceData o1, ReferenceData o2) {
            // Lexical order, so "10" sorts before "9".
            return o1.key.compareTo(o2.key);
        }
    }

    private static class ReferenceDataIntegerComparator implements Comparator<ReferenceData> {

        @Override
        public int compare(ReferenceData o1, ReferenceData o2) {
            // Negating i2.compareTo(i1) gives ascending numeric order, so "9" sorts before "10".
            Long i1 = Long.parseLong(o1.key);
            Long i2 = Long.parseLong(o2.key);

            return i2.compareTo(i1) * -1;
        }
    }

}
