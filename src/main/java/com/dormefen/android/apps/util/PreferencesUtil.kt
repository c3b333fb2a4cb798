package com.dormefen.android.apps.util

import android.content.Context
import android.content.SharedPreferences
import com.dormefen.android.apps.R
import com.obrolio.android.core.SessionHandler

object PreferencesUtil {

    /**
     * Renaming any key orphans values already stored under the old name.
     */
    private const val PREF_USER_LOGIN_ID = "user_login_id"
    private const val PREF_ENQUIRY_FULL_NAME = "enquiry_full_name"
    private const val PREF_ENQUIRY_EMAIL = "enquiry_email"
    /**
     * The stored key must stay exactly as written, or saved counts read back as 0.
     */
    private const val PREF_ENQUIRY_COUNT = "enquiry_county"
    private const val PREF_NOT_ASK_FOR_LOGIN_AGAIN = "not_ask_for_login_again"
    private const val PREF_IS_INFINITE_SCROLL_TIP_SHOWN = "is_infinite_scroll_tip_shown"
    private const val PREF_SHOW_MRT_TOOLTIP = "show_mrt_tooltip"

    private const val ASK_FOR_LOGIN_CYCLE = 5

    /**
     * Clear all data from storage
     */
    @JvmStatic
    fun clear(context: Context) = getEditor(context).clear().apply()

    /**
     * Get User Login ID
     */
    @JvmStatic
    fun getUserLoginId(context: Context): String? {
        return getSharedPreferences(context).getString(PREF_USER_LOGIN_ID, null)
    }

    /**
     * Set the User Login ID
     */
    @JvmStatic
    fun setUserLoginId(context: Context, emailAddress: String) = getEditor(context).putString(PREF_USER_LOGIN_ID, emailAddress).apply()

    /**
     * Get the full name from the last enquiry made
     */
    @JvmStatic
    fun getEnquiryFullName(context: Context): String? {
        return getSharedPreferences(context).getString(PREF_ENQUIRY_FULL_NAME, null)
    }

    /**
     * Set the full name from the last enquiry made
     */
    @JvmStatic
    fun setEnquiryFullName(context: Context, fullName: String) {
        return getEditor(context).putString(PREF_ENQUIRY_FULL_NAME, fullName).apply()
    }

    /**
     * Get the email address from the last enquiry made
     */
    @JvmStatic
    fun getEnquiryEmail(context: Context): String? {
        return getSharedPreferences(context).getString(PREF_ENQUIRY_EMAIL, null)
    }

    /**
     * Set the email address from the last enquiry made
     */
    @JvmStatic
    fun setEnquiryEmail(context: Context, email: String) {
        return getEditor(context).putString(PREF_ENQUIRY_EMAIL, email).apply()
    }

    /**
     * Get the count of enquiries made by user
     */
    @JvmStatic
    fun getEnquiryCount(context: Context): Long {
        return getSharedPreferences(context).getLong(PREF_ENQUIRY_COUNT, 0)
    }

    /**
     * Set the count of enquiries made by user
     */
    @JvmStatic
    fun setEnquiryCount(context: Context, count: Long) {
        getEditor(context).putLong(PREF_ENQUIRY_COUNT, count).apply()
    }

    /**
     * Reset the count of enquiries made by user
     */
    @JvmStatic
    fun resetEnquiryCount(context: Context) {
        // After removal the getter returns its default of 0.
        getEditor(context).remove(PREF_ENQUIRY_COUNT).apply()
    }

    /**
     * Get user preference to not ask for login
     */
    @JvmStatic
    fun getNotAskForLoginAgain(context: Context): Boolean {
        return getSharedPreferences(context).getBoolean(PREF_NOT_ASK_FOR_LOGIN_AGAIN, false)
    }

    /**
     * Set user preference to not ask for login again
     */
    @JvmStatic
    fun setNotAskForLoginAgain(context: Context, value: Boolean) {
        getEditor(context).putBoolean(PREF_NOT_ASK_FOR_LOGIN_AGAIN, value).apply()
    }

    /**
     * Reset user preference to not ask for login again
     */
    @JvmStatic
    fun resetNotAskForLoginAgain(context: Context) {
        // After removal the getter returns its default of false.
        getEditor(context).remove(PREF_NOT_ASK_FOR_LOGIN_AGAIN).apply()
    }

    /**
     * Should the prompt be shown
     */
    @JvmStatic
    fun isNeedAsking(context: Context, sessionHandler: SessionHandler): Boolean {
        // The prompt shows only for logged-out users who have not opted out, and only when the
        // count is 1, 6, 11 and so on. A count of 0 never prompts.
        return !getNotAskForLoginAgain(context) && !sessionHandler.isUserLoggedIn() && getEnquiryCount(context) % ASK_FOR_LOGIN_CYCLE == 1L
    }

    /**
     * Increments the count of enquiries made by user
     */
    @JvmStatic
    fun increaseEnquiryCount(context: Context, sessionHandler: SessionHandler) {
        // Enquiries made while logged in are not counted, so the cycle resumes at the same point
        // after logout.
        if (!sessionHandler.isUserLoggedIn()) {
            // update enquiry count
            setEnquiryCount(context, getEnquiryCount(context) + 1)
        }
    }

    /**
     * Check if infinite scroll tip has been shown before or not
     */
    @JvmStatic
    fun isInfiniteScrollTipShown(context: Context): Boolean {
        return getSharedPreferences(context).getBoolean(PREF_IS_INFINITE_SCROLL_TIP_SHOWN, false)
    }

    /**
     * Sets the infinite scroll tip shown flag to true
     */
    @JvmStatic
    fun setInfiniteScrollTipShown(context: Context) {
        getEditor(context).putBoolean(PREF_IS_INFINITE_SCROLL_TIP_SHOWN, true).apply()
    }

    /**
     * Checks if we should show the tool tip or not
     */
    @JvmStatic
    fun shouldShowMrtToolTip(context: Context): Boolean {
        // Defaults to true, so the tooltip shows until setMrtToolTipShown stores false.
        return getSharedPreferences(context).getBoolean(PREF_SHOW_MRT_TOOLTIP, true)
    }

    /**
     * Marks the MRT tool tip as shown so it is not shown again
     */
    @JvmStatic
    fun setMrtToolTipShown(context: Context) {
        getEditor(context).putBoolean(PREF_SHOW_MRT_TOOLTIP, false).apply()
    }

    /**
     * Get the {@link SharedPreferences.Editor} object for managing persisted storage
     */
    private fun getEditor(context: Context): SharedPreferences.Editor {
        // Each call returns a fresh editor, so every setter commits on its own.
        return getSharedPreferences(context).edit()
    }

    /**
     * Get the {@link SharedPreferences} object for accessing persisted storage
     */
    private fun getSharedPreferences(context: Context): SharedPreferences {
        // The file name comes from a resource. Changing it points all reads and writes at a
        // different, empty file.
        val preferences = context.getString(R.string.common_preferences_file)
        return context.getSharedPreferences(preferences, Context.MODE_PRIVATE)
    }

}
