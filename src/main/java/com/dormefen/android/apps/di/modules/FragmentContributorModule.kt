/*
 * Registers each listed fragment with dagger.android the same way activities are registered. Every
 * abstract method makes Dagger generate a subcomponent and an injector factory keyed by the return
 * type's class, and the fragment injection call later looks that factory up. Method bodies never
 * run, and names play no role in lookup. All but one entry carry the PerFragment scope, so classes
 * scoped that way are created once per injected fragment instance. No entry lists extra modules,
 * so a fragment's graph is its parent's bindings plus the fragment itself.
 */
package com.dormefen.android.apps.di.modules

import com.dormefen.android.apps.di.scopes.PerFragment
import com.dormefen.android.apps.feature.agentdetails.AgentDetailsFragment
import com.dormefen.android.apps.feature.agents.NewAgentListFragment
import com.dormefen.android.apps.feature.commute.add.CommuteAddFragment
import com.dormefen.android.apps.feature.commute.locationsearch.LocationSearchFragment
import com.dormefen.android.apps.feature.commute.manage.CommuteManageFragment
import com.dormefen.android.apps.feature.commute.mapwidget.CommuteMapWidgetFragment
import com.dormefen.android.apps.feature.commute.nearby.CommuteNearbyFragment
import com.dormefen.android.apps.feature.commute.widget.CommuteWidgetFragment
import com.dormefen.android.apps.feature.filters.MoreFilterTabFragment
import com.dormefen.android.apps.feature.gallery.fullscreen.GalleryImageFragment
import com.dormefen.android.apps.feature.info.InfoFragment
import com.dormefen.android.apps.feature.listing.ListingDetailsFragment
import com.dormefen.android.apps.feature.listing.RateListingReasonBottomSheetFragment
import com.dormefen.android.apps.feature.propertytransactions.TransactionFragment
import com.dormefen.android.apps.feature.savedsearches.SavedSearchesFragment
import com.dormefen.android.apps.feature.searchlistings.HideListingReasonBottomSheetFragment
import com.dormefen.android.apps.feature.searchlistings.SearchResultsListFragment
import com.dormefen.android.apps.feature.webpage.WebPageFragment
import com.dormefen.android.apps.ui.agents.ContactAgentDialogFragment
import com.dormefen.android.apps.ui.authenticate.AuthenticateFragment
import com.dormefen.android.apps.ui.countryswitcher.CountrySwitcherDialogFragment
import com.dormefen.android.apps.ui.dashboard.MastheadFragment
import com.dormefen.android.apps.ui.dashboard.RecentlyViewedFragment
import com.dormefen.android.apps.ui.hiddenproperty.HiddenPropertyListFragment
import com.dormefen.android.apps.ui.locationsearch.LocationSearchV2Fragment
import com.dormefen.android.apps.ui.locationsearch.malaysiageo.MalaysiaDistrictListFragment
import com.dormefen.android.apps.ui.locationsearch.malaysiageo.MalaysiaStateListFragment
import com.dormefen.android.apps.ui.locationsearch.options.LocationOptionsFragment
import com.dormefen.android.apps.ui.map.LocationMapFragment
import com.dormefen.android.apps.ui.map.NearbyMapFragment
import com.dormefen.android.apps.ui.map.SearchResultMapFragment
import com.dormefen.android.apps.ui.newprojects.NewProjectDetailsFragment
import com.dormefen.android.apps.ui.overseas.BaseDeveloperProjectDetailsFragment
import com.dormefen.android.apps.ui.overseas.OverseasDetailsFragment
import com.dormefen.android.apps.ui.savedproperties.SavedPropertiesFragment
import com.dormefen.android.apps.ui.search.UnifiedSearchFragment
import com.dormefen.android.apps.ui.search.mrt.fragments.MrtSearchFragment
import com.dormefen.android.apps.ui.search.mrt.fragments.MrtStationListFragment
import com.dormefen.android.apps.ui.settings.LanguageSelectionDialogFragment
import com.dormefen.android.apps.ui.stories.FullScreenStoryFragment
import com.dormefen.android.apps.ui.stories.StoryFragment
import com.dormefen.android.apps.widget.DrawerFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * As with activities, an unregistered fragment compiles but fails at runtime when it asks for
 * injection, so each new injected fragment needs an entry.
 */
@Module
abstract class FragmentContributorModule {
    @PerFragment
    @ContributesAndroidInjector
    abstract fun contributeAgentDetailsFragment(): AgentDetailsFragment

    @PerFragment
    @ContributesAndroidInjector
    abstract fun contributeAuthenticateFragment(): AuthenticateFragment

    /**
     * Only fragments whose runtime class is exactly BaseDeveloperProjectDetailsFragment use this
     * entry; any subclass is looked up under its own name.
     */
    @PerFragment
    @ContributesAndroidInjector
    abstract fun contributeBaseDeveloperProjectDetailsFragment(): BaseDeveloperProjectDetailsFragment

    /**
     * The method name says dialog, but the key is CommuteAddFragment; the name could change
     * without affecting injection.
     */
    @PerFragment
    @ContributesAndroidInjector
    abstract fun contributeCommuteDialogFragment(): CommuteAddFragment

    @PerFragment
    @ContributesAndroidInjector
    abstract fun contributeCommuteManageFragment(): CommuteManageFragment

    /**
     * The commute map widget, widget, nearby and manage fragments each need their own key; sharing
     * a package gives them nothing in common for Dagger.
     */
    @PerFragment
    @ContributesAndroidInjector
    abstract fun contributeCommuteMapWidgetFragment(): CommuteMapWidgetFragment

    @PerFragment
    @ContributesAndroidInjector
    abstract fun contributeCommuteNearbyFragment(): CommuteNearbyFragment

    @PerFragment
    @ContributesAndroidInjector
    abstract fun contributeCommuteWidgetFragment(): CommuteWidgetFragment

    /**
     * Dialog and bottom sheet fragments are keyed on their class like any other fragment, so
     * ContactAgentDialogFragment needs this entry to be injected.
     */
    @PerFragment
    @ContributesAndroidInjector
    abstract fun contributeContactAgentDialogFragment(): ContactAgentDialogFragment

    @PerFragment
    @ContributesAndroidInjector
    abstract fun contributeCountrySwitcherDialogFragment(): CountrySwitcherDialogFragment

    @PerFragment
    @ContributesAndroidInjector
    abstract fun contributeDrawerFragment(): DrawerFragment

    /**
     * Registered under MoreFilterTabFragment, the return type, not the filter page the name
     * suggests.
     */
    @PerFragment
    @ContributesAndroidInjector
    abstract fun contributeFilterPageFragment(): MoreFilterTabFragment

    /**
     * The members injector covers Inject-annotated fields and methods of this class and of its
     * superclasses, so base-class fields are filled through this entry.
     */
    @PerFragment
    @ContributesAndroidInjector
    abstract fun contributeGalleryImageFragment(): GalleryImageFragment

    @PerFragment
    @ContributesAndroidInjector
    abstract fun contributeHiddenPropertyListFragment(): HiddenPropertyListFragment

    @PerFragment
    @ContributesAndroidInjector
    abstract fun contributeHideListingReasonBottomSheetFragment(): HideListingReasonBottomSheetFragment

    @PerFragment
    @ContributesAndroidInjector
    abstract fun contributeInfoFragment(): InfoFragment

    @PerFragment
    @ContributesAndroidInjector
    abstract fun contributeLanguageSelectionDialogFragment(): LanguageSelectionDialogFragment

    /**
     * The key is RecentlyViewedFragment despite the last-viewed method name.
     */
    @PerFragment
    @ContributesAndroidInjector
    abstract fun contributeLastViewedFragment(): RecentlyViewedFragment

    /**
     * The key is FullScreenStoryFragment; StoryFragment further down is a separate class and
     * entry.
     */
    @PerFragment
    @ContributesAndroidInjector
    abstract fun contributeListingStoryFragment(): FullScreenStoryFragment

    @PerFragment
    @ContributesAndroidInjector
    abstract fun contributeLocationMapFragment(): LocationMapFragment

    @PerFragment
    @ContributesAndroidInjector
    abstract fun contributeLocationOptionsFragment(): LocationOptionsFragment

    /**
     * This LocationSearchFragment comes from the commute package; LocationSearchV2Fragment below
     * is a separate class in ui and has its own entry.
     */
    @PerFragment
    @ContributesAndroidInjector
    abstract fun contributeLocationSearchFragment(): LocationSearchFragment

    @PerFragment
    @ContributesAndroidInjector
    abstract fun contributeLocationSearchV2Fragment(): LocationSearchV2Fragment

    /**
     * Each injection builds a new subcomponent, so a district list fragment recreated after a
     * configuration change gets fresh PerFragment objects.
     */
    @PerFragment
    @ContributesAndroidInjector
    abstract fun contributeMalaysiaDistrictListFragment(): MalaysiaDistrictListFragment

    @PerFragment
    @ContributesAndroidInjector
    abstract fun contributeMalaysiaStateListFragment(): MalaysiaStateListFragment

    @PerFragment
    @ContributesAndroidInjector
    abstract fun contributeMastheadFragment(): MastheadFragment

    @PerFragment
    @ContributesAndroidInjector
    abstract fun contributeMrtSearchFragment(): MrtSearchFragment

    @PerFragment
    @ContributesAndroidInjector
    abstract fun contributeMrtStationListFragment(): MrtStationListFragment

    /**
     * NearbyMapFragment is keyed separately from NearbyMapActivity in the activity module; both
     * entries are needed when both inject.
     */
    @PerFragment
    @ContributesAndroidInjector
    abstract fun contributeNearbyMapFragment(): NearbyMapFragment

    @PerFragment
    @ContributesAndroidInjector
    abstract fun contributeNewAgentListFragment(): NewAgentListFragment

    /**
     * Named as a new listing details fragment, but the key is ListingDetailsFragment from the
     * feature.listing package.
     */
    @PerFragment
    @ContributesAndroidInjector
    abstract fun contributeNewListingDetailsFragment(): ListingDetailsFragment

    @PerFragment
    @ContributesAndroidInjector
    abstract fun contributeNewProjectDetailsFragment(): NewProjectDetailsFragment

    @PerFragment
    @ContributesAndroidInjector
    abstract fun contributeOverseasDetailsFragment(): OverseasDetailsFragment

    @PerFragment
    @ContributesAndroidInjector
    abstract fun contributeRateListingReasonBottomSheetFragment(): RateListingReasonBottomSheetFragment

    @PerFragment
    @ContributesAndroidInjector
    abstract fun contributeSavedPropertiesFragment(): SavedPropertiesFragment

    @PerFragment
    @ContributesAndroidInjector
    abstract fun contributeSavedSearchesFragment(): SavedSearchesFragment

    @PerFragment
    @ContributesAndroidInjector
    abstract fun contributeSearchResultMapFragment(): SearchResultMapFragment

    @PerFragment
    @ContributesAndroidInjector
    abstract fun contributeSearchResultsListFragment(): SearchResultsListFragment

    @PerFragment
    @ContributesAndroidInjector
    abstract fun contributeStoryFragment(): StoryFragment

    @PerFragment
    @ContributesAndroidInjector
    abstract fun contributeTransactionFragment(): TransactionFragment

    /**
     * Unlike every other entry this has no scope annotation, so its subcomponent is unscoped.
     * UnifiedSearchFragment can use parent and unscoped bindings, but a PerFragment-scoped class
     * cannot be injected into it.
     */
    @ContributesAndroidInjector
    abstract fun contributeUnifiedSearchFragment(): UnifiedSearchFragment

    /**
     * WebPageFragment here and WebPageActivity in the activity module are separate keys and
     * separate subcomponents.
     */
    @PerFragment
    @ContributesAndroidInjector
    abstract fun contributeWebPageFragment(): WebPageFragment
}
