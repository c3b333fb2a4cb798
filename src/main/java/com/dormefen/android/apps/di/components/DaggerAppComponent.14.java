package com.dormefen.android.apps.di.components;

import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeArticlesPagerActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeAutoSuggestActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeBaseDetailsActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeCommercialSearchActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeCondoDetailsActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeListingDetailsActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeListingsActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeMapSearchActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeMediaPlayerActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeMortgageActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeNearbyMapActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeNewAgentListActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeNewDashboardActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeNewProjectDetailsActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeNewProjectsFilterActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeNewProjectsListActivity;
import com.dormefen.android.apps.feature.agents.NewAgentListActivity;
import com.dormefen.android.apps.feature.mortgage.MortgageActivity;
import com.dormefen.android.apps.ui.BaseDetailsActivity;
import com.dormefen.android.apps.ui.GuruActivity_MembersInjector;
import com.dormefen.android.apps.ui.ListingsActivity;
import com.dormefen.android.apps.ui.condo.AutoSuggestActivity;
import com.dormefen.android.apps.ui.condo.CondoDetailsActivity;
import com.dormefen.android.apps.ui.condo.MapSearchActivity;
import com.dormefen.android.apps.ui.dashboard.NewDashboardActivity;
import com.dormefen.android.apps.ui.dashboard.NewDashboardActivity_MembersInjector;
import com.dormefen.android.apps.ui.listings.ListingDetailsActivity;
import com.dormefen.android.apps.ui.listings.ListingDetailsActivity_MembersInjector;
import com.dormefen.android.apps.ui.map.NearbyMapActivity;
import com.dormefen.android.apps.ui.newprojects.NewProjectDetailsActivity;
import com.dormefen.android.apps.ui.newprojects.NewProjectsFilterActivity;
import com.dormefen.android.apps.ui.newprojects.NewProjectsListActivity;
import com.dormefen.android.apps.ui.newprojects.NewProjectsListActivity_MembersInjector;
import com.dormefen.android.apps.ui.news.ArticlesPagerActivity;
import com.dormefen.android.apps.ui.photos.MediaPlayerActivity;
import com.dormefen.android.apps.ui.search.CommercialSearchActivity;
import com.obrolio.android.analytics.RemoteConfigUtil;
import dagger.internal.Preconditions;

/**
 * Root component for the activities listed below. Each nested subcomponent keeps only a reference
 * to this object and reads every binding from it when inject is called, so all activities share
 * whatever instances this component's providers hand out.
 */
public final class DaggerAppComponent implements AppComponent {
    private final DaggerAppComponent appComponent = this;

    /**
     * Subcomponent for NewProjectsListActivity. It is the only one here that adds an analytics
     * builder on top of the shared base members.
     */
    private static final class NewProjectsListActivitySubcomponentImpl
            implements ActivityContributorModule_ContributeNewProjectsListActivity.NewProjectsListActivitySubcomponent {
        private final DaggerAppComponent appComponent;

        private NewProjectsListActivitySubcomponentImpl(DaggerAppComponent appComponent,
                                                        NewProjectsListActivity arg0Param) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(NewProjectsListActivity arg0) {
            injectNewProjectsListActivity(arg0);
        }

        /**
         * Fills the base GuruActivity members first, then the members declared on
         * NewProjectsListActivity. Any new subclass field should be injected after the base calls,
         * in the same way. The same instance is returned so the call can be chained.
         */
        private NewProjectsListActivity injectNewProjectsListActivity(NewProjectsListActivity instance) {
            // The dispatching injector is set first so that fragments attached by this activity
            // can be injected from the same graph.
            GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            // checkNotNullFromComponent throws a NullPointerException if the core component
            // returns no session handler. Without a session, the activity fails here instead of
            // starting with a null field.
            GuruActivity_MembersInjector.injectSessionHandler(instance,Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
            // The provider's get result is cast to RemoteConfigUtil. If the binding behind
            // provideRemoteConfigUtilProvider ever supplies another type, this throws
            // ClassCastException when the activity is injected.
            GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
            // Built through the root component on every inject call, after the base members are
            // already in place.
            NewProjectsListActivity_MembersInjector.injectLoopaAnalyticsBuilder(instance, appComponent.loopaAnalyticsBuilder());
            return instance;
        }
    }

    /**
     * Subcomponent for NewProjectsFilterActivity. It only receives the three GuruActivity base
     * members.
     */
    private static final class NewProjectsFilterActivitySubcomponentImpl
            implements ActivityContributorModule_ContributeNewProjectsFilterActivity.NewProjectsFilterActivitySubcomponent {
        private final NewProjectsFilterActivitySubcomponentImpl newProjectsFilterActivitySubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        private NewProjectsFilterActivitySubcomponentImpl(DaggerAppComponent appComponent,
                                                          NewProjectsFilterActivity arg0Param) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(NewProjectsFilterActivity arg0) {
            injectNewProjectsFilterActivity(arg0);
        }

        /**
         * Same base sequence as every other activity here: dispatching injector, then the non-null
         * session handler, then remote config.
         */
        private NewProjectsFilterActivity injectNewProjectsFilterActivity(NewProjectsFilterActivity instance) {
            GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
            GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
            return instance;
        }
    }

    /**
     * Subcomponent for NewProjectDetailsActivity. It only receives the three GuruActivity base
     * members.
     */
    private static final class NewProjectDetailsActivitySubcomponentImpl
            implements ActivityContributorModule_ContributeNewProjectDetailsActivity.NewProjectDetailsActivitySubcomponent {
        private final NewProjectDetailsActivitySubcomponentImpl newProjectDetailsActivitySubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        private NewProjectDetailsActivitySubcomponentImpl(DaggerAppComponent appComponent,
                                                          NewProjectDetailsActivity arg0Param) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(NewProjectDetailsActivity arg0) {
            injectNewProjectDetailsActivity(arg0);
        }

        private NewProjectDetailsActivity injectNewProjectDetailsActivity(NewProjectDetailsActivity instance) {
            GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
            GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
            return instance;
        }
    }

    /**
     * Subcomponent for NewDashboardActivity. Besides the base members, the dashboard declares its
     * own session handler and remote config fields.
     */
    private static final class NewDashboardActivitySubcomponentImpl
            implements ActivityContributorModule_ContributeNewDashboardActivity.NewDashboardActivitySubcomponent {
        private final NewDashboardActivitySubcomponentImpl newDashboardActivitySubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        private NewDashboardActivitySubcomponentImpl(DaggerAppComponent appComponent,
                                                     NewDashboardActivity arg0Param) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(NewDashboardActivity arg0) {
            injectNewDashboardActivity(arg0);
        }

        /**
         * The session handler and remote config are each fetched twice, once for the base class
         * field and once for the dashboard field. Both fields point to the same object only if the
         * core component and the remote config provider return a shared instance. The null check
         * applies to both fetches.
         */
        private NewDashboardActivity injectNewDashboardActivity(NewDashboardActivity instance) {
            GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
            GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
            NewDashboardActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
            NewDashboardActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
            return instance;
        }
    }

    /**
     * Subcomponent for NewAgentListActivity. It only receives the base members.
     */
    private static final class NewAgentListActivitySubcomponentImpl implements ActivityContributorModule_ContributeNewAgentListActivity.NewAgentListActivitySubcomponent {
        private final NewAgentListActivitySubcomponentImpl newAgentListActivitySubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        private NewAgentListActivitySubcomponentImpl(DaggerAppComponent appComponent,
                                                     NewAgentListActivity arg0Param) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(NewAgentListActivity arg0) {
            injectNewAgentListActivity(arg0);
        }

        private NewAgentListActivity injectNewAgentListActivity(NewAgentListActivity instance) {
            GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
            GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
            return instance;
        }
    }

    /**
     * Subcomponent for NearbyMapActivity. It only receives the base members.
     */
    private static final class NearbyMapActivitySubcomponentImpl
            implements ActivityContributorModule_ContributeNearbyMapActivity.NearbyMapActivitySubcomponent {
        private final NearbyMapActivitySubcomponentImpl nearbyMapActivitySubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        private NearbyMapActivitySubcomponentImpl(DaggerAppComponent appComponent,
                                                  NearbyMapActivity arg0Param) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(NearbyMapActivity arg0) {
            injectNearbyMapActivity(arg0);
        }

        private NearbyMapActivity injectNearbyMapActivity(NearbyMapActivity instance) {
            GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
            GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
            return instance;
        }
    }

    /**
     * Subcomponent for MortgageActivity. It only receives the base members.
     */
    private static final class MortgageActivitySubcomponentImpl
            implements ActivityContributorModule_ContributeMortgageActivity.MortgageActivitySubcomponent {
        private final MortgageActivitySubcomponentImpl mortgageActivitySubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        private MortgageActivitySubcomponentImpl(DaggerAppComponent appComponent,
                                                 MortgageActivity arg0Param) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(MortgageActivity arg0) {
            injectMortgageActivity(arg0);
        }

        private MortgageActivity injectMortgageActivity(MortgageActivity instance) {
            GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
            GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
            return instance;
        }
    }

    /**
     * Subcomponent for MediaPlayerActivity. It only receives the base members.
     */
    private static final class MediaPlayerActivitySubcomponentImpl
            implements ActivityContributorModule_ContributeMediaPlayerActivity.MediaPlayerActivitySubcomponent {
        private final MediaPlayerActivitySubcomponentImpl mediaPlayerActivitySubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        private MediaPlayerActivitySubcomponentImpl(DaggerAppComponent appComponent,
                                                    MediaPlayerActivity arg0Param) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(MediaPlayerActivity arg0) {
            injectMediaPlayerActivity(arg0);
        }

        private MediaPlayerActivity injectMediaPlayerActivity(MediaPlayerActivity instance) {
            GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
            GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
            return instance;
        }
    }

    /**
     * Subcomponent for MapSearchActivity. It only receives the base members.
     */
    private static final class MapSearchActivitySubcomponentImpl
            implements ActivityContributorModule_ContributeMapSearchActivity.MapSearchActivitySubcomponent {
        private final MapSearchActivitySubcomponentImpl mapSearchActivitySubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        private MapSearchActivitySubcomponentImpl(DaggerAppComponent appComponent,
                                                  MapSearchActivity arg0Param) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(MapSearchActivity arg0) {
            injectMapSearchActivity(arg0);
        }

        private MapSearchActivity injectMapSearchActivity(MapSearchActivity instance) {
            GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
            GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
            return instance;
        }
    }

    /**
     * Subcomponent for ListingsActivity. It only receives the base members.
     */
    private static final class ListingsActivitySubcomponentImpl
            implements ActivityContributorModule_ContributeListingsActivity.ListingsActivitySubcomponent {
        private final ListingsActivitySubcomponentImpl listingsActivitySubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        private ListingsActivitySubcomponentImpl(DaggerAppComponent appComponent,
                                                 ListingsActivity arg0Param) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(ListingsActivity arg0) {
            injectListingsActivity(arg0);
        }

        private ListingsActivity injectListingsActivity(ListingsActivity instance) {
            GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
            GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
            return instance;
        }
    }

    /**
     * Subcomponent for ListingDetailsActivity. The activity declares its own remote config field
     * in addition to the one on GuruActivity.
     */
    private static final class ListingDetailsActivitySubcomponentImpl
            implements ActivityContributorModule_ContributeListingDetailsActivity.ListingDetailsActivitySubcomponent {
        private final ListingDetailsActivitySubcomponentImpl listingDetailsActivitySubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        private ListingDetailsActivitySubcomponentImpl(DaggerAppComponent appComponent,
                                                       ListingDetailsActivity arg0Param) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(ListingDetailsActivity arg0) {
            injectListingDetailsActivity(arg0);
        }

        /**
         * Remote config is requested from the provider twice: once for the base field and once for
         * the ListingDetailsActivity field. Changing the provider's scope decides whether the two
         * fields share one object.
         */
        private ListingDetailsActivity injectListingDetailsActivity(ListingDetailsActivity instance) {
            GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
            GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
            ListingDetailsActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
            return instance;
        }
    }

    /**
     * Subcomponent for CondoDetailsActivity. It only receives the base members.
     */
    private static final class CondoDetailsActivitySubcomponentImpl
            implements ActivityContributorModule_ContributeCondoDetailsActivity.CondoDetailsActivitySubcomponent {
        private final CondoDetailsActivitySubcomponentImpl condoDetailsActivitySubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        private CondoDetailsActivitySubcomponentImpl(DaggerAppComponent appComponent,
                                                     CondoDetailsActivity arg0Param) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(CondoDetailsActivity arg0) {
            injectCondoDetailsActivity(arg0);
        }

        private CondoDetailsActivity injectCondoDetailsActivity(CondoDetailsActivity instance) {
            GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
            GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
            return instance;
        }
    }

    /**
     * Subcomponent for CommercialSearchActivity. It only receives the base members.
     */
    private static final class CommercialSearchActivitySubcomponentImpl
            implements ActivityContributorModule_ContributeCommercialSearchActivity.CommercialSearchActivitySubcomponent {
        private final CommercialSearchActivitySubcomponentImpl commercialSearchActivitySubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        private CommercialSearchActivitySubcomponentImpl(DaggerAppComponent appComponent,
                                                         CommercialSearchActivity arg0Param) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(CommercialSearchActivity arg0) {
            injectCommercialSearchActivity(arg0);
        }

        private CommercialSearchActivity injectCommercialSearchActivity(CommercialSearchActivity instance) {
            GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
            GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
            return instance;
        }
    }

    /**
     * Subcomponent for BaseDetailsActivity. It only receives the base members, because it is
     * injected through its own binding rather than through a subclass.
     */
    private static final class BaseDetailsActivitySubcomponentImpl
            implements ActivityContributorModule_ContributeBaseDetailsActivity.BaseDetailsActivitySubcomponent {
        private final BaseDetailsActivitySubcomponentImpl baseDetailsActivitySubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        private BaseDetailsActivitySubcomponentImpl(DaggerAppComponent appComponent,
                                                    BaseDetailsActivity arg0Param) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(BaseDetailsActivity arg0) {
            injectBaseDetailsActivity(arg0);
        }

        private BaseDetailsActivity injectBaseDetailsActivity(BaseDetailsActivity instance) {
            GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
            GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
            return instance;
        }
    }

    /**
     * Subcomponent for AutoSuggestActivity. It only receives the base members.
     */
    private static final class AutoSuggestActivitySubcomponentImpl
            implements ActivityContributorModule_ContributeAutoSuggestActivity.AutoSuggestActivitySubcomponent {
        private final AutoSuggestActivitySubcomponentImpl autoSuggestActivitySubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        private AutoSuggestActivitySubcomponentImpl(DaggerAppComponent appComponent,
                                                    AutoSuggestActivity arg0Param) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(AutoSuggestActivity arg0) {
            injectAutoSuggestActivity(arg0);
        }

        private AutoSuggestActivity injectAutoSuggestActivity(AutoSuggestActivity instance) {
            GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
            GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
            return instance;
        }
    }

    /**
     * Subcomponent for ArticlesPagerActivity. Unlike the others, it does not set any members
     * itself.
     */
    private static final class ArticlesPagerActivitySubcomponentImpl
            implements ActivityContributorModule_ContributeArticlesPagerActivity.ArticlesPagerActivitySubcomponent {
        private final ArticlesPagerActivitySubcomponentImpl articlesPagerActivitySubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        private ArticlesPagerActivitySubcomponentImpl(DaggerAppComponent appComponent,
                                                      ArticlesPagerActivity arg0Param) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(ArticlesPagerActivity arg0) {
            // Injection is handed to the root component's own method for this activity. Any change
            // to what ArticlesPagerActivity receives belongs there, not in this class.
            appComponent.injectArticlesPagerActivity(arg0);
        }
    }
}
