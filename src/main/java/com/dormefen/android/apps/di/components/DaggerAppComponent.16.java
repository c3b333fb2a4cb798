package com.dormefen.android.apps.di.components;

import android.app.Application;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeBaseDeveloperProjectDetailsFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeFilterPageFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeHiddenPropertyListFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeHideListingReasonBottomSheetFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeLastViewedFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeListingStoryFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeLocationMapFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeLocationOptionsFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeLocationSearchV2Fragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeMalaysiaDistrictListFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeMalaysiaStateListFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeMastheadFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeNearbyMapFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeOverseasDetailsFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeRateListingReasonBottomSheetFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeStoryFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeTransactionFragment;
import com.dormefen.android.apps.feature.filters.MoreFilterTabFragment;
import com.dormefen.android.apps.feature.listing.RateListingReasonBottomSheetFragment;
import com.dormefen.android.apps.feature.propertytransactions.TransactionFragment;
import com.dormefen.android.apps.feature.searchlistings.HideListingReasonBottomSheetFragment;
import com.dormefen.android.apps.ui.dashboard.MastheadFragment;
import com.dormefen.android.apps.ui.dashboard.RecentlyViewedFragment;
import com.dormefen.android.apps.ui.hiddenproperty.HiddenPropertyListFragment;
import com.dormefen.android.apps.ui.locationsearch.LocationSearchV2Fragment;
import com.dormefen.android.apps.ui.locationsearch.malaysiageo.MalaysiaDistrictListFragment;
import com.dormefen.android.apps.ui.locationsearch.malaysiageo.MalaysiaStateListFragment;
import com.dormefen.android.apps.ui.locationsearch.options.LocationOptionsFragment;
import com.dormefen.android.apps.ui.map.NearbyMapFragment;
import com.dormefen.android.apps.ui.overseas.BaseDeveloperProjectDetailsFragment;
import com.dormefen.android.apps.ui.overseas.OverseasDetailsFragment;
import com.dormefen.android.apps.ui.stories.FullScreenStoryFragment;
import com.dormefen.android.apps.ui.stories.StoryFragment;
import com.obrolio.android.analytics.di.components.AnalyticsComponent;
import com.obrolio.android.analytics.ga.GAEventTracker;
import com.obrolio.android.analytics.segment.SegmentEventTracker;
import com.obrolio.android.core.coroutines.CoroutineContexts;
import com.obrolio.android.core.data.alert.AlertDataSource;
import com.obrolio.android.core.data.deeplink.DeeplinkDataSource;
import com.obrolio.android.core.data.filter.IFilterDataSource;
import com.obrolio.android.core.data.listings.ListingsDataSource;
import com.obrolio.android.core.data.propertytransactions.PropertyTransactionDataSource;
import com.obrolio.android.core.data.shortlists.ShortListDataSource;
import com.obrolio.android.core.data.story.StoryDataSource;
import com.obrolio.android.core.di.components.CoreComponent;
import com.obrolio.android.persistence.ListingFeedbackDatabase;
import com.obrolio.android.persistence.ViewedListingCache;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands dependencies to the fragment subcomponents below. Data sources, caches, coroutine contexts
 * and the Application come from CoreComponent, and event trackers come from an AnalyticsComponent.
 * Every nested type is static and receives what it needs through its constructor, so none of them
 * holds a hidden reference to an outer instance.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Passed to every subcomponent factory so each subcomponent can reach the bindings held here.
     * It is final and assigned during construction, so a factory never sees a null parent.
     */
    private final DaggerAppComponent appComponent = this;
    /**
     * The only link to core-level bindings. All CoreComponent adapters below must be built from
     * this same instance, or fragments would draw repositories from different sources.
     */
    private final CoreComponent coreComponent;

    /**
     * Adapts one CoreComponent getter to a Provider. It stores no value, so every get() calls back
     * into CoreComponent. Whether callers share one AlertDataSource or receive a new one each time
     * is decided by CoreComponent, not by this class.
     */
    private static final class com_obrolio_android_core_di_components_CoreComponent_getAlertRepository
            implements Provider<AlertDataSource> {
        private final CoreComponent coreComponent;
        com_obrolio_android_core_di_components_CoreComponent_getAlertRepository(CoreComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        /**
         * Runs on each request for the dependency. Nothing is memoized here, so two injections may
         * or may not receive the same object.
         */
        @Override
        public AlertDataSource get() {
            // A null return from the component method becomes a NullPointerException at injection
            // time, naming that method. A null repository therefore never reaches a fragment
            // field.
            return Preconditions.checkNotNullFromComponent(coreComponent.getAlertRepository());
        }
    }

    /**
     * Same pattern as the alert adapter. The caching and null rules described there apply to every
     * CoreComponent getter adapter down to getApplication.
     */
    private static final class com_obrolio_android_core_di_components_CoreComponent_getStoryRepository
            implements Provider<StoryDataSource> {
        private final CoreComponent coreComponent;
        com_obrolio_android_core_di_components_CoreComponent_getStoryRepository(CoreComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public StoryDataSource get() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getStoryRepository());
        }
    }

    private static final class com_obrolio_android_core_di_components_CoreComponent_getPropertyTransactionRepository
            implements Provider<PropertyTransactionDataSource> {
        private final CoreComponent coreComponent;
        com_obrolio_android_core_di_components_CoreComponent_getPropertyTransactionRepository(CoreComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public PropertyTransactionDataSource get() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getPropertyTransactionRepository());
        }
    }

    private static final class com_obrolio_android_core_di_components_CoreComponent_getFilterRepository
            implements Provider<IFilterDataSource> {
        private final CoreComponent coreComponent;
        com_obrolio_android_core_di_components_CoreComponent_getFilterRepository(CoreComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public IFilterDataSource get() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getFilterRepository());
        }
    }

    /**
     * The feedback database is reached only through CoreComponent. This adapter neither opens nor
     * closes it, so its lifetime belongs to whatever CoreComponent returns.
     */
    private static final class com_obrolio_android_core_di_components_CoreComponent_getFeedbackReviewDatabase
            implements Provider<ListingFeedbackDatabase> {
        private final CoreComponent coreComponent;
        com_obrolio_android_core_di_components_CoreComponent_getFeedbackReviewDatabase(CoreComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public ListingFeedbackDatabase get() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getFeedbackReviewDatabase());
        }
    }

    /**
     * The viewed-listing cache passes through the same way. Any sharing of entries between
     * fragments depends on CoreComponent returning one shared cache.
     */
    private static final class com_obrolio_android_core_di_components_CoreComponent_getViewedListingCache
            implements Provider<ViewedListingCache> {
        private final CoreComponent coreComponent;
        com_obrolio_android_core_di_components_CoreComponent_getViewedListingCache(CoreComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public ViewedListingCache get() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getViewedListingCache());
        }
    }

    private static final class com_obrolio_android_core_di_components_CoreComponent_getShortListRepository
            implements Provider<ShortListDataSource> {
        private final CoreComponent coreComponent;
        com_obrolio_android_core_di_components_CoreComponent_getShortListRepository(CoreComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public ShortListDataSource get() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getShortListRepository());
        }
    }

    private static final class com_obrolio_android_core_di_components_CoreComponent_getListingsRepository
            implements Provider<ListingsDataSource> {
        private final CoreComponent coreComponent;
        com_obrolio_android_core_di_components_CoreComponent_getListingsRepository(CoreComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public ListingsDataSource get() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getListingsRepository());
        }
    }

    private static final class com_obrolio_android_core_di_components_CoreComponent_getCoroutineContexts
            implements Provider<CoroutineContexts> {
        private final CoreComponent coreComponent;
        com_obrolio_android_core_di_components_CoreComponent_getCoroutineContexts(CoreComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public CoroutineContexts get() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getCoroutineContexts());
        }
    }

    private static final class com_obrolio_android_core_di_components_CoreComponent_getDeeplinkRepository
            implements Provider<DeeplinkDataSource> {
        private final CoreComponent coreComponent;
        com_obrolio_android_core_di_components_CoreComponent_getDeeplinkRepository(CoreComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public DeeplinkDataSource get() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getDeeplinkRepository());
        }
    }

    /**
     * Supplies the Application from CoreComponent. It lives for the whole process, so a fragment
     * can keep it without holding on to its own Activity.
     */
    private static final class com_obrolio_android_core_di_components_CoreComponent_getApplication
            implements Provider<Application> {
        private final CoreComponent coreComponent;
        com_obrolio_android_core_di_components_CoreComponent_getApplication(CoreComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getApplication());
        }
    }

    /**
     * Event trackers come from AnalyticsComponent instead of CoreComponent. Like the core
     * adapters, this one calls that component on every get() and rejects a null tracker.
     */
    private static final class com_obrolio_android_analytics_di_components_AnalyticsComponent_getGAEventTracker
            implements Provider<GAEventTracker> {
        private final AnalyticsComponent analyticsComponent;
        com_obrolio_android_analytics_di_components_AnalyticsComponent_getGAEventTracker(AnalyticsComponent analyticsComponent) {
            this.analyticsComponent = analyticsComponent;
        }

        @Override
        public GAEventTracker get() {
            return Preconditions.checkNotNullFromComponent(analyticsComponent.getGAEventTracker());
        }
    }

    /**
     * Segment tracking is a separate binding from the GA tracker. A fragment that needs both
     * events receives two independent providers.
     */
    private static final class com_obrolio_android_analytics_di_components_AnalyticsComponent_getSegmentEventTracker
            implements Provider<SegmentEventTracker> {
        private final AnalyticsComponent analyticsComponent;
        com_obrolio_android_analytics_di_components_AnalyticsComponent_getSegmentEventTracker(AnalyticsComponent analyticsComponent) {
            this.analyticsComponent = analyticsComponent;
        }

        @Override
        public SegmentEventTracker get() {
            return Preconditions.checkNotNullFromComponent(analyticsComponent.getSegmentEventTracker());
        }
    }

    /**
     * One factory per contributed fragment type. Apart from the parent component it holds no
     * state, so a single factory can serve any number of fragments of that type.
     */
    private static final class MalaysiaDistrictListFragmentSubcomponentFactory
            implements FragmentContributorModule_ContributeMalaysiaDistrictListFragment.MalaysiaDistrictListFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;
        private MalaysiaDistrictListFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Returns a new subcomponent on each call, bound to exactly this fragment. Two fragments
         * of the same type never share one. The subcomponent holds the fragment, so keeping the
         * subcomponent also keeps the fragment alive.
         */
        @Override
        public FragmentContributorModule_ContributeMalaysiaDistrictListFragment.MalaysiaDistrictListFragmentSubcomponent create(MalaysiaDistrictListFragment instance) {
            // Rejects a null fragment with a NullPointerException before anything is built. The
            // subcomponent cannot exist without the fragment it is created for.
            Preconditions.checkNotNull(instance);
            return new MalaysiaDistrictListFragmentSubcomponentImpl(appComponent, instance);
        }
    }

    /**
     * The state list and the district list each have their own factory. Injecting one screen never
     * builds the other's subcomponent.
     */
    private static final class MalaysiaStateListFragmentSubcomponentFactory
            implements FragmentContributorModule_ContributeMalaysiaStateListFragment.MalaysiaStateListFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;
        private MalaysiaStateListFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public FragmentContributorModule_ContributeMalaysiaStateListFragment.MalaysiaStateListFragmentSubcomponent create(MalaysiaStateListFragment instance) {
            Preconditions.checkNotNull(instance);
            return new MalaysiaStateListFragmentSubcomponentImpl(appComponent, instance);
        }
    }

    private static final class LocationOptionsFragmentSubcomponentFactory
            implements FragmentContributorModule_ContributeLocationOptionsFragment.LocationOptionsFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;
        private LocationOptionsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public FragmentContributorModule_ContributeLocationOptionsFragment.LocationOptionsFragmentSubcomponent create(LocationOptionsFragment instance) {
            Preconditions.checkNotNull(instance);
            return new LocationOptionsFragmentSubcomponentImpl(appComponent, instance);
        }
    }

    private static final class LocationSearchV2FragmentSubcomponentFactory
            implements FragmentContributorModule_ContributeLocationSearchV2Fragment.LocationSearchV2FragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;
        private LocationSearchV2FragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public FragmentContributorModule_ContributeLocationSearchV2Fragment.LocationSearchV2FragmentSubcomponent create(LocationSearchV2Fragment instance) {
            Preconditions.checkNotNull(instance);
            return new LocationSearchV2FragmentSubcomponentImpl(appComponent, instance);
        }
    }

    /**
     * The module member is named ContributeListingStoryFragment, but the bound type is
     * FullScreenStoryFragment. Trace this binding by the fragment type, not by the member name.
     */
    private static final class FullScreenStoryFragmentSubcomponentFactory
            implements FragmentContributorModule_ContributeListingStoryFragment.FullScreenStoryFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;
        private FullScreenStoryFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public FragmentContributorModule_ContributeListingStoryFragment.FullScreenStoryFragmentSubcomponent create(FullScreenStoryFragment instance) {
            Preconditions.checkNotNull(instance);
            return new FullScreenStoryFragmentSubcomponentImpl(appComponent, instance);
        }
    }

    /**
     * StoryFragment has a factory separate from FullScreenStoryFragment, so the two story
     * fragments are injected through different subcomponents and share nothing beyond the parent.
     */
    private static final class StoryFragmentSubcomponentFactory
            implements FragmentContributorModule_ContributeStoryFragment.StoryFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;
        private StoryFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public FragmentContributorModule_ContributeStoryFragment.StoryFragmentSubcomponent create(StoryFragment instance) {
            Preconditions.checkNotNull(instance);
            return new StoryFragmentSubcomponentImpl(appComponent, instance);
        }
    }

    /**
     * Overseas details and the developer project details below are injected through distinct
     * subcomponents. Each one is keyed to the exact fragment type named in its create method.
     */
    private static final class OverseasDetailsFragmentSubcomponentFactory
            implements FragmentContributorModule_ContributeOverseasDetailsFragment.OverseasDetailsFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;
        private OverseasDetailsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public FragmentContributorModule_ContributeOverseasDetailsFragment.OverseasDetailsFragmentSubcomponent create(OverseasDetailsFragment instance) {
            Preconditions.checkNotNull(instance);
            return new OverseasDetailsFragmentSubcomponentImpl(appComponent, instance);
        }
    }

    private static final class BaseDeveloperProjectDetailsFragmentSubcomponentFactory
            implements FragmentContributorModule_ContributeBaseDeveloperProjectDetailsFragment.BaseDeveloperProjectDetailsFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;
        private BaseDeveloperProjectDetailsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public FragmentContributorModule_ContributeBaseDeveloperProjectDetailsFragment.BaseDeveloperProjectDetailsFragmentSubcomponent create(BaseDeveloperProjectDetailsFragment instance) {
            Preconditions.checkNotNull(instance);
            return new BaseDeveloperProjectDetailsFragmentSubcomponentImpl(appComponent, instance);
        }
    }

    private static final class HiddenPropertyListFragmentSubcomponentFactory
            implements FragmentContributorModule_ContributeHiddenPropertyListFragment.HiddenPropertyListFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;
        private HiddenPropertyListFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public FragmentContributorModule_ContributeHiddenPropertyListFragment.HiddenPropertyListFragmentSubcomponent create(HiddenPropertyListFragment instance) {
            Preconditions.checkNotNull(instance);
            return new HiddenPropertyListFragmentSubcomponentImpl(appComponent, instance);
        }
    }

    /**
     * The rate-listing and hide-listing bottom sheets follow the same rule as full-screen
     * fragments. Each shown sheet gets its own subcomponent tied to that sheet instance.
     */
    private static final class RateListingReasonBottomSheetFragmentSubcomponentFactory implements FragmentContributorModule_ContributeRateListingReasonBottomSheetFragment.RateListingReasonBottomSheetFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;
        private RateListingReasonBottomSheetFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public FragmentContributorModule_ContributeRateListingReasonBottomSheetFragment.RateListingReasonBottomSheetFragmentSubcomponent create(RateListingReasonBottomSheetFragment instance) {
            Preconditions.checkNotNull(instance);
            return new RateListingReasonBottomSheetFragmentSubcomponentImpl(appComponent, instance);
        }
    }

    private static final class HideListingReasonBottomSheetFragmentSubcomponentFactory
            implements FragmentContributorModule_ContributeHideListingReasonBottomSheetFragment.HideListingReasonBottomSheetFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;
        private HideListingReasonBottomSheetFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public FragmentContributorModule_ContributeHideListingReasonBottomSheetFragment.HideListingReasonBottomSheetFragmentSubcomponent create(HideListingReasonBottomSheetFragment instance) {
            Preconditions.checkNotNull(instance);
            return new HideListingReasonBottomSheetFragmentSubcomponentImpl(appComponent, instance);
        }
    }

    /**
     * TransactionFragment is injected like the others. Its property transaction data still comes
     * through the CoreComponent adapter above, not from this factory.
     */
    private static final class TransactionFragmentSubcomponentFactory implements FragmentContributorModule_ContributeTransactionFragment.TransactionFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;
        private TransactionFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public FragmentContributorModule_ContributeTransactionFragment.TransactionFragmentSubcomponent create(TransactionFragment instance) {
            Preconditions.checkNotNull(instance);
            return new TransactionFragmentSubcomponentImpl(appComponent, instance);
        }
    }

    /**
     * The member name ContributeLastViewedFragment differs from the bound type,
     * RecentlyViewedFragment. Look up the fragment type when following this binding.
     */
    private static final class RecentlyViewedFragmentSubcomponentFactory implements FragmentContributorModule_ContributeLastViewedFragment.RecentlyViewedFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;
        private RecentlyViewedFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public FragmentContributorModule_ContributeLastViewedFragment.RecentlyViewedFragmentSubcomponent create(RecentlyViewedFragment instance) {
            Preconditions.checkNotNull(instance);
            return new RecentlyViewedFragmentSubcomponentImpl(appComponent, instance);
        }
    }

    private static final class MastheadFragmentSubcomponentFactory implements FragmentContributorModule_ContributeMastheadFragment.MastheadFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;
        private MastheadFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public FragmentContributorModule_ContributeMastheadFragment.MastheadFragmentSubcomponent create(MastheadFragment instance) {
            Preconditions.checkNotNull(instance);
            return new MastheadFragmentSubcomponentImpl(appComponent, instance);
        }
    }

    /**
     * ContributeFilterPageFragment binds MoreFilterTabFragment. The member name and the fragment
     * type differ here too.
     */
    private static final class MoreFilterTabFragmentSubcomponentFactory
            implements FragmentContributorModule_ContributeFilterPageFragment.MoreFilterTabFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;
        private MoreFilterTabFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public FragmentContributorModule_ContributeFilterPageFragment.MoreFilterTabFragmentSubcomponent create(MoreFilterTabFragment instance) {
            Preconditions.checkNotNull(instance);
            return new MoreFilterTabFragmentSubcomponentImpl(appComponent, instance);
        }
    }

    /**
     * The nearby map fragment has its own factory, separate from the location map factory below.
     * The two map screens never share a subcomponent.
     */
    private static final class NearbyMapFragmentSubcomponentFactory
            implements FragmentContributorModule_ContributeNearbyMapFragment.NearbyMapFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;
        private NearbyMapFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public FragmentContributorModule_ContributeNearbyMapFragment.NearbyMapFragmentSubcomponent create(NearbyMapFragment instance) {
            Preconditions.checkNotNull(instance);
            return new NearbyMapFragmentSubcomponentImpl(appComponent, instance);
        }
    }

    private static final class LocationMapFragmentSubcomponentFactory
            implements FragmentContributorModule_ContributeLocationMapFragment.LocationMapFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;
        private LocationMapFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

}
