/*
 * Gathers app-wide helpers, most marked @JvmStatic so Java callers can use them as static methods.
 * They handle taps outside a text field, switch language and country while clearing cached
 * preference data, queue a store version check, detect installed messaging apps, restart the app,
 * map country codes and gate features. Most gates need both a remote-config flag, which defaults
 * to false, and a resource boolean; && short-circuits, so the resource is read only when the
 * remote flag is true.
 */
package com.dormefen.android.apps.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.dormefen.android.apps.R
import com.dormefen.android.apps.data.content.IContext
import com.dormefen.android.apps.http.PlayStoreVersionRequest
import com.dormefen.android.apps.preferences.search.SearchPreferences
import com.dormefen.android.apps.ui.NetworkEnabled
import com.obrolio.android.analytics.Gurulytics
import com.obrolio.android.analytics.RemoteConfigUtil
import java.io.IOException

object AppUtils : BaseAppUtils() {

  @JvmStatic
  fun dispatchTouchEvent(event: MotionEvent, view: View?) {
    if (view is EditText) {
      // Converts the raw screen touch point into the field's own coordinates; for example, a field
      // at screen x 100 that is 300 px wide, touched at raw x 450, gives x = 350, which is past
      // its width and so counts as outside.
      val location = IntArray(2)
      view.getLocationOnScreen(location)
      val x = event.rawX - location[0]
      val y = event.rawY - location[1]
      // Only a finger lift outside the bounds acts; the listener is told focus was lost, but the
      // view's real focus is not changed, and nothing happens without a listener.
      if (event.action == MotionEvent.ACTION_UP &&
        (x < 0 || x > view.right - view.left || y < 0 || y > view.bottom - view.top)
      ) {
        view.onFocusChangeListener?.onFocusChange(view, false)
      }
    }
  }

  @JvmStatic
  fun changeLanguage(context: Context, languageCode: String, countryCode: String) {
    // Language and country are stored first, then the reference-data flag is reset and the sync
    // preferences wiped; commit() writes the clear synchronously, before the method returns.
    LocaleManager.setSelectedLanguage(context, languageCode)
    LocaleManager.setSelectedCountry(context, countryCode)
    SearchPreferences.resetReferenceDataLoaded(context)
    BaseSyncPreferencesUtil.getEditor(context).clear().commit()
  }

  @JvmStatic
  fun checkLatestVersion(context: IContext, networkEnabledContext: NetworkEnabled) {
    // The URL is a string resource formatted with the package name; a request failure and an
    // IOException thrown while handling the version both go to the analytics tracker instead of
    // propagating.
    networkEnabledContext.addNewRequest(
      PlayStoreVersionRequest(
        context.androidContext.getString(R.string.playstore_url, context.packageName),
        { version ->
          try {
            BaseAppUtils.handleVersionCheckResponse(context, version)
          } catch (e: IOException) {
            Gurulytics.getInstance(context.androidContext).trackException(e)
          }
        },
        { e -> Gurulytics.getInstance(context.androidContext).trackException(e) }
      )
    )
  }

  @JvmStatic
  fun isWhatsAppEnabled(context: Context?): Boolean =
      try {
        // A null context skips the lookup and yields false; an installed package returns the
        // resource flag, while a missing one throws and falls through to the business-app check,
        // which uses the same flag.
        context?.packageManager?.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
        context?.resources?.getBoolean(R.bool.whatsapp_enabled) ?: false
      } catch (e: PackageManager.NameNotFoundException) {
        // Fall back to the WhatsApp Business app
        isWhatsAppBusinessEnabled(context)
      }

  @JvmStatic
  fun isWhatsAppBusinessEnabled(context: Context?): Boolean =
      try {
        context?.packageManager?.getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES)
        context?.resources?.getBoolean(R.bool.whatsapp_enabled) ?: false
      } catch (ignored: PackageManager.NameNotFoundException) {
        false
      }

  @JvmStatic
  fun restartApp(context: Context, intent: Intent) {
    // The new activity starts before the current one finishes, and System.exit(0) then ends the
    // process, so nothing after this call runs.
    context.startActivity(intent)
    if (context is Activity) {
      context.finish()
    }
    System.exit(0)
  }

  /**
   * Any code other than the four handled ones returns an empty string rather than null.
   */
  @JvmStatic
  fun getApplicationNameForCountry(context: Context, countryCode: String): String =
      when (countryCode) {
        "sg" -> context.resources.getString(R.string.country_switcher_option_singapore)
        "my" -> context.resources.getString(R.string.country_switcher_option_malaysia)
        "id" -> context.resources.getString(R.string.country_switcher_option_indonesia)
        "th" -> context.resources.getString(R.string.country_switcher_option_thailand_thai)
        else -> ""
      }

  @JvmStatic
  fun getCountryCodeFromBaseUrl(url: String): String? {
    // Checks run in order and the first matching host fragment wins; a URL matching none returns
    // null.
    var countryCode: String? = null
    if (url.contains("obrolio.com.sg")) {
      countryCode = "sg"
    } else if (url.contains("obrolio.com.my")) {
      countryCode = "my"
    } else if (url.contains("ddproperty.com")) {
      countryCode = "th"
    } else if (url.contains("rumah.com")) {
      countryCode = "id"
    }
    return countryCode
  }

  fun openPlayStore(context: Context) {
    try {
      context.startActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
      )
    } catch (e: ActivityNotFoundException) {
      // No store app installed, open the store page in a browser
      context.startActivity(
        Intent(
          Intent.ACTION_VIEW,
          Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
        )
      )
    }
  }

  fun isAppUpToDate(context: Context): Boolean = BaseSharedPreferencesUtil.getIsLatestAppVersion(context)

  @JvmStatic
  fun isFilterV2Enabled(
    context: Context,
    remoteConfigUtil: RemoteConfigUtil
  ): Boolean = remoteConfigUtil.getBooleanValue("showFilterRevampV2", false) && context.resources.getBoolean(R.bool.enable_new_filter)

  @JvmStatic
  fun isListingFeedbackEnabled(
    context: Context,
    remoteConfigUtil: RemoteConfigUtil
  ): Boolean = remoteConfigUtil.getBooleanValue("listing_feedback_enabled", false) && context.resources.getBoolean(R.bool.enable_listing_feedback)

  @JvmStatic
  fun shouldShowRecommendations(
    context: Context,
    remoteConfigUtil: RemoteConfigUtil
  ): Boolean = remoteConfigUtil.getBooleanValue("showEndOfSearchResultsRecommendations", false) &&
      context.resources.getBoolean(R.bool.show_end_of_search_results_widget)

  @JvmStatic
  fun shouldShowHideReview(
    context: Context,
    remoteConfigUtil: RemoteConfigUtil
  ): Boolean = remoteConfigUtil.getBooleanValue("ac_enable_hide_review", false) &&
      context.resources.getBoolean(R.bool.ac_enable_hide_review)

  /**
   * A count of 0 or -1 disables stories, since only positive counts pass.
   */
  @JvmStatic
  fun isStoriesEnabled(
    context: Context,
    remoteConfigUtil: RemoteConfigUtil
  ): Boolean = storiesPageCount(context, remoteConfigUtil) > 0

  @JvmStatic
  fun storiesPageCount(
    context: Context,
    remoteConfigUtil: RemoteConfigUtil
  ): Int {
    // A missing or non-numeric remote value becomes -1; "5" gives 5 and "abc" gives -1.
    val storiesCount =
        remoteConfigUtil.getStringValue("listing_stories_image_count", null)?.toIntOrNull()
            ?: -1
    val countFromResources = context.resources.getInteger(R.integer.listing_stories_image_count)
    // Either source being -1 forces -1; otherwise the remote count is returned, so remote "5" with
    // a resource of 3 yields 5.
    return if (storiesCount == -1 || countFromResources == -1) {
      -1
    } else {
      storiesCount
    }
  }

  /**
   * Unlike the other gates, this reads only the remote flag, with no resource check.
   */
  fun shouldShowStoriesNewLabel(remoteConfigUtil: RemoteConfigUtil): Boolean =
      remoteConfigUtil.getBooleanValue("show_listing_stories_new_label", false)

  /**
   * Show zero search recommendations.
   */
  @JvmStatic
  fun shouldShowZeroSearchRecommendation(
    context: Context,
    remoteConfigUtil: RemoteConfigUtil
  ): Boolean = remoteConfigUtil.getBooleanValue("show_zero_search_recommendations", false) &&
      context.resources.getBoolean(R.bool.enable_zero_search_recommendation)

  @JvmStatic
  fun enableStrictMode() {
  }

  @JvmStatic
  fun shouldShowNotificationsContentCards(
      context: Context,
      remoteConfigUtil: RemoteConfigUtil
  ): Boolean =
      remoteConfigUtil.getBooleanValue("content_cards_enabled", false) &&
        context.resources.getBoolean(R.bool.enable_content_cards)

  @JvmStatic
  fun configAppIndexing(context: Context, countryCode: String) {
  }

  /**
   * Shows the location search V2 if the V2 filter page is shown
   *
   * @return Whether to show the location search V2 or not
   */
  @JvmStatic
  fun isLocationSearchV2Enabled(
    context: Context,
    remoteConfigUtil: RemoteConfigUtil
  ) = isFilterV2Enabled(context, remoteConfigUtil)
}
