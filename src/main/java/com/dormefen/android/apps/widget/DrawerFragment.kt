/*
 * Builds the app's side navigation drawer and turns taps on its rows into screen launches, dialogs
 * or actions. The fragment inflates its layout, then makes two red oval badge drawables, sets the
 * country flag and language row, and binds each DrawerItems row to handleDrawerItemClick. That
 * method maps an item to an activity class or to a dialog or action. Login state sets which rows
 * are shown on every resume. Saved-property and alert counts reach the badges through view model
 * observers. postLoginActivity keeps a destination chosen while logged out, and the next resume
 * with a logged-in session opens it.
 */
package com.dormefen.android.apps.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.shapes.OvalShape
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dormefen.android.apps.R
import com.dormefen.android.apps.analytics.AnalyticsEventBuilder
import com.dormefen.android.apps.data.Country
import com.dormefen.android.apps.data.content.ContextWrapper
import com.dormefen.android.apps.feature.info.InfoActivity
import com.dormefen.android.apps.feature.mortgage.MortgageActivity
import com.dormefen.android.apps.feature.searchlistings.CommercialSearchResultsActivity
import com.dormefen.android.apps.feature.searchlistings.SearchResultsActivity
import com.dormefen.android.apps.models.SearchCriteria
import com.dormefen.android.apps.ui.GuruActivity
import com.dormefen.android.apps.ui.PopUpActivity
import com.dormefen.android.apps.ui.WhatsNewFragment
import com.dormefen.android.apps.ui.agents.AgentCategoryActivity
import com.dormefen.android.apps.ui.askguru.AskGuruActivity
import com.dormefen.android.apps.ui.authenticate.AuthenticateFragment
import com.dormefen.android.apps.ui.condo.AutoSuggestActivity
import com.dormefen.android.apps.ui.countryswitcher.CountrySwitcherDialogFragment
import com.dormefen.android.apps.ui.dashboard.NewDashboardActivity
import com.dormefen.android.apps.ui.finance.FinanceActivity
import com.dormefen.android.apps.ui.fragment.BaseFragment
import com.dormefen.android.apps.ui.hiddenproperty.HiddenPropertyActivity
import com.dormefen.android.apps.ui.newprojects.NewProjectsListActivity
import com.dormefen.android.apps.ui.news.NewsActivity
import com.dormefen.android.apps.ui.overseas.OverseasPropertyListActivity
import com.dormefen.android.apps.ui.profile.ProfileActivity
import com.dormefen.android.apps.ui.savedproperties.SavedPropertiesActivity
import com.dormefen.android.apps.ui.savedsearches.SavedSearchesActivity
import com.dormefen.android.apps.ui.search.PGConfigSearchFilter
import com.dormefen.android.apps.ui.search.PropertySearchActivity
import com.dormefen.android.apps.ui.settings.LanguageSelectionDialogFragment
import com.dormefen.android.apps.ui.subscriptions.SubscriptionsActivity
import com.dormefen.android.apps.util.AppUtils
import com.dormefen.android.apps.util.BaseAppUtils
import com.dormefen.android.apps.util.LanguagesManager
import com.dormefen.android.apps.util.LocaleManager
import com.dormefen.android.apps.util.MobilePushHelper
import com.dormefen.android.apps.util.PreferencesUtil
import com.dormefen.android.apps.util.UserFullNameUtil
import com.obrolio.android.analytics.Analytics
import com.obrolio.android.analytics.Gurulytics
import com.obrolio.android.analytics.RemoteConfigUtil
import com.obrolio.android.apps.features.drawer.DrawerViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Also listens for drawer events, but only the opened event does any work: it refreshes the badges
 * and the post/manage-ads row.
 */
open class DrawerFragment : BaseFragment(), DrawerLayout.DrawerListener {

    @Inject
    lateinit var appUtils: AppUtils

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var mobilePushHelper: MobilePushHelper

    @Inject
    lateinit var remoteConfigUtil: RemoteConfigUtil

    /**
     * Lazily built from the injected factory, so it must not be touched before injection runs in
     * onAttach.
     */
    private val viewModel: DrawerViewModel by viewModels(
        factoryProducer = {
            vmFactory
        }
    )

    /**
     * Each entry is bound to exactly one row id in setDrawerItemClicks and handled by
     * handleDrawerItemClick.
     */
    enum class DrawerItems {
        Home, UpdateApp, Residential, CondoDirectory, NewProjects,
        Commercial, OverseasProperties, FindAgent, SavedProperties,
        MyAlerts, HiddenProperty, Logout, PropertyNews, Calculator,
        Country, Language, LogIn, WhatsNew, HelpSupport, EmailPreferences, Profile, Finance, AskGuru, PostManageAds
    }

    /**
     * Destination tapped while logged out (saved properties or alerts) that needed the login
     * screen first. handleUserLogin starts it once a session exists and clears it on every call.
     */
    private var postLoginActivity: Class<out Activity>? = null

    /**
     * Badge drawables for the saved-properties and alerts rows, built in onViewCreated and reused;
     * only their text changes afterwards.
     */
    private lateinit var textDrawableShortlist: TextDrawable
    private lateinit var textDrawableAlert: TextDrawable

    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    private var mContext: ContextWrapper? = null

    /**
     * Row visibility driven by remote config. With a default of false, the condo directory stays
     * shown unless the flag is set, while the hidden-property row is shown only when AppUtils
     * allows it.
     */
    private fun applyRemoteConfigOnView() {
        val shouldHideCondoDirectory = remoteConfigUtil.getBooleanValue(
            "ac_should_hide_condo_directory", false
        )
        view?.findViewById<CheckedTextView>(R.id.drawer_condo_directory)?.apply {
            visibility =
                if (shouldHideCondoDirectory) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }
        val shouldShowHideReview = AppUtils.shouldShowHideReview(requireContext(), remoteConfigUtil)
        view?.findViewById<CheckedTextView>(R.id.drawer_hidden_property)?.apply {
            visibility =
                if (shouldShowHideReview) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }

    /**
     * The finance row is driven by a resource boolean rather than remote config; with no context
     * the row is hidden.
     */
    private fun shouldShowFinanceMenu() {

        view?.findViewById<CheckedTextView>(R.id.drawer_finance)?.apply {
            val showFinanceMenu =
                this@DrawerFragment.context?.resources?.getBoolean(R.bool.show_pg_finance_menu) ?: false

            visibility = if (showFinanceMenu) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

    }

    /**
     * Runs on each drawer open, so changes to the URL resource or the remote flag show up without
     * rebuilding the view. An empty URL hides the row; the flag adds a "new" badge on the right.
     */
    private fun updatePostManageAdsDrawer() {
        // Returns without touching anything when the fragment is not attached.
        val context = this.context ?: return

        val postManageAdsUrl = context.resources.getString(R.string.post_manager_ads_url)
        val isPostAdsTextShown = postManageAdsUrl.isNullOrEmpty().not()

        view?.findViewById<CheckedTextView>(R.id.drawer_post_manage_ads)?.apply {
            visibility = if (isPostAdsTextShown) View.VISIBLE else View.GONE
        }

        val agentLinkIsNew = Gurulytics.getInstance(context).remoteConfigUtil
            .getBooleanValue("agent_link_is_new", false)

        val drawable = if (agentLinkIsNew) {
            ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.ic_new_badge_id,
                null
            )
        } else {
            null
        }


        // Keeps the existing top and bottom compound drawables, clears the left one and puts the
        // badge (or nothing) on the right.
        requireView().findViewById<CheckedTextView>(R.id.drawer_post_manage_ads).apply {

            setCompoundDrawablesWithIntrinsicBounds(
                null,
                compoundDrawables[1],
                drawable,
                compoundDrawables[3]
            )
        }
    }

    /**
     * The setup here needs the inflated view: the badge size and colours come from resources, and
     * the click binding looks rows up in the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val size = resources.getDimensionPixelSize(R.dimen.drawer_badge_size)

        // Built with empty text; updateBadge later fills in the count before the badge is shown.
        textDrawableShortlist = TextDrawable.Builder("")
            .setColor(ContextCompat.getColor(view.context, R.color.pg_red))
            .setTextColor(ContextCompat.getColor(view.context, android.R.color.white))
            .setTextSize(resources.getDimensionPixelSize(R.dimen.text_small))
            .setSize(size, size).setShape(OvalShape()).build()

        textDrawableAlert = TextDrawable.Builder("")
            .setColor(ContextCompat.getColor(view.context, R.color.pg_red))
            .setTextColor(ContextCompat.getColor(view.context, android.R.color.white))
            .setTextSize(resources.getDimensionPixelSize(R.dimen.text_small))
            .setSize(size, size).setShape(OvalShape()).build()

        // Subclasses can change this row through isMultipleLanguageSupported.
        requireView().findViewById<View>(R.id.drawer_change_language).visibility =
            if (isMultipleLanguageSupported(view.context)) View.VISIBLE else View.GONE

        updateCountryFlag()
        setDrawerItemClicks()
    }

    /**
     * Injection happens before super.onAttach and before initViewModel, because the view model
     * delegate reads the injected vmFactory.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        mContext = ContextWrapper(context)
        // Observers are registered against the fragment's own lifecycle, so LiveData delivers
        // counts only once the fragment is started, after onViewCreated has built the badges.
        initViewModel()
    }

    override fun onDetach() {
        mContext = null
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container here; the fragment manager adds the returned view.
        return inflater.inflate(R.layout.drawer_fragment, container, false)
    }

    private fun initViewModel() {
        // Both callbacks go through requireView, which relies on the lifecycle ordering described
        // above.
        viewModel.alertCount.observe(this, { updateAlert(it) })
        viewModel.shortListCount.observe(this, { updateShortlist(it) })
    }

    /**
     * Login state is re-read on every resume so the drawer reflects a login or logout done in
     * another screen, such as the login popup.
     */
    override fun onResume() {
        super.onResume()
        handleUserLogin()
    }

    override fun onDrawerStateChanged(newState: Int) {
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    override fun onDrawerClosed(drawerView: View) {
    }

    /**
     * Logged-in users get counts fetched asynchronously, and the results arrive through the
     * observers from initViewModel. Logged-out users get both badges cleared straight away with 0.
     */
    override fun onDrawerOpened(drawerView: View) {
        sendScreenView()
        if (sessionHandler.isUserLoggedIn()) {
            viewModel.fetchShortListCount()
            viewModel.fetchAlertCount()
        } else {
            updateShortlist(0)
            updateAlert(0)
        }
        updatePostManageAdsDrawer()
    }

    /**
     * Swaps the session-dependent rows: username, logout, profile and email preferences show only
     * when logged in, and login shows only when logged out. The update-app row is hidden once the
     * installed version is the latest.
     */
    private fun handleUserLogin() {
        val shouldLogin = sessionHandler.isUserLoggedIn()
        val isLatestVersion = BaseAppUtils.isLatestVersion(activity)

        requireView().findViewById<View>(R.id.drawer_update_app).visibility =
            if (isLatestVersion) View.GONE else View.VISIBLE
        requireView().findViewById<View>(R.id.username).visibility =
            if (shouldLogin) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.drawer_logout).visibility =
            if (shouldLogin) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.drawer_login).visibility =
            if (shouldLogin) View.GONE else View.VISIBLE
        requireView().findViewById<View>(R.id.drawer_profile).visibility =
            if (shouldLogin) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.drawer_email_preferences).visibility =
            if (shouldLogin) View.VISIBLE else View.GONE

        if (shouldLogin) {
            // Example: logged out, the user taps Saved Properties and handleDrawerItemClick stores
            // SavedPropertiesActivity here and opens the login popup. After login, the next resume
            // finds a session and opens SavedPropertiesActivity.
            if (postLoginActivity != null) {
                baseActivity.startActivityWithNoTransition(
                    Intent(
                        activity,
                        postLoginActivity
                    )
                )
            }

            val userFullName = sessionHandler.getUserFullName()

            // Falls back to the account user name when no full name is stored. Otherwise the name
            // is formatted for the app's country and the selected display language.
            if (userFullName.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.username).text =
                    sessionHandler.getUserName()
            } else {
                context?.let { context ->
                    val applicationCountry =
                        context.getString(R.string.APPLICATION_COUNTRY)
                    val localizedFullName = UserFullNameUtil.getLocalisedFullName(
                        userFullName,
                        applicationCountry,
                        LocaleManager.getDisplayedSelectedLanguage(context)
                    )
                    requireView().findViewById<TextView>(R.id.username)
                        .text = localizedFullName
                }
            }
        } else {
            // When logged out, the click listeners and remote-config visibility are applied again.
            setDrawerItemClicks()
        }
        // Cleared whether or not it was used, so a pending destination lasts only until the next
        // resume.
        postLoginActivity = null
    }

    /**
     * A linked map keeps the binding order fixed. Rows missing from the layout are skipped by the
     * continue rather than failing.
     */
    private fun setDrawerItemClicks() {
        val map = linkedMapOf(
            DrawerItems.Home to R.id.drawer_home,
            DrawerItems.UpdateApp to R.id.drawer_update_app,
            DrawerItems.Residential to R.id.drawer_residential,
            DrawerItems.CondoDirectory to R.id.drawer_condo_directory,
            DrawerItems.NewProjects to R.id.drawer_new_projects,
            DrawerItems.Commercial to R.id.drawer_commercial,
            DrawerItems.OverseasProperties to R.id.drawer_overseas_properties,
            DrawerItems.PropertyNews to R.id.drawer_property_news,
            DrawerItems.LogIn to R.id.drawer_login,
            DrawerItems.SavedProperties to R.id.drawer_view_shortlist,
            DrawerItems.MyAlerts to R.id.drawer_saved_searches,
            DrawerItems.HiddenProperty to R.id.drawer_hidden_property,
            DrawerItems.Calculator to R.id.drawer_calculator,
            DrawerItems.FindAgent to R.id.drawer_find_agent,
            DrawerItems.HelpSupport to R.id.drawer_help_support,
            DrawerItems.WhatsNew to R.id.drawer_whats_new,
            DrawerItems.Country to R.id.drawer_change_country,
            DrawerItems.Language to R.id.drawer_change_language,
            DrawerItems.Logout to R.id.drawer_logout,
            DrawerItems.EmailPreferences to R.id.drawer_email_preferences,
            DrawerItems.Profile to R.id.drawer_profile,
            DrawerItems.Finance to R.id.drawer_finance,
            DrawerItems.PostManageAds to R.id.drawer_post_manage_ads,
            DrawerItems.AskGuru to R.id.drawer_ask_guru
        )

        for ((key, value) in map) {
            val v = view?.findViewById<View>(value) ?: continue
            v.setOnClickListener { handleDrawerItemClick(key) }
        }

        // The drawer logo works as a second Home entry.
        requireView().findViewById<ImageView>(R.id.logo).setOnClickListener {
            handleDrawerItemClick(DrawerItems.Home)
        }
        // Visibility rules run after binding, so rows hidden here keep their listeners and work
        // again if they are shown later.
        applyRemoteConfigOnView()
        shouldShowFinanceMenu()

    }

    /**
     * Items handled in place (update app, what's new, country, language, logout, post/manage ads)
     * return early. They never reach the same-screen check, the login guard or the intent flags
     * below.
     */
    private fun handleDrawerItemClick(items: DrawerItems) {
        // Despite the name, this flag only adds FLAG_ACTIVITY_REORDER_TO_FRONT further down,
        // bringing an existing instance forward instead of stacking a new one.
        var shouldClearTop = false
        val bundle = Bundle()
        var activity: Class<out Activity>? = null
        when (items) {
            DrawerItems.Home -> {
                activity = NewDashboardActivity::class.java
                shouldClearTop = true
            }
            DrawerItems.UpdateApp -> {
                // Opens the store listing directly; no activity of this app is started.
                appUtils.openPlayStore(requireContext())
                return
            }
            DrawerItems.Residential -> {
                activity = SearchResultsActivity::class.java
                shouldClearTop = true
            }
            DrawerItems.Commercial -> {
                activity = CommercialSearchResultsActivity::class.java
                shouldClearTop = true
            }
            DrawerItems.CondoDirectory -> {
                activity = AutoSuggestActivity::class.java
                shouldClearTop = true
            }
            DrawerItems.NewProjects -> {
                activity = NewProjectsListActivity::class.java
                shouldClearTop = true
            }
            DrawerItems.OverseasProperties -> {
                activity = OverseasPropertyListActivity::class.java
                shouldClearTop = true
            }
            DrawerItems.PropertyNews -> {
                activity = NewsActivity::class.java
            }
            DrawerItems.LogIn -> {
                activity = PopUpActivity::class.java
                // The popup opens on the authentication screen through this extra, which is merged
                // into the intent at the end.
                bundle.putString(
                    PopUpActivity.EXTRA_INITIAL_FRAGMENT,
                    AuthenticateFragment::class.java.name
                )
                shouldClearTop = true
            }
            DrawerItems.SavedProperties -> {
                activity = SavedPropertiesActivity::class.java
                shouldClearTop = true
            }
            DrawerItems.HiddenProperty -> {
                activity = HiddenPropertyActivity::class.java
                shouldClearTop = true
            }
            DrawerItems.MyAlerts -> {
                activity = SavedSearchesActivity::class.java
            }
            DrawerItems.Calculator -> {
                activity = MortgageActivity::class.java
                shouldClearTop = true
            }
            DrawerItems.FindAgent -> {
                activity = AgentCategoryActivity::class.java
                shouldClearTop = true
            }
            DrawerItems.EmailPreferences -> {
                activity = SubscriptionsActivity::class.java
                shouldClearTop = true
            }
            DrawerItems.Profile -> {
                activity = ProfileActivity::class.java
                shouldClearTop = true
            }
            DrawerItems.HelpSupport -> {
                activity = InfoActivity::class.java
                shouldClearTop = true
            }
            DrawerItems.Finance -> {
                activity = FinanceActivity::class.java
                shouldClearTop = true
            }
            DrawerItems.AskGuru -> {
                // The analytics event is sent before navigation and also on taps where the user is
                // already on that screen.
                logAnalyticsAskGuru();
                activity = AskGuruActivity::class.java
                shouldClearTop = true
            }
            DrawerItems.WhatsNew -> {
                showWhatsNew()
                return
            }
            DrawerItems.Country -> {
                changeCountry()
                return
            }
            DrawerItems.Language -> {
                changeLanguage()
                return
            }
            DrawerItems.Logout -> {
                logout()
                return
            }
            DrawerItems.PostManageAds -> {
                viewAgentNetExternalBrowser()
                return
            }
            else -> {
            }
        }

        // The selected screen is already the current one, so just close the drawer
        if (this.activity?.javaClass == activity) {
            this.activity?.findViewById<DrawerLayout>(R.id.drawer_layout)?.closeDrawers()
            return
        }
        // Saved properties and alerts need a session. When logged out, the target is parked in
        // postLoginActivity and the login popup opens instead, carrying the same authentication
        // extra as the LogIn item.
        if ((activity == SavedPropertiesActivity::class.java ||
                    activity == SavedSearchesActivity::class.java) &&
            !sessionHandler.isUserLoggedIn()
        ) {
            postLoginActivity = activity
            activity = PopUpActivity::class.java
            bundle.putString(
                PopUpActivity.EXTRA_INITIAL_FRAGMENT,
                AuthenticateFragment::class.java.name
            )
        }
        val intent = Intent(this.activity, activity)

        if (activity == PropertySearchActivity::class.java) {
            intent.action = Intent.ACTION_MAIN
        }

        // Residential results open with the saved search criteria, or the defaults, for the last
        // listing type the user searched, so the list reopens where they left it.
        if (activity == SearchResultsActivity::class.java) {
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            intent.putExtra(
                SearchResultsActivity.EXTRA_SEARCH_CRITERIA,
                PGConfigSearchFilter.getSavedOrDefaultSearchCriteria(
                    requireContext(), SearchCriteria.GroupType.Residential,
                    PGConfigSearchFilter.getLastSearchListingType(requireContext(), SearchCriteria.GroupType.Residential)
                )
            )
        }

        // Commercial results use the same extra key as residential, with criteria drawn from the
        // commercial group.
        if (activity == CommercialSearchResultsActivity::class.java) {
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            intent.putExtra(
                SearchResultsActivity.EXTRA_SEARCH_CRITERIA,
                PGConfigSearchFilter.getSavedOrDefaultSearchCriteria(
                    requireContext(), SearchCriteria.GroupType.Commercial,
                    PGConfigSearchFilter.getLastSearchListingType(requireContext(), SearchCriteria.GroupType.Commercial)
                )
            )
        }


        if (shouldClearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        }


        // The bundle is merged last, so extras set above for the login popup travel with the
        // intent.
        intent.putExtras(bundle)
        baseActivity.startActivityWithNoTransition(intent)
    }

    private fun changeLanguage() {
        LanguageSelectionDialogFragment().show(
            baseActivity.supportFragmentManager,
            LanguageSelectionDialogFragment::class.java.name
        )
    }

    /**
     * Shown as a dialog on the host activity's fragment manager. The class name is the tag.
     */
    private fun changeCountry() {
        CountrySwitcherDialogFragment().show(
            baseActivity.supportFragmentManager,
            CountrySwitcherDialogFragment::class.java.name
        )
    }

    /**
     * Only receivers registered with LocalBroadcastManager in this process for ACTION_LOGOUT
     * receive it. Nothing is sent when the fragment is detached.
     */
    private fun sendLogoutLocalBroadcast() {
        val logoutIntent = Intent(ACTION_LOGOUT)
        this.context?.let {
            LocalBroadcastManager.getInstance(it).sendBroadcast(logoutIntent)
        }
    }

    /**
     * Opens the post/manage-ads URL in whatever app handles ACTION_VIEW, then logs a redirect
     * event. The cast requires the host activity to be a GuruActivity.
     */
    private fun viewAgentNetExternalBrowser() {
        this.context?.let {
            val postManageAdsUrl = it.getString(R.string.post_manager_ads_url)
            it.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(postManageAdsUrl)))
            AnalyticsEventBuilder((baseActivity as GuruActivity).remoteConfigUtil).sendRedirectAgentNetEvent(
                it
            )
        }
    }

    /**
     * Uses the same GuruActivity cast as viewAgentNetExternalBrowser to reach its remote config
     * for the analytics builder.
     */
    private fun logAnalyticsAskGuru() {
        this.context?.let {
            AnalyticsEventBuilder((baseActivity as GuruActivity).remoteConfigUtil).sendAskGuruView(
                it
            )
        }
    }

    /**
     * Asks for confirmation first; cancel does nothing. On confirm, the steps below run in order.
     */
    private fun logout() {
        baseActivity?.let { baseActivity ->
            baseActivity.alertDialogBuilder
                .setMessage(R.string.SpringBoard_AreYouSureYouWantToLogout)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.logout) { _, _ ->
                    analytics.trackLogoutEvent()
                    // The session is reset before handleUserLogin runs, so that call sees a
                    // logged-out state and swaps the rows to login mode.
                    baseActivity.sessionHandler.resetSession()
                    PreferencesUtil.resetEnquiryCount(baseActivity)
                    PreferencesUtil.resetNotAskForLoginAgain(baseActivity)
                    // Stops attributing later analytics events to the logged-out user.
                    Gurulytics.getInstance(baseActivity).removeUserIdentifier()
                    baseActivity.findViewById<DrawerLayout>(R.id.drawer_layout)
                        .closeDrawers()
                    handleUserLogin()
                    // The push helper and in-process listeners are told after the drawer has
                    // already switched to logged-out rows.
                    this.mobilePushHelper.logoutUser(baseActivity)
                    // A second dialog confirms the logout once the first one has done its work.
                    this@DrawerFragment.baseActivity.alertDialogBuilder
                        .setMessage(R.string.Login_LogoutSuccessful)
                        .setPositiveButton(R.string.ok, null)
                        .create().show()
                    sendLogoutLocalBroadcast()
                }
                .create().show()
        }
    }

    /**
     * The drawer closes first so the dialog is not shown behind an open drawer.
     */
    private fun showWhatsNew() {
        activity?.let {
            it.findViewById<DrawerLayout>(R.id.drawer_layout)
                ?.closeDrawers()
        }

        WhatsNewFragment().show(
            baseActivity.supportFragmentManager,
            WhatsNewFragment::class.java.name
        )
    }

    /**
     * Heart icon row: an active heart plus a count badge when the count is above zero, otherwise
     * the empty heart and no badge.
     */
    private fun updateShortlist(number: Int) {
        requireView().findViewById<TextView>(R.id.drawer_view_shortlist).apply {
            updateBadge(
                this,
                textDrawableShortlist,
                number,
                R.drawable.ic_heart_empty_black,
                R.drawable.ic_heart_cinnabar
            )
        }
    }

    /**
     * Same badge rule as updateShortlist, with the alert icons.
     */
    private fun updateAlert(number: Int) {
        requireView().findViewById<TextView>(R.id.drawer_saved_searches).apply {
            updateBadge(
                this,
                textDrawableAlert,
                number,
                R.drawable.ic_alert,
                R.drawable.ic_alert_active
            )
        }
    }

    /**
     * Example: a value of 3 sets the badge text to "3", puts activeIcon on the left and the badge
     * on the right. A value of 0 or below shows inactiveIcon and no right drawable. Top and bottom
     * drawables are kept either way.
     */
    private fun updateBadge(
        textView: TextView,
        badge: TextDrawable,
        value: Int,
        inactiveIcon: Int,
        activeIcon: Int
    ) {
        (badge as TextDrawable).setText(value.toString())
        textView.setCompoundDrawablesWithIntrinsicBounds(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ResourcesCompat.getDrawable(
                resources,
                if (value > 0) activeIcon else inactiveIcon,
                null
            )
            else ResourcesCompat.getDrawable(
                resources,
                if (value > 0) activeIcon else inactiveIcon,
                null
            ),
            textView.compoundDrawables[1],
            if (value > 0) badge else null,
            textView.compoundDrawables[3]
        )
    }

    /**
     * Looks up the selected country code. An unknown code leaves the flag image as the layout
     * defines it.
     */
    private fun updateCountryFlag() {
        this.context?.let {
            val countryCode = LocaleManager.getSelectedCountry(it)
            val country = Country[countryCode]

            country?.let {
                requireView().findViewById<ImageView>(R.id.drawerCountryFlag)
                    .setImageResource(country.flagDrawableResId)
                requireView().findViewById<ImageView>(R.id.drawerCountryFlag).visibility =
                    View.VISIBLE
            }
        }
    }

    /**
     * Open so subclasses can decide whether the language row is shown.
     */
    protected open fun isMultipleLanguageSupported(context: Context): Boolean {
        return LanguagesManager.isMultipleLanguagesSupported(context)
    }

    /**
     * This fragment reports its own screen view, from onDrawerOpened, when the drawer opens.
     */
    override fun hasCustomScreenViewTracking() = true

    companion object {
        /**
         * Action of the local broadcast sent after a confirmed logout.
         */
        const val ACTION_LOGOUT = "com.dormefen.android.apps.widget.ACTION_LOGOUT"
    }
}
