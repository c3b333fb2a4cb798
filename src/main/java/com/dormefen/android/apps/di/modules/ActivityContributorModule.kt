/*
 * Registers every listed activity with dagger.android. For each abstract method, Dagger's
 * annotation processor generates a subcomponent and an AndroidInjector factory keyed by the
 * method's return type. The component that installs this module gathers those factories into the
 * map that DispatchingAndroidInjector searches when an activity calls AndroidInjection.inject. The
 * methods are never called, and only return types and annotations count, so method names are free.
 * Every generated subcomponent carries the PerActivity scope and lists no extra modules, so an
 * activity sees its parent's bindings, its own instance, and PerActivity-scoped classes created
 * once per injection.
 */
package com.dormefen.android.apps.di.modules

import com.dormefen.android.apps.di.scopes.PerActivity
import com.dormefen.android.apps.feature.agentdetails.AgentDetailsActivity
import com.dormefen.android.apps.feature.agents.NewAgentListActivity
import com.dormefen.android.apps.feature.gallery.GalleryActivity
import com.dormefen.android.apps.feature.info.InfoActivity
import com.dormefen.android.apps.feature.mortgage.MortgageActivity
import com.dormefen.android.apps.feature.propertytransactions.TransactionActivity
import com.dormefen.android.apps.feature.searchlistings.CommercialSearchResultsActivity
import com.dormefen.android.apps.feature.searchlistings.SearchResultsActivity
import com.dormefen.android.apps.ui.AppIndexingActivity
import com.dormefen.android.apps.ui.BaseDetailsActivity
import com.dormefen.android.apps.ui.ListingsActivity
import com.dormefen.android.apps.ui.PopUpActivity
import com.dormefen.android.apps.ui.SplashActivity
import com.dormefen.android.apps.ui.agents.AgentCategoryActivity
import com.dormefen.android.apps.ui.askguru.AskGuruActivity
import com.dormefen.android.apps.ui.condo.AutoSuggestActivity
import com.dormefen.android.apps.ui.condo.CondoDetailsActivity
import com.dormefen.android.apps.ui.condo.MapSearchActivity
import com.dormefen.android.apps.ui.contentcard.ContentCardActivity
import com.dormefen.android.apps.ui.dashboard.NewDashboardActivity
import com.dormefen.android.apps.ui.finance.FinanceActivity
import com.dormefen.android.apps.ui.hiddenproperty.HiddenPropertyActivity
import com.dormefen.android.apps.ui.index.AppIndexActivity
import com.dormefen.android.apps.ui.index.IdAppIndexActivity
import com.dormefen.android.apps.ui.index.MyAppIndexActivity
import com.dormefen.android.apps.ui.index.SgAppIndexActivity
import com.dormefen.android.apps.ui.index.ThAppIndexActivity
import com.dormefen.android.apps.ui.listings.ListingDetailsActivity
import com.dormefen.android.apps.ui.map.NearbyMapActivity
import com.dormefen.android.apps.ui.map.PropertyPoiMapActivity
import com.dormefen.android.apps.ui.newprojects.NewProjectDetailsActivity
import com.dormefen.android.apps.ui.newprojects.NewProjectsFilterActivity
import com.dormefen.android.apps.ui.newprojects.NewProjectsListActivity
import com.dormefen.android.apps.ui.news.ArticleListActivity
import com.dormefen.android.apps.ui.news.ArticlesPagerActivity
import com.dormefen.android.apps.ui.news.NewsActivity
import com.dormefen.android.apps.ui.overseas.OverseasDetailsActivity
import com.dormefen.android.apps.ui.overseas.OverseasFilterActivity
import com.dormefen.android.apps.ui.overseas.OverseasPropertyListActivity
import com.dormefen.android.apps.ui.overseas.ProjectFilterActivity
import com.dormefen.android.apps.ui.photos.MediaPlayerActivity
import com.dormefen.android.apps.ui.photos.ShowcaseImagePagerActivity
import com.dormefen.android.apps.ui.profile.ProfileActivity
import com.dormefen.android.apps.ui.recommendations.RecommendationsActivity
import com.dormefen.android.apps.ui.reviews.PropertyReviewActivity
import com.dormefen.android.apps.ui.savedproperties.SavedPropertiesActivity
import com.dormefen.android.apps.ui.savedsearches.SavedSearchesActivity
import com.dormefen.android.apps.ui.search.CommercialSearchActivity
import com.dormefen.android.apps.ui.search.PropertySearchActivity
import com.dormefen.android.apps.ui.stories.FullScreenStoryActivity
import com.dormefen.android.apps.ui.subscriptions.SubscriptionsActivity
import com.dormefen.android.apps.ui.webpage.WebPageActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Dagger ignores the order of entries; they are kept roughly alphabetical by method name for
 * reading.
 */
@Module
abstract class ActivityContributorModule {

    /**
     * An activity with no entry here still compiles, but its AndroidInjection.inject call throws
     * IllegalArgumentException at runtime, so each new injected activity needs a method like this
     * one.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeAgentCategoryActivity(): AgentCategoryActivity

    /**
     * Lookup uses the fully qualified class name, so mixing feature and ui packages is harmless as
     * long as the import names the intended class.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeAgentDetailsActivity(): AgentDetailsActivity

    /**
     * Injectors are matched on the instance's exact runtime class, so this entry never serves the
     * Id, My, Sg or Th index activities below; each of those has its own entry whatever its
     * relation to this class.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeAppIndexActivity(): AppIndexActivity

    /**
     * AppIndexingActivity is a different class from AppIndexActivity above despite the close name,
     * so both entries are needed.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeAppIndexingActivity(): AppIndexingActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeArticleListActivity(): ArticleListActivity

    /**
     * The factory builds a fresh subcomponent on every inject call, so a recreated activity, for
     * example after rotation, gets new PerActivity objects rather than the old ones.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeArticlesPagerActivity(): ArticlesPagerActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeAskGuruActivity(): AskGuruActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeAutoSuggestActivity(): AutoSuggestActivity

    /**
     * Covers only objects whose runtime class is BaseDetailsActivity itself; a subclass is not
     * matched by this key and needs an entry of its own.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeBaseDetailsActivity(): BaseDetailsActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeCommercialSearchActivity(): CommercialSearchActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeCommercialSearchResultsActivity(): CommercialSearchResultsActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeCondoDetailsActivity(): CondoDetailsActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeContentCardActivity(): ContentCardActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeFinanceActivity(): FinanceActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeHiddenPropertyActivity(): HiddenPropertyActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeIdAppIndexActivity(): IdAppIndexActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeInfoActivity(): InfoActivity

    /**
     * ListingDetailsActivity and ListingsActivity below are separate keys; an instance of one is
     * never injected through the other's subcomponent.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeListingDetailsActivity(): ListingDetailsActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeListingsActivity(): ListingsActivity

    /**
     * The generated subcomponent injects Inject-annotated members of the activity and of its
     * superclasses, so a base class's fields are filled through this entry too.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeMapSearchActivity(): MapSearchActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeMediaPlayerActivity(): MediaPlayerActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeMortgageActivity(): MortgageActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeMyAppIndexActivity(): MyAppIndexActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeNearbyMapActivity(): NearbyMapActivity

    /**
     * NewAgentListActivity comes from the feature package; its NewAgentListFragment is registered
     * separately in the fragment module.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeNewAgentListActivity(): NewAgentListActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeNewDashboardActivity(): NewDashboardActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeNewProjectDetailsActivity(): NewProjectDetailsActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeNewProjectsFilterActivity(): NewProjectsFilterActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeNewProjectsListActivity(): NewProjectsListActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeNewsActivity(): NewsActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeOverseasDetailsActivity(): OverseasDetailsActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeOverseasFilterActivity(): OverseasFilterActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeOverseasPropertyListActivity(): OverseasPropertyListActivity

    /**
     * An entry here only enables injection; it does not declare the activity to Android, which
     * still needs its manifest entry.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributePopUpActivity(): PopUpActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeProfileActivity(): ProfileActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeProjectFilterActivity(): ProjectFilterActivity

    /**
     * The method name mentions a project listing gallery, but the key is the return type,
     * GalleryActivity, which is all Dagger uses.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeProjectListingGalleryActivity(): GalleryActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributePropertyPoiMapActivity(): PropertyPoiMapActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributePropertyReviewActivity(): PropertyReviewActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributePropertySearchActivity(): PropertySearchActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeRecommendationsActivity(): RecommendationsActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeSavedPropertiesActivity(): SavedPropertiesActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeSavedSearchesActivity(): SavedSearchesActivity

    /**
     * SearchResultsActivity and CommercialSearchResultsActivity are distinct classes from the same
     * package, each keyed on its own name.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeSearchResultsActivity(): SearchResultsActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeSgAppIndexActivity(): SgAppIndexActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeShowcaseImagePagerActivity(): ShowcaseImagePagerActivity

    /**
     * Bindings scoped in a parent component are shared across activities, while PerActivity
     * objects belong to one injected instance.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeSplashActivity(): SplashActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeSubscriptionsActivity(): SubscriptionsActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeThAppIndexActivity(): ThAppIndexActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeTransactionActivity(): TransactionActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeWebPageActivity(): WebPageActivity

    /**
     * Named for a listing story, but the key is FullScreenStoryActivity; this entry sits after the
     * alphabetical run and its position changes nothing.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeListingStoryActivity(): FullScreenStoryActivity
}
