package com.dormefen.android.apps.di.components;

import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeAgentCategoryActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeAppIndexActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeAppIndexingActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeArticleListActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeArticlesPagerActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeAutoSuggestActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeBaseDetailsActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeCommercialSearchActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeCondoDetailsActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeIdAppIndexActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeListingDetailsActivity;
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
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeSearchResultsActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeSgAppIndexActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeThAppIndexActivity;
import com.dormefen.android.apps.di.modules.ApplicationModule;
import com.dormefen.android.apps.feature.agents.NewAgentListActivity;
import com.dormefen.android.apps.feature.mortgage.MortgageActivity;
import com.dormefen.android.apps.feature.searchlistings.SearchResultsActivity;
import com.dormefen.android.apps.ui.AppIndexingActivity;
import com.dormefen.android.apps.ui.BaseDetailsActivity;
import com.dormefen.android.apps.ui.ListingsActivity;
import com.dormefen.android.apps.ui.agents.AgentCategoryActivity;
import com.dormefen.android.apps.ui.condo.AutoSuggestActivity;
import com.dormefen.android.apps.ui.condo.CondoDetailsActivity;
import com.dormefen.android.apps.ui.condo.MapSearchActivity;
import com.dormefen.android.apps.ui.dashboard.NewDashboardActivity;
import com.dormefen.android.apps.ui.index.AppIndexActivity;
import com.dormefen.android.apps.ui.index.IdAppIndexActivity;
import com.dormefen.android.apps.ui.index.MyAppIndexActivity;
import com.dormefen.android.apps.ui.index.SgAppIndexActivity;
import com.dormefen.android.apps.ui.index.ThAppIndexActivity;
import com.dormefen.android.apps.ui.listings.ListingDetailsActivity;
import com.dormefen.android.apps.ui.map.NearbyMapActivity;
import com.dormefen.android.apps.ui.newprojects.NewProjectDetailsActivity;
import com.dormefen.android.apps.ui.newprojects.NewProjectsFilterActivity;
import com.dormefen.android.apps.ui.newprojects.NewProjectsListActivity;
import com.dormefen.android.apps.ui.news.ArticleListActivity;
import com.dormefen.android.apps.ui.news.ArticlesPagerActivity;
import com.dormefen.android.apps.ui.photos.MediaPlayerActivity;
import com.dormefen.android.apps.ui.search.CommercialSearchActivity;
import com.obrolio.android.analytics.di.components.AnalyticsComponent;
import com.obrolio.android.core.di.components.CoreComponent;
import dagger.internal.Preconditions;

/**
 * Root component. It owns the core component and application module for its whole life and
 * declares one subcomponent factory per activity type, each bound back to this instance.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Self-reference handed to every nested factory, so all subcomponents share this exact root and
   * therefore the same core component and application module.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * When created through Builder this is never null, since build() rejects a missing value. It is
   * fixed for the life of the component.
   */
  private final CoreComponent coreComponent;

  /**
   * Same rule as coreComponent: non-null when built through Builder and never reassigned.
   */
  private final ApplicationModule applicationModule;

  /**
   * Static nested class, so it reaches the root only through the explicit field below, not through
   * an implicit outer reference.
   */
  private static final class SearchResultsActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeSearchResultsActivity.SearchResultsActivitySubcomponent.Factory {
    /**
     * Set once; every subcomponent this factory makes is tied to this same root.
     */
    private final DaggerAppComponent appComponent;

    /**
     * Private, so only the enclosing component can create this factory.
     */
    private SearchResultsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Returns a new subcomponent on every call. Two activity instances never share one, and
     * calling twice for the same activity also yields two.
     */
    @Override
    public ActivityContributorModule_ContributeSearchResultsActivity.SearchResultsActivitySubcomponent create(
        SearchResultsActivity arg0) {
      // Fails fast with NullPointerException on a null activity, before any subcomponent is built.
      Preconditions.checkNotNull(arg0);
      return new SearchResultsActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract as the search-results factory: a null NewProjectsListActivity throws, and each
   * call returns a new subcomponent bound to the shared root.
   */
  private static final class NewProjectsListActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeNewProjectsListActivity.NewProjectsListActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private NewProjectsListActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeNewProjectsListActivity.NewProjectsListActivitySubcomponent create(
        NewProjectsListActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new NewProjectsListActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract: rejects a null NewProjectsFilterActivity and returns a new subcomponent per
   * call.
   */
  private static final class NewProjectsFilterActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeNewProjectsFilterActivity.NewProjectsFilterActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private NewProjectsFilterActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeNewProjectsFilterActivity.NewProjectsFilterActivitySubcomponent create(
        NewProjectsFilterActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new NewProjectsFilterActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract: rejects a null NewProjectDetailsActivity and returns a new subcomponent per
   * call.
   */
  private static final class NewProjectDetailsActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeNewProjectDetailsActivity.NewProjectDetailsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private NewProjectDetailsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeNewProjectDetailsActivity.NewProjectDetailsActivitySubcomponent create(
        NewProjectDetailsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new NewProjectDetailsActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract: rejects a null NewDashboardActivity and returns a new subcomponent per call.
   */
  private static final class NewDashboardActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeNewDashboardActivity.NewDashboardActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private NewDashboardActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeNewDashboardActivity.NewDashboardActivitySubcomponent create(
        NewDashboardActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new NewDashboardActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract: rejects a null NewAgentListActivity and returns a new subcomponent per call.
   */
  private static final class NewAgentListActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeNewAgentListActivity.NewAgentListActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private NewAgentListActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeNewAgentListActivity.NewAgentListActivitySubcomponent create(
        NewAgentListActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new NewAgentListActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract: rejects a null NearbyMapActivity and returns a new subcomponent per call.
   */
  private static final class NearbyMapActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeNearbyMapActivity.NearbyMapActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private NearbyMapActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeNearbyMapActivity.NearbyMapActivitySubcomponent create(
        NearbyMapActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new NearbyMapActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract: rejects a null MortgageActivity and returns a new subcomponent per call.
   */
  private static final class MortgageActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeMortgageActivity.MortgageActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MortgageActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeMortgageActivity.MortgageActivitySubcomponent create(
        MortgageActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MortgageActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract: rejects a null MediaPlayerActivity and returns a new subcomponent per call.
   */
  private static final class MediaPlayerActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeMediaPlayerActivity.MediaPlayerActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MediaPlayerActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeMediaPlayerActivity.MediaPlayerActivitySubcomponent create(
        MediaPlayerActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MediaPlayerActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract: rejects a null MapSearchActivity and returns a new subcomponent per call.
   */
  private static final class MapSearchActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeMapSearchActivity.MapSearchActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MapSearchActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeMapSearchActivity.MapSearchActivitySubcomponent create(
        MapSearchActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MapSearchActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract: rejects a null ListingsActivity and returns a new subcomponent per call.
   */
  private static final class ListingsActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeListingsActivity.ListingsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ListingsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeListingsActivity.ListingsActivitySubcomponent create(
        ListingsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ListingsActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract: rejects a null ListingDetailsActivity and returns a new subcomponent per call.
   */
  private static final class ListingDetailsActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeListingDetailsActivity.ListingDetailsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ListingDetailsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeListingDetailsActivity.ListingDetailsActivitySubcomponent create(
        ListingDetailsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ListingDetailsActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract: rejects a null CondoDetailsActivity and returns a new subcomponent per call.
   */
  private static final class CondoDetailsActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeCondoDetailsActivity.CondoDetailsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private CondoDetailsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeCondoDetailsActivity.CondoDetailsActivitySubcomponent create(
        CondoDetailsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CondoDetailsActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract: rejects a null CommercialSearchActivity and returns a new subcomponent per
   * call.
   */
  private static final class CommercialSearchActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeCommercialSearchActivity.CommercialSearchActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private CommercialSearchActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeCommercialSearchActivity.CommercialSearchActivitySubcomponent create(
        CommercialSearchActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CommercialSearchActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract: rejects a null BaseDetailsActivity and returns a new subcomponent per call. It
   * is a separate factory from the listing and condo detail factories, each typed to its own
   * activity class.
   */
  private static final class BaseDetailsActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeBaseDetailsActivity.BaseDetailsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private BaseDetailsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeBaseDetailsActivity.BaseDetailsActivitySubcomponent create(
        BaseDetailsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new BaseDetailsActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract: rejects a null AutoSuggestActivity and returns a new subcomponent per call.
   */
  private static final class AutoSuggestActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeAutoSuggestActivity.AutoSuggestActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private AutoSuggestActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeAutoSuggestActivity.AutoSuggestActivitySubcomponent create(
        AutoSuggestActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AutoSuggestActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract: rejects a null ArticlesPagerActivity and returns a new subcomponent per call.
   */
  private static final class ArticlesPagerActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeArticlesPagerActivity.ArticlesPagerActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ArticlesPagerActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeArticlesPagerActivity.ArticlesPagerActivitySubcomponent create(
        ArticlesPagerActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ArticlesPagerActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract: rejects a null ArticleListActivity and returns a new subcomponent per call.
   */
  private static final class ArticleListActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeArticleListActivity.ArticleListActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ArticleListActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeArticleListActivity.ArticleListActivitySubcomponent create(
        ArticleListActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ArticleListActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract: rejects a null AppIndexingActivity and returns a new subcomponent per call.
   */
  private static final class AppIndexingActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeAppIndexingActivity.AppIndexingActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private AppIndexingActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeAppIndexingActivity.AppIndexingActivitySubcomponent create(
        AppIndexingActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AppIndexingActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract: rejects a null ThAppIndexActivity and returns a new subcomponent per call.
   */
  private static final class ThAppIndexActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeThAppIndexActivity.ThAppIndexActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ThAppIndexActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeThAppIndexActivity.ThAppIndexActivitySubcomponent create(
        ThAppIndexActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ThAppIndexActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract: rejects a null IdAppIndexActivity and returns a new subcomponent per call.
   */
  private static final class IdAppIndexActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeIdAppIndexActivity.IdAppIndexActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private IdAppIndexActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeIdAppIndexActivity.IdAppIndexActivitySubcomponent create(
        IdAppIndexActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new IdAppIndexActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract: rejects a null MyAppIndexActivity and returns a new subcomponent per call.
   */
  private static final class MyAppIndexActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeMyAppIndexActivity.MyAppIndexActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MyAppIndexActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeMyAppIndexActivity.MyAppIndexActivitySubcomponent create(
        MyAppIndexActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MyAppIndexActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract: rejects a null SgAppIndexActivity and returns a new subcomponent per call.
   */
  private static final class SgAppIndexActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeSgAppIndexActivity.SgAppIndexActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SgAppIndexActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeSgAppIndexActivity.SgAppIndexActivitySubcomponent create(
        SgAppIndexActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SgAppIndexActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract: rejects a null AppIndexActivity and returns a new subcomponent per call. It is
   * kept apart from the factories of its Th, Id, My and Sg counterparts.
   */
  private static final class AppIndexActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeAppIndexActivity.AppIndexActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private AppIndexActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeAppIndexActivity.AppIndexActivitySubcomponent create(
        AppIndexActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AppIndexActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract: rejects a null AgentCategoryActivity and returns a new subcomponent per call.
   */
  private static final class AgentCategoryActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeAgentCategoryActivity.AgentCategoryActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private AgentCategoryActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeAgentCategoryActivity.AgentCategoryActivitySubcomponent create(
        AgentCategoryActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AgentCategoryActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Collects the three required inputs. Setters may be called in any order, and calling one twice
   * keeps only the last value.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private CoreComponent coreComponent;

    private AnalyticsComponent analyticsComponent;

    /**
     * Private, so only the enclosing class can create a builder.
     */
    private Builder() {}

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null argument throws NullPointerException here, at the caller, instead of surfacing
      // later in build(). The other two setters follow the same rule.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public Builder analyticsComponent(AnalyticsComponent analyticsComponent) {
      this.analyticsComponent = Preconditions.checkNotNull(analyticsComponent);
      return this;
    }

    /**
     * Checks run in this order, so when several inputs are missing the exception names
     * ApplicationModule first. Each call makes a separate component from the current values, and
     * the builder is not cleared, so a second call gives a second component with the same inputs.
     */
    public AppComponent build() {
      // Throws IllegalStateException naming ApplicationModule if its setter was never called; the
      // next two lines do the same for the other inputs.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(analyticsComponent, AnalyticsComponent.class);
      return new DaggerAppComponent(applicationModule, coreComponent, analyticsComponent);
    }
  }
}
