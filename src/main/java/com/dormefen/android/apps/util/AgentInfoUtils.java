/*
 * Helpers for agent profile data that format license numbers, pair category and subcategory
 * resource arrays, and normalise phone numbers. createAddContactIntent chains them: it cleans the
 * phone number, checks that an activity can handle the intent, adds name, company, website and
 * photo data, and hands the intent to the callback, after an asynchronous photo load when a photo
 * URL is set.
 */
package com.dormefen.android.apps.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.models.IContactInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AgentInfoUtils {

  /**
   * Examples: ("A1","C2") gives "A1 / C2", (null,"C2") gives "/ C2" with a leading slash,
   * ("A1","") gives "A1", and two empty values give "".
   */
  public static String getLicenseNumber(String agentLicenseNumber, String companyLicenseNumber) {
    StringBuilder licenseNumbers = new StringBuilder();
    if (!TextUtils.isEmpty(agentLicenseNumber)) {
      licenseNumbers.append(agentLicenseNumber);
    }
    if (!TextUtils.isEmpty(companyLicenseNumber)) {
      if (licenseNumbers.length() > 0) {
        licenseNumbers.append(" / ");
      } else {
        licenseNumbers.append("/ ");
      }
      licenseNumbers.append(companyLicenseNumber);
    }
    return licenseNumbers.toString();
  }

  public static Map<String, String> getMultiLevelAgentCategories(Context context)
      throws InvalidResourceException {
    String[] categories =
        context.getResources().getStringArray(R.array.multi_level_agent_categories);
    String[] subCategories =
        context.getResources().getStringArray(R.array.multi_level_agent_subcategories);

    // An empty array on either side yields an empty map instead of an exception; only two
    // non-empty arrays of different lengths are rejected.
    if (categories.length == 0) {
      return new HashMap<>();
    }

    if (subCategories.length == 0) {
      return new HashMap<>();
    }

    if (categories.length != subCategories.length) {
      throw new InvalidResourceException(
          "Multi level agent categories and subcategories do not match");
    }

    // Entries are paired by index; if a category repeats, the later subcategory overwrites the
    // earlier one.
    Map<String, String> map = new HashMap<>();
    for (int i = 0; i < categories.length; i++) {
      map.put(categories[i], subCategories[i]);
    }
    return map;
  }

  public static boolean isSubCategory(String categoryId) {
    // True for a null or empty id and for any id other than RD_AGENT_CATEGORY, compared ignoring
    // case.
    return TextUtils.isEmpty(categoryId) || !categoryId.equalsIgnoreCase("RD_AGENT_CATEGORY");
  }

  public interface AddContactIntentCallbacks {
    void onIntentCreated(Intent intent);
  }

  public static void createAddContactIntent(final Context context, AnimUtils animUtils,
      final IContactInfo contact, final AddContactIntentCallbacks callbacks) {
    String phoneNumber = getPhoneNumber(context, contact.getPhoneNumber());
    Intent intent = new Intent("com.android.contacts.action.SHOW_OR_CREATE_CONTACT",
        Uri.parse("tel:" + phoneNumber));

    // If no activity resolves the intent, the method returns without calling the callback, so the
    // caller gets no result.
    if (intent.resolveActivity(context.getPackageManager()) == null) {
      return;
    }

    intent.putExtra("com.android.contacts.action.FORCE_CREATE", true);
    intent.putExtra(ContactsContract.Intents.Insert.NAME, contact.getName());
    intent.putExtra(ContactsContract.Intents.Insert.COMPANY, contact.getCompanyName());

    Bundle extras = new Bundle();
    final ArrayList<ContentValues> data = new ArrayList<>();
    extras.putSerializable(ContactsContract.Intents.Insert.DATA, data);
    intent.putExtras(extras);
    ContentValues webcontentvalues = getWebsiteContentValues(contact.getWebsite());
    if (webcontentvalues != null) {
      data.add(webcontentvalues);
    }
    // With a photo URL the callback fires later from loadBitmap; a failed load passes null,
    // getPhotoContentValues returns null, and the intent is still delivered without a photo row.
    if (!TextUtils.isEmpty(contact.getPhotoUrl())) {
      animUtils.loadBitmap(context, contact.getPhotoUrl(), imgBitmap -> {
        ContentValues imgcontentvalues = getPhotoContentValues(imgBitmap);
        if (imgcontentvalues != null) {
          data.add(imgcontentvalues);
        }
        callbacks.onIntentCreated(intent);
      });
    } else {
      callbacks.onIntentCreated(intent);
    }
  }

  /**
   * An empty URL gives null so no website row is added; otherwise a single Website row of type
   * TYPE_HOME.
   */
  private static ContentValues getWebsiteContentValues(String websiteUrl) {
    if (TextUtils.isEmpty(websiteUrl)) {
      return null;
    }
    ContentValues values = new ContentValues();

    values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE);
    values.put(ContactsContract.CommonDataKinds.Website.URL, websiteUrl);
    values.put(ContactsContract.CommonDataKinds.Website.TYPE, ContactsContract.CommonDataKinds.Website.TYPE_HOME);
    return values;
  }

  /**
   * Returns null for a null bitmap or empty PNG bytes, so the caller skips the photo row.
   */
  static ContentValues getPhotoContentValues(Bitmap imgBitmap) {
    if (imgBitmap == null) {
      return null;
    }
    final byte[] byteArray = toByteArray(imgBitmap);
    if (byteArray == null || byteArray.length == 0) {
      return null;
    }
    // MIME type, data
    ContentValues values = new ContentValues();
    values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
    values.put(ContactsContract.CommonDataKinds.Photo.PHOTO, byteArray);
    return values;
  }

  private static byte[] toByteArray(Bitmap bmp) {
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    // PNG is lossless, so the quality value 100 does not change the output.
    bmp.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
    byte[] byteArray = byteArrayOutputStream.toByteArray();
    try {
      // Closing a ByteArrayOutputStream has no effect, so ignoring the IOException leaves the
      // result unchanged.
      byteArrayOutputStream.close();
    } catch (IOException ignored) {
      // Nothing to do here
    }
    return byteArray;
  }

  public static String getPhoneNumber(Context context, String agentNumber) {
    // Returns null for empty input; otherwise the cleaned number, prefixed with the country mobile
    // code when agent_profile_append_country_code is set.
    if (TextUtils.isEmpty(agentNumber)) {
      return null;
    }
    String phoneNumber = StringUtils.cleanPhoneNumber(agentNumber);
    if (context.getResources().getBoolean(R.bool.agent_profile_append_country_code)) {
      return StringUtils.getPhoneNumberWithCountryCode(context.getString(R.string.country_mobile_code),
          phoneNumber);
    }
    return phoneNumber;
  }
}
