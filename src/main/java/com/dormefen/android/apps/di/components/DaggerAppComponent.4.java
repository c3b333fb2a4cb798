package com.dormefen.android.apps.di.components;

import android.app.Application;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeAgentCategoryActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeAgentDetailsActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeAppIndexActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeAppIndexingActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeArticleListActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeArticlesPagerActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeAskGuruActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeAutoSuggestActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeBaseDetailsActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeCommercialSearchActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeCommercialSearchResultsActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeCondoDetailsActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeContentCardActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeFinanceActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeHiddenPropertyActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeIdAppIndexActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeInfoActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeListingDetailsActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeListingStoryActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeListingsActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeMapSearchActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeMediaPlayerActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeMortgageActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeMyAppIndexActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeNearbyMapActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeNewAgentListActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeNewDashboardActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeNewProjectDetailsActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeNewProjectsFilterActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeNewProjectsListActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeNewsActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeOverseasDetailsActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeOverseasFilterActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeOverseasPropertyListActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributePopUpActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeProfileActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeProjectFilterActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeProjectListingGalleryActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributePropertyPoiMapActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributePropertyReviewActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributePropertySearchActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeRecommendationsActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeSavedPropertiesActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeSavedSearchesActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeSearchResultsActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeSgAppIndexActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeShowcaseImagePagerActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeSplashActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeSubscriptionsActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeThAppIndexActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeTransactionActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeWebPageActivity;
import com.dormefen.android.apps.di.modules.ApplicationModule;
import com.dormefen.android.apps.di.modules.ApplicationModule_ProvideAnalyticsFactory;
import com.dormefen.android.apps.di.modules.ApplicationModule_ProvideGoogleSignInClientFactory;
import com.dormefen.android.apps.di.modules.ApplicationModule_ProvideRemoteConfigUtilFactory;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeAgentDetailsFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeAuthenticateFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeBaseDeveloperProjectDetailsFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeCommuteDialogFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeCommuteManageFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeCommuteMapWidgetFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeCommuteNearbyFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeCommuteWidgetFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeContactAgentDialogFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeCountrySwitcherDialogFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeDrawerFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeFilterPageFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeGalleryImageFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeHiddenPropertyListFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeHideListingReasonBottomSheetFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeInfoFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeLanguageSelectionDialogFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeLastViewedFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeListingStoryFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeLocationMapFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeLocationOptionsFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeLocationSearchFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeLocationSearchV2Fragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeMalaysiaDistrictListFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeMalaysiaStateListFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeMastheadFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeMrtSearchFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeMrtStationListFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeNearbyMapFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeNewAgentListFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeNewListingDetailsFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeNewProjectDetailsFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeOverseasDetailsFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeRateListingReasonBottomSheetFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeSavedPropertiesFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeSavedSearchesFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeSearchResultMapFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeSearchResultsListFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeStoryFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeTransactionFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeUnifiedSearchFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeWebPageFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.obrolio.android.analytics.di.components.AnalyticsComponent;
import com.obrolio.android.core.data.deeplink.DeeplinkDataSource;
import com.obrolio.android.core.di.components.CoreComponent;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;

import javax.inject.Provider;

/**
 * Root injector for the app. It hands out one subcomponent factory per contributed activity and
 * fragment, and it holds the app-wide bindings taken from the core and analytics components. Each
 * factory provider below is assigned once in initialize and never reassigned, so the fields must
 * be set before any injection asks for them.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Activity subcomponent factory providers. Each get() returns a fresh, stateless factory, so
     * nothing here is cached between injections. Every activity still gets its own subcomponent.
     */
    private Provider<ActivityContributorModule_ContributeAgentCategoryActivity.AgentCategoryActivitySubcomponent.Factory> agentCategoryActivitySubcomponentFactoryProvider;
    private Provider<ActivityContributorModule_ContributeAppIndexActivity.AppIndexActivitySubcomponent.Factory> appIndexActivitySubcomponentFactoryProvider;
    private Provider<ActivityContributorModule_ContributeAppIndexingActivity.AppIndexingActivitySubcomponent.Factory> appIndexingActivitySubcomponentFactoryProvider;
    private Provider<ActivityContributorModule_ContributeArticleListActivity.ArticleListActivitySubcomponent.Factory> articleListActivitySubcomponentFactoryProvider;
    private Provider<ActivityContributorModule_ContributeArticlesPagerActivity.ArticlesPagerActivitySubcomponent.Factory> articlesPagerActivitySubcomponentFactoryProvider;
    private Provider<ActivityContributorModule_ContributeAskGuruActivity.AskGuruActivitySubcomponent.Factory> askGuruActivitySubcomponentFactoryProvider;
    private Provider<ActivityContributorModule_ContributeAutoSuggestActivity.AutoSuggestActivitySubcomponent.Factory> autoSuggestActivitySubcomponentFactoryProvider;
    private Provider<ActivityContributorModule_ContributeBaseDetailsActivity.BaseDetailsActivitySubcomponent.Factory> baseDetailsActivitySubcomponentFactoryProvider;
    private Provider<ActivityContributorModule_ContributeCommercialSearchActivity.CommercialSearchActivitySubcomponent.Factory> commercialSearchActivitySubcomponentFactoryProvider;
    private Provider<ActivityContributorModule_ContributeCommercialSearchResultsActivity.CommercialSearchResultsActivitySubcomponent.Factory> commercialSearchResultsActivitySubcomponentFactoryProvider;
    private Provider<ActivityContributorModule_ContributeCondoDetailsActivity.CondoDetailsActivitySubcomponent.Factory> condoDetailsActivitySubcomponentFactoryProvider;
    private Provider<ActivityContributorModule_ContributeFinanceActivity.FinanceActivitySubcomponent.Factory> financeActivitySubcomponentFactoryProvider;
    private Provider<ActivityContributorModule_ContributeAgentDetailsActivity.AgentDetailsActivitySubcomponent.Factory> agentDetailsActivitySubcomponentFactoryProvider;
    private Provider<ActivityContributorModule_ContributeContentCardActivity.ContentCardActivitySubcomponent.Factory> contentCardActivitySubcomponentFactoryProvider;

    /**
     * Fragment subcomponent factory providers. These follow the same rule as the activity
     * providers: no caching, and a new factory on every get().
     */
    private Provider<FragmentContributorModule_ContributeDrawerFragment.DrawerFragmentSubcomponent.Factory> drawerFragmentSubcomponentFactoryProvider;
    private Provider<FragmentContributorModule_ContributeContactAgentDialogFragment.ContactAgentDialogFragmentSubcomponent.Factory> contactAgentDialogFragmentSubcomponentFactoryProvider;
    private Provider<FragmentContributorModule_ContributeBaseDeveloperProjectDetailsFragment.BaseDeveloperProjectDetailsFragmentSubcomponent.Factory> baseDeveloperProjectDetailsFragmentSubcomponentFactoryProvider;
    private Provider<FragmentContributorModule_ContributeAgentDetailsFragment.AgentDetailsFragmentSubcomponent.Factory> agentDetailsFragmentSubcomponentFactoryProvider;
    private Provider<FragmentContributorModule_ContributeAuthenticateFragment.AuthenticateFragmentSubcomponent.Factory> authenticateFragmentSubcomponentFactoryProvider;
    private Provider<FragmentContributorModule_ContributeCountrySwitcherDialogFragment.CountrySwitcherDialogFragmentSubcomponent.Factory> countrySwitcherDialogFragmentSubcomponentFactoryProvider;
    private Provider<FragmentContributorModule_ContributeCommuteWidgetFragment.CommuteWidgetFragmentSubcomponent.Factory> commuteWidgetFragmentSubcomponentFactoryProvider;
    private Provider<FragmentContributorModule_ContributeCommuteMapWidgetFragment.CommuteMapWidgetFragmentSubcomponent.Factory> commuteMapWidgetFragmentSubcomponentFactoryProvider;

    /**
     * The field is named after the subcomponent type, not the contributor method. Searching for
     * "CommuteDialog" finds the contributor, and searching for "CommuteAdd" finds this field.
     */
    private Provider<FragmentContributorModule_ContributeCommuteDialogFragment.CommuteAddFragmentSubcomponent.Factory> commuteAddFragmentSubcomponentFactoryProvider;
    private Provider<FragmentContributorModule_ContributeCommuteManageFragment.CommuteManageFragmentSubcomponent.Factory> commuteManageFragmentSubcomponentFactoryProvider;
    private Provider<FragmentContributorModule_ContributeCommuteNearbyFragment.CommuteNearbyFragmentSubcomponent.Factory> commuteNearbyFragmentSubcomponentFactoryProvider;

    /**
     * Set inside the remote-config call in initialize. That assignment happens as the argument is
     * evaluated, so the field is filled by the time the remote-config factory captures it.
     */
    private Provider<Application> getApplicationProvider;

    /**
     * Has no DoubleCheck wrapper. Scoping, if any, depends on what the core component's getter
     * returns.
     */
    private Provider<DeeplinkDataSource> getDeeplinkRepositoryProvider;

    /**
     * Kept so googleSignInClient can read the Application on demand. Reading it at the time of the
     * call, rather than in initialize, means a null is only detected when the client is actually
     * requested.
     */
    private final CoreComponent coreComponent;

    /**
     * Passed on every googleSignInClient call, so the module instance must stay the same for the
     * whole life of this component.
     */
    private final ApplicationModule applicationModule;

    /**
     * Builds a new dispatcher on every call. The injector it returns resolves an instance by its
     * exact runtime class in the first map. A class with no entry makes inject fail with
     * IllegalArgumentException rather than being skipped.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
        // The second argument is empty, so no string-keyed bindings exist. Lookups rely only on
        // the class-keyed map.
        return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Not cached: each call asks the module for a new client. A caller that needs one shared
     * client must hold on to the result itself.
     */
    private GoogleSignInClient googleSignInClient() {
        // Throws NullPointerException right here if the core component returns a null Application.
        // This stops a null from reaching the module and failing later, far from its cause.
        return ApplicationModule_ProvideGoogleSignInClientFactory.provideGoogleSignInClient(applicationModule, Preconditions.checkNotNullFromComponent(coreComponent.getApplication()));
    }

    /**
     * Wires every provider field, and must run before any injection or getter is used. The
     * anonymous factory providers refer to the component only when get() runs, so their order
     * among themselves does not matter. The analytics and remote-config lines at the end do depend
     * on order (see below).
     */
    private void initialize(final ApplicationModule applicationModuleParam, final CoreComponent coreComponentParam, final AnalyticsComponent analyticsComponentParam) {
        // Each anonymous Provider defers creating the factory until an injector looks up this
        // activity class. Adding a contributed activity means adding both a field and a matching
        // block here. Without that, the dispatcher has no entry for the class and injection
        // throws.
        agentCategoryActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeAgentCategoryActivity.AgentCategoryActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeAgentCategoryActivity.AgentCategoryActivitySubcomponent.Factory get() {
                // The factory receives the root component, so the subcomponent it builds can reach
                // every app-wide binding declared here.
                return new AgentCategoryActivitySubcomponentFactory(appComponent);
            }
        };
        // This is one of several app-index activity bindings: App, Sg, My, Id and Th. Each is a
        // separate activity class with its own key, so removing one does not cover the others.
        appIndexActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeAppIndexActivity.AppIndexActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeAppIndexActivity.AppIndexActivitySubcomponent.Factory get() {
                return new AppIndexActivitySubcomponentFactory(appComponent);
            }
        };
        // Kept apart from the plain AppIndex binding. The dispatcher matches exact classes, not
        // supertypes, so a subclass needs its own entry.
        sgAppIndexActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeSgAppIndexActivity.SgAppIndexActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeSgAppIndexActivity.SgAppIndexActivitySubcomponent.Factory get() {
                return new SgAppIndexActivitySubcomponentFactory(appComponent);
            }
        };
        myAppIndexActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeMyAppIndexActivity.MyAppIndexActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeMyAppIndexActivity.MyAppIndexActivitySubcomponent.Factory get() {
                return new MyAppIndexActivitySubcomponentFactory(appComponent);
            }
        };
        idAppIndexActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeIdAppIndexActivity.IdAppIndexActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeIdAppIndexActivity.IdAppIndexActivitySubcomponent.Factory get() {
                return new IdAppIndexActivitySubcomponentFactory(appComponent);
            }
        };
        thAppIndexActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeThAppIndexActivity.ThAppIndexActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeThAppIndexActivity.ThAppIndexActivitySubcomponent.Factory get() {
                return new ThAppIndexActivitySubcomponentFactory(appComponent);
            }
        };
        // AppIndexing is a separate activity from AppIndex and is bound under its own key. Mixing
        // the two names up would leave one of them uninjectable.
        appIndexingActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeAppIndexingActivity.AppIndexingActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeAppIndexingActivity.AppIndexingActivitySubcomponent.Factory get() {
                return new AppIndexingActivitySubcomponentFactory(appComponent);
            }
        };
        articleListActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeArticleListActivity.ArticleListActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeArticleListActivity.ArticleListActivitySubcomponent.Factory get() {
                return new ArticleListActivitySubcomponentFactory(appComponent);
            }
        };
        articlesPagerActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeArticlesPagerActivity.ArticlesPagerActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeArticlesPagerActivity.ArticlesPagerActivitySubcomponent.Factory get() {
                return new ArticlesPagerActivitySubcomponentFactory(appComponent);
            }
        };
        autoSuggestActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeAutoSuggestActivity.AutoSuggestActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeAutoSuggestActivity.AutoSuggestActivitySubcomponent.Factory get() {
                return new AutoSuggestActivitySubcomponentFactory(appComponent);
            }
        };
        baseDetailsActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeBaseDetailsActivity.BaseDetailsActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeBaseDetailsActivity.BaseDetailsActivitySubcomponent.Factory get() {
                return new BaseDetailsActivitySubcomponentFactory(appComponent);
            }
        };
        commercialSearchActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeCommercialSearchActivity.CommercialSearchActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeCommercialSearchActivity.CommercialSearchActivitySubcomponent.Factory get() {
                return new CommercialSearchActivitySubcomponentFactory(appComponent);
            }
        };
        condoDetailsActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeCondoDetailsActivity.CondoDetailsActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeCondoDetailsActivity.CondoDetailsActivitySubcomponent.Factory get() {
                return new CondoDetailsActivitySubcomponentFactory(appComponent);
            }
        };
        // The activity and the fragment for listing details are bound separately (see the fragment
        // block below). Each needs its own subcomponent even though the names overlap.
        listingDetailsActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeListingDetailsActivity.ListingDetailsActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeListingDetailsActivity.ListingDetailsActivitySubcomponent.Factory get() {
                return new ListingDetailsActivitySubcomponentFactory(appComponent);
            }
        };
        listingsActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeListingsActivity.ListingsActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeListingsActivity.ListingsActivitySubcomponent.Factory get() {
                return new ListingsActivitySubcomponentFactory(appComponent);
            }
        };
        mapSearchActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeMapSearchActivity.MapSearchActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeMapSearchActivity.MapSearchActivitySubcomponent.Factory get() {
                return new MapSearchActivitySubcomponentFactory(appComponent);
            }
        };
        mediaPlayerActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeMediaPlayerActivity.MediaPlayerActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeMediaPlayerActivity.MediaPlayerActivitySubcomponent.Factory get() {
                return new MediaPlayerActivitySubcomponentFactory(appComponent);
            }
        };
        mortgageActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeMortgageActivity.MortgageActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeMortgageActivity.MortgageActivitySubcomponent.Factory get() {
                return new MortgageActivitySubcomponentFactory(appComponent);
            }
        };
        nearbyMapActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeNearbyMapActivity.NearbyMapActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeNearbyMapActivity.NearbyMapActivitySubcomponent.Factory get() {
                return new NearbyMapActivitySubcomponentFactory(appComponent);
            }
        };
        newAgentListActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeNewAgentListActivity.NewAgentListActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeNewAgentListActivity.NewAgentListActivitySubcomponent.Factory get() {
                return new NewAgentListActivitySubcomponentFactory(appComponent);
            }
        };
        newDashboardActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeNewDashboardActivity.NewDashboardActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeNewDashboardActivity.NewDashboardActivitySubcomponent.Factory get() {
                return new NewDashboardActivitySubcomponentFactory(appComponent);
            }
        };
        newProjectDetailsActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeNewProjectDetailsActivity.NewProjectDetailsActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeNewProjectDetailsActivity.NewProjectDetailsActivitySubcomponent.Factory get() {
                return new NewProjectDetailsActivitySubcomponentFactory(appComponent);
            }
        };
        newProjectsFilterActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeNewProjectsFilterActivity.NewProjectsFilterActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeNewProjectsFilterActivity.NewProjectsFilterActivitySubcomponent.Factory get() {
                return new NewProjectsFilterActivitySubcomponentFactory(appComponent);
            }
        };
        newProjectsListActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeNewProjectsListActivity.NewProjectsListActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeNewProjectsListActivity.NewProjectsListActivitySubcomponent.Factory get() {
                return new NewProjectsListActivitySubcomponentFactory(appComponent);
            }
        };
        searchResultsActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeSearchResultsActivity.SearchResultsActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeSearchResultsActivity.SearchResultsActivitySubcomponent.Factory get() {
                return new SearchResultsActivitySubcomponentFactory(appComponent);
            }
        };
        commercialSearchResultsActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeCommercialSearchResultsActivity.CommercialSearchResultsActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeCommercialSearchResultsActivity.CommercialSearchResultsActivitySubcomponent.Factory get() {
                return new CommercialSearchResultsActivitySubcomponentFactory(appComponent);
            }
        };
        newsActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeNewsActivity.NewsActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeNewsActivity.NewsActivitySubcomponent.Factory get() {
                return new NewsActivitySubcomponentFactory(appComponent);
            }
        };
        overseasDetailsActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeOverseasDetailsActivity.OverseasDetailsActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeOverseasDetailsActivity.OverseasDetailsActivitySubcomponent.Factory get() {
                return new OverseasDetailsActivitySubcomponentFactory(appComponent);
            }
        };
        overseasFilterActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeOverseasFilterActivity.OverseasFilterActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeOverseasFilterActivity.OverseasFilterActivitySubcomponent.Factory get() {
                return new OverseasFilterActivitySubcomponentFactory(appComponent);
            }
        };
        overseasPropertyListActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeOverseasPropertyListActivity.OverseasPropertyListActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeOverseasPropertyListActivity.OverseasPropertyListActivitySubcomponent.Factory get() {
                return new OverseasPropertyListActivitySubcomponentFactory(appComponent);
            }
        };
        popUpActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributePopUpActivity.PopUpActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributePopUpActivity.PopUpActivitySubcomponent.Factory get() {
                return new PopUpActivitySubcomponentFactory(appComponent);
            }
        };
        projectFilterActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeProjectFilterActivity.ProjectFilterActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeProjectFilterActivity.ProjectFilterActivitySubcomponent.Factory get() {
                return new ProjectFilterActivitySubcomponentFactory(appComponent);
            }
        };
        propertyPoiMapActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributePropertyPoiMapActivity.PropertyPoiMapActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributePropertyPoiMapActivity.PropertyPoiMapActivitySubcomponent.Factory get() {
                return new PropertyPoiMapActivitySubcomponentFactory(appComponent);
            }
        };
        propertyReviewActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributePropertyReviewActivity.PropertyReviewActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributePropertyReviewActivity.PropertyReviewActivitySubcomponent.Factory get() {
                return new PropertyReviewActivitySubcomponentFactory(appComponent);
            }
        };
        propertySearchActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributePropertySearchActivity.PropertySearchActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributePropertySearchActivity.PropertySearchActivitySubcomponent.Factory get() {
                return new PropertySearchActivitySubcomponentFactory(appComponent);
            }
        };
        savedPropertiesActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeSavedPropertiesActivity.SavedPropertiesActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeSavedPropertiesActivity.SavedPropertiesActivitySubcomponent.Factory get() {
                return new SavedPropertiesActivitySubcomponentFactory(appComponent);
            }
        };
        savedSearchesActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeSavedSearchesActivity.SavedSearchesActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeSavedSearchesActivity.SavedSearchesActivitySubcomponent.Factory get() {
                return new SavedSearchesActivitySubcomponentFactory(appComponent);
            }
        };
        showcaseImagePagerActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeShowcaseImagePagerActivity.ShowcaseImagePagerActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeShowcaseImagePagerActivity.ShowcaseImagePagerActivitySubcomponent.Factory get() {
                return new ShowcaseImagePagerActivitySubcomponentFactory(appComponent);
            }
        };
        splashActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory get() {
                return new SplashActivitySubcomponentFactory(appComponent);
            }
        };
        transactionActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeTransactionActivity.TransactionActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeTransactionActivity.TransactionActivitySubcomponent.Factory get() {
                return new TransactionActivitySubcomponentFactory(appComponent);
            }
        };
        // The subcomponent type is GalleryActivity, while the contributor is named
        // ProjectListingGallery. The field follows the subcomponent name.
        galleryActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeProjectListingGalleryActivity.GalleryActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeProjectListingGalleryActivity.GalleryActivitySubcomponent.Factory get() {
                return new GalleryActivitySubcomponentFactory(appComponent);
            }
        };
        infoActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeInfoActivity.InfoActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeInfoActivity.InfoActivitySubcomponent.Factory get() {
                return new InfoActivitySubcomponentFactory(appComponent);
            }
        };
        profileActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeProfileActivity.ProfileActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeProfileActivity.ProfileActivitySubcomponent.Factory get() {
                return new ProfileActivitySubcomponentFactory(appComponent);
            }
        };
        subscriptionsActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeSubscriptionsActivity.SubscriptionsActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeSubscriptionsActivity.SubscriptionsActivitySubcomponent.Factory get() {
                return new SubscriptionsActivitySubcomponentFactory(appComponent);
            }
        };
        webPageActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeWebPageActivity.WebPageActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeWebPageActivity.WebPageActivitySubcomponent.Factory get() {
                return new WebPageActivitySubcomponentFactory(appComponent);
            }
        };
        // AgentDetails has both an activity binding here and a fragment binding further down. Each
        // is keyed by its own class.
        agentDetailsActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeAgentDetailsActivity.AgentDetailsActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeAgentDetailsActivity.AgentDetailsActivitySubcomponent.Factory get() {
                return new AgentDetailsActivitySubcomponentFactory(appComponent);
            }
        };
        financeActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeFinanceActivity.FinanceActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeFinanceActivity.FinanceActivitySubcomponent.Factory get() {
                return new FinanceActivitySubcomponentFactory(appComponent);
            }
        };
        askGuruActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeAskGuruActivity.AskGuruActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeAskGuruActivity.AskGuruActivitySubcomponent.Factory get() {
                return new AskGuruActivitySubcomponentFactory(appComponent);
            }
        };
        hiddenPropertyActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeHiddenPropertyActivity.HiddenPropertyActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeHiddenPropertyActivity.HiddenPropertyActivitySubcomponent.Factory get() {
                return new HiddenPropertyActivitySubcomponentFactory(appComponent);
            }
        };
        // The contributor is named ListingStory, but the subcomponent type is
        // FullScreenStoryActivity. The matching fragment binding below follows the same naming.
        fullScreenStoryActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeListingStoryActivity.FullScreenStoryActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeListingStoryActivity.FullScreenStoryActivitySubcomponent.Factory get() {
                return new FullScreenStoryActivitySubcomponentFactory(appComponent);
            }
        };
        recommendationsActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeRecommendationsActivity.RecommendationsActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeRecommendationsActivity.RecommendationsActivitySubcomponent.Factory get() {
                return new RecommendationsActivitySubcomponentFactory(appComponent);
            }
        };
        contentCardActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeContentCardActivity.ContentCardActivitySubcomponent.Factory>() {
            @Override
            public ActivityContributorModule_ContributeContentCardActivity.ContentCardActivitySubcomponent.Factory get() {
                return new ContentCardActivitySubcomponentFactory(appComponent);
            }
        };

        // Fragment bindings start here. A fragment is injected through its host's dispatcher, so a
        // fragment missing from this list fails when it is injected, not when the activity is.
        drawerFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeDrawerFragment.DrawerFragmentSubcomponent.Factory>() {
            @Override
            public FragmentContributorModule_ContributeDrawerFragment.DrawerFragmentSubcomponent.Factory get() {
                return new DrawerFragmentSubcomponentFactory(appComponent);
            }
        };
        searchResultsListFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeSearchResultsListFragment.SearchResultsListFragmentSubcomponent.Factory>() {
            @Override
            public FragmentContributorModule_ContributeSearchResultsListFragment.SearchResultsListFragmentSubcomponent.Factory get() {
                return new SearchResultsListFragmentSubcomponentFactory(appComponent);
            }
        };
        searchResultMapFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeSearchResultMapFragment.SearchResultMapFragmentSubcomponent.Factory>() {
            @Override
            public FragmentContributorModule_ContributeSearchResultMapFragment.SearchResultMapFragmentSubcomponent.Factory get() {
                return new SearchResultMapFragmentSubcomponentFactory(appComponent);
            }
        };
        // The contributor is NewListingDetailsFragment, but the subcomponent and field are
        // ListingDetailsFragment.
        listingDetailsFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeNewListingDetailsFragment.ListingDetailsFragmentSubcomponent.Factory>() {
            @Override
            public FragmentContributorModule_ContributeNewListingDetailsFragment.ListingDetailsFragmentSubcomponent.Factory get() {
                return new ListingDetailsFragmentSubcomponentFactory(appComponent);
            }
        };
        contactAgentDialogFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeContactAgentDialogFragment.ContactAgentDialogFragmentSubcomponent.Factory>() {
            @Override
            public FragmentContributorModule_ContributeContactAgentDialogFragment.ContactAgentDialogFragmentSubcomponent.Factory get() {
                return new ContactAgentDialogFragmentSubcomponentFactory(appComponent);
            }
        };
        newProjectDetailsFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeNewProjectDetailsFragment.NewProjectDetailsFragmentSubcomponent.Factory>() {
            @Override
            public FragmentContributorModule_ContributeNewProjectDetailsFragment.NewProjectDetailsFragmentSubcomponent.Factory get() {
                return new NewProjectDetailsFragmentSubcomponentFactory(appComponent);
            }
        };
        newAgentListFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeNewAgentListFragment.NewAgentListFragmentSubcomponent.Factory>() {
            @Override
            public FragmentContributorModule_ContributeNewAgentListFragment.NewAgentListFragmentSubcomponent.Factory get() {
                return new NewAgentListFragmentSubcomponentFactory(appComponent);
            }
        };
        savedSearchesFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeSavedSearchesFragment.SavedSearchesFragmentSubcomponent.Factory>() {
            @Override
            public FragmentContributorModule_ContributeSavedSearchesFragment.SavedSearchesFragmentSubcomponent.Factory get() {
                return new SavedSearchesFragmentSubcomponentFactory(appComponent);
            }
        };
        authenticateFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeAuthenticateFragment.AuthenticateFragmentSubcomponent.Factory>() {
            @Override
            public FragmentContributorModule_ContributeAuthenticateFragment.AuthenticateFragmentSubcomponent.Factory get() {
                return new AuthenticateFragmentSubcomponentFactory(appComponent);
            }
        };
        countrySwitcherDialogFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeCountrySwitcherDialogFragment.CountrySwitcherDialogFragmentSubcomponent.Factory>() {
            @Override
            public FragmentContributorModule_ContributeCountrySwitcherDialogFragment.CountrySwitcherDialogFragmentSubcomponent.Factory get() {
                return new CountrySwitcherDialogFragmentSubcomponentFactory(appComponent);
            }
        };
        languageSelectionDialogFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeLanguageSelectionDialogFragment.LanguageSelectionDialogFragmentSubcomponent.Factory>() {
            @Override
            public FragmentContributorModule_ContributeLanguageSelectionDialogFragment.LanguageSelectionDialogFragmentSubcomponent.Factory get() {
                return new LanguageSelectionDialogFragmentSubcomponentFactory(appComponent);
            }
        };
        savedPropertiesFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeSavedPropertiesFragment.SavedPropertiesFragmentSubcomponent.Factory>() {
            @Override
            public FragmentContributorModule_ContributeSavedPropertiesFragment.SavedPropertiesFragmentSubcomponent.Factory get() {
                return new SavedPropertiesFragmentSubcomponentFactory(appComponent);
            }
        };
        unifiedSearchFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeUnifiedSearchFragment.UnifiedSearchFragmentSubcomponent.Factory>() {
            @Override
            public FragmentContributorModule_ContributeUnifiedSearchFragment.UnifiedSearchFragmentSubcomponent.Factory get() {
                return new UnifiedSearchFragmentSubcomponentFactory(appComponent);
            }
        };
        galleryImageFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeGalleryImageFragment.GalleryImageFragmentSubcomponent.Factory>() {
            @Override
            public FragmentContributorModule_ContributeGalleryImageFragment.GalleryImageFragmentSubcomponent.Factory get() {
                return new GalleryImageFragmentSubcomponentFactory(appComponent);
            }
        };
        webPageFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeWebPageFragment.WebPageFragmentSubcomponent.Factory>() {
            @Override
            public FragmentContributorModule_ContributeWebPageFragment.WebPageFragmentSubcomponent.Factory get() {
                return new WebPageFragmentSubcomponentFactory(appComponent);
            }
        };
        infoFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeInfoFragment.InfoFragmentSubcomponent.Factory>() {
            @Override
            public FragmentContributorModule_ContributeInfoFragment.InfoFragmentSubcomponent.Factory get() {
                return new InfoFragmentSubcomponentFactory(appComponent);
            }
        };
        mrtSearchFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeMrtSearchFragment.MrtSearchFragmentSubcomponent.Factory>() {
            @Override
            public FragmentContributorModule_ContributeMrtSearchFragment.MrtSearchFragmentSubcomponent.Factory get() {
                return new MrtSearchFragmentSubcomponentFactory(appComponent);
            }
        };
        mrtStationListFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeMrtStationListFragment.MrtStationListFragmentSubcomponent.Factory>() {
            @Override
            public FragmentContributorModule_ContributeMrtStationListFragment.MrtStationListFragmentSubcomponent.Factory get() {
                return new MrtStationListFragmentSubcomponentFactory(appComponent);
            }
        };
        agentDetailsFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeAgentDetailsFragment.AgentDetailsFragmentSubcomponent.Factory>() {
            @Override
            public FragmentContributorModule_ContributeAgentDetailsFragment.AgentDetailsFragmentSubcomponent.Factory get() {
                return new AgentDetailsFragmentSubcomponentFactory(appComponent);
            }
        };
        commuteWidgetFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeCommuteWidgetFragment.CommuteWidgetFragmentSubcomponent.Factory>() {
            @Override
            public FragmentContributorModule_ContributeCommuteWidgetFragment.CommuteWidgetFragmentSubcomponent.Factory get() {
                return new CommuteWidgetFragmentSubcomponentFactory(appComponent);
            }
        };
        commuteMapWidgetFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeCommuteMapWidgetFragment.CommuteMapWidgetFragmentSubcomponent.Factory>() {
            @Override
            public FragmentContributorModule_ContributeCommuteMapWidgetFragment.CommuteMapWidgetFragmentSubcomponent.Factory get() {
                return new CommuteMapWidgetFragmentSubcomponentFactory(appComponent);
            }
        };
        // The contributor is CommuteDialogFragment, while the subcomponent and field are
        // CommuteAddFragment.
        commuteAddFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeCommuteDialogFragment.CommuteAddFragmentSubcomponent.Factory>() {
            @Override
            public FragmentContributorModule_ContributeCommuteDialogFragment.CommuteAddFragmentSubcomponent.Factory get() {
                return new CommuteAddFragmentSubcomponentFactory(appComponent);
            }
        };
        locationSearchFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeLocationSearchFragment.LocationSearchFragmentSubcomponent.Factory>() {
            @Override
            public FragmentContributorModule_ContributeLocationSearchFragment.LocationSearchFragmentSubcomponent.Factory get() {
                return new LocationSearchFragmentSubcomponentFactory(appComponent);
            }
        };
        commuteManageFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeCommuteManageFragment.CommuteManageFragmentSubcomponent.Factory>() {
            @Override
            public FragmentContributorModule_ContributeCommuteManageFragment.CommuteManageFragmentSubcomponent.Factory get() {
                return new CommuteManageFragmentSubcomponentFactory(appComponent);
            }
        };
        commuteNearbyFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeCommuteNearbyFragment.CommuteNearbyFragmentSubcomponent.Factory>() {
            @Override
            public FragmentContributorModule_ContributeCommuteNearbyFragment.CommuteNearbyFragmentSubcomponent.Factory get() {
                return new CommuteNearbyFragmentSubcomponentFactory(appComponent);
            }
        };
        locationMapFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeLocationMapFragment.LocationMapFragmentSubcomponent.Factory>() {
            @Override
            public FragmentContributorModule_ContributeLocationMapFragment.LocationMapFragmentSubcomponent.Factory get() {
                return new LocationMapFragmentSubcomponentFactory(appComponent);
            }
        };
        nearbyMapFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeNearbyMapFragment.NearbyMapFragmentSubcomponent.Factory>() {
            @Override
            public FragmentContributorModule_ContributeNearbyMapFragment.NearbyMapFragmentSubcomponent.Factory get() {
                return new NearbyMapFragmentSubcomponentFactory(appComponent);
            }
        };
        // The contributor is FilterPageFragment, while the subcomponent and field are
        // MoreFilterTabFragment.
        moreFilterTabFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeFilterPageFragment.MoreFilterTabFragmentSubcomponent.Factory>() {
            @Override
            public FragmentContributorModule_ContributeFilterPageFragment.MoreFilterTabFragmentSubcomponent.Factory get() {
                return new MoreFilterTabFragmentSubcomponentFactory(appComponent);
            }
        };
        mastheadFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeMastheadFragment.MastheadFragmentSubcomponent.Factory>() {
            @Override
            public FragmentContributorModule_ContributeMastheadFragment.MastheadFragmentSubcomponent.Factory get() {
                return new MastheadFragmentSubcomponentFactory(appComponent);
            }
        };
        // The contributor is LastViewedFragment, while the subcomponent and field are
        // RecentlyViewedFragment.
        recentlyViewedFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeLastViewedFragment.RecentlyViewedFragmentSubcomponent.Factory>() {
            @Override
            public FragmentContributorModule_ContributeLastViewedFragment.RecentlyViewedFragmentSubcomponent.Factory get() {
                return new RecentlyViewedFragmentSubcomponentFactory(appComponent);
            }
        };
        transactionFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeTransactionFragment.TransactionFragmentSubcomponent.Factory>() {
            @Override
            public FragmentContributorModule_ContributeTransactionFragment.TransactionFragmentSubcomponent.Factory get() {
                return new TransactionFragmentSubcomponentFactory(appComponent);
            }
        };
        hideListingReasonBottomSheetFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeHideListingReasonBottomSheetFragment.HideListingReasonBottomSheetFragmentSubcomponent.Factory>() {
            @Override
            public FragmentContributorModule_ContributeHideListingReasonBottomSheetFragment.HideListingReasonBottomSheetFragmentSubcomponent.Factory get() {
                return new HideListingReasonBottomSheetFragmentSubcomponentFactory(appComponent);
            }
        };
        rateListingReasonBottomSheetFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeRateListingReasonBottomSheetFragment.RateListingReasonBottomSheetFragmentSubcomponent.Factory>() {
            @Override
            public FragmentContributorModule_ContributeRateListingReasonBottomSheetFragment.RateListingReasonBottomSheetFragmentSubcomponent.Factory get() {
                return new RateListingReasonBottomSheetFragmentSubcomponentFactory(appComponent);
            }
        };
        hiddenPropertyListFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeHiddenPropertyListFragment.HiddenPropertyListFragmentSubcomponent.Factory>() {
            @Override
            public FragmentContributorModule_ContributeHiddenPropertyListFragment.HiddenPropertyListFragmentSubcomponent.Factory get() {
                return new HiddenPropertyListFragmentSubcomponentFactory(appComponent);
            }
        };
        baseDeveloperProjectDetailsFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeBaseDeveloperProjectDetailsFragment.BaseDeveloperProjectDetailsFragmentSubcomponent.Factory>() {
            @Override
            public FragmentContributorModule_ContributeBaseDeveloperProjectDetailsFragment.BaseDeveloperProjectDetailsFragmentSubcomponent.Factory get() {
                return new BaseDeveloperProjectDetailsFragmentSubcomponentFactory(appComponent);
            }
        };
        overseasDetailsFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeOverseasDetailsFragment.OverseasDetailsFragmentSubcomponent.Factory>() {
            @Override
            public FragmentContributorModule_ContributeOverseasDetailsFragment.OverseasDetailsFragmentSubcomponent.Factory get() {
                return new OverseasDetailsFragmentSubcomponentFactory(appComponent);
            }
        };
        // StoryFragment and FullScreenStoryFragment (next) are distinct bindings. Injecting one
        // does not cover the other.
        storyFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeStoryFragment.StoryFragmentSubcomponent.Factory>() {
            @Override
            public FragmentContributorModule_ContributeStoryFragment.StoryFragmentSubcomponent.Factory get() {
                return new StoryFragmentSubcomponentFactory(appComponent);
            }
        };
        fullScreenStoryFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeListingStoryFragment.FullScreenStoryFragmentSubcomponent.Factory>() {
            @Override
            public FragmentContributorModule_ContributeListingStoryFragment.FullScreenStoryFragmentSubcomponent.Factory get() {
                return new FullScreenStoryFragmentSubcomponentFactory(appComponent);
            }
        };
        // LocationSearchV2 sits beside the original LocationSearch binding. Both stay registered,
        // so either fragment class can be injected.
        locationSearchV2FragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeLocationSearchV2Fragment.LocationSearchV2FragmentSubcomponent.Factory>() {
            @Override
            public FragmentContributorModule_ContributeLocationSearchV2Fragment.LocationSearchV2FragmentSubcomponent.Factory get() {
                return new LocationSearchV2FragmentSubcomponentFactory(appComponent);
            }
        };
        locationOptionsFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeLocationOptionsFragment.LocationOptionsFragmentSubcomponent.Factory>() {
            @Override
            public FragmentContributorModule_ContributeLocationOptionsFragment.LocationOptionsFragmentSubcomponent.Factory get() {
                return new LocationOptionsFragmentSubcomponentFactory(appComponent);
            }
        };
        malaysiaStateListFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeMalaysiaStateListFragment.MalaysiaStateListFragmentSubcomponent.Factory>() {
            @Override
            public FragmentContributorModule_ContributeMalaysiaStateListFragment.MalaysiaStateListFragmentSubcomponent.Factory get() {
                return new MalaysiaStateListFragmentSubcomponentFactory(appComponent);
            }
        };
        malaysiaDistrictListFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeMalaysiaDistrictListFragment.MalaysiaDistrictListFragmentSubcomponent.Factory>() {
            @Override
            public FragmentContributorModule_ContributeMalaysiaDistrictListFragment.MalaysiaDistrictListFragmentSubcomponent.Factory get() {
                return new MalaysiaDistrictListFragmentSubcomponentFactory(appComponent);
            }
        };

        // Adapts the analytics component's tracker getter into a Provider. The two tracker
        // providers must be assigned before the next line, because the analytics factory captures
        // these field values when it is created. If they were set afterwards, it would capture
        // null.
        this.getSegmentEventTrackerProvider = new com_obrolio_android_analytics_di_components_AnalyticsComponent_getSegmentEventTracker(analyticsComponentParam);
        this.getGAEventTrackerProvider = new com_obrolio_android_analytics_di_components_AnalyticsComponent_getGAEventTracker(analyticsComponentParam);
        // DoubleCheck makes the analytics object lazy and single per component. It is built on the
        // first get() and then shared, even across threads, and every later get() returns that
        // same instance.
        this.provideAnalyticsProvider = DoubleCheck.provider(ApplicationModule_ProvideAnalyticsFactory.create(applicationModuleParam, getSegmentEventTrackerProvider, getGAEventTrackerProvider));
        // The Application provider is assigned inside the argument list, so it exists before the
        // remote-config factory is created. Moving that assignment below this line would hand the
        // factory a null provider. DoubleCheck gives remote config the same create-once,
        // shared-instance behaviour as analytics.
        this.provideRemoteConfigUtilProvider = DoubleCheck.provider(ApplicationModule_ProvideRemoteConfigUtilFactory.create(applicationModuleParam, this.getApplicationProvider = new com_obrolio_android_core_di_components_CoreComponent_getApplication(coreComponentParam)));
        // Assigned last because nothing above depends on it. Any new binding that takes the
        // deeplink provider must be created after this line, or it will capture null.
        this.getDeeplinkRepositoryProvider = new com_obrolio_android_core_di_components_CoreComponent_getDeeplinkRepository(coreComponentParam);
    }

}
