package com.dormefen.android.apps.di.components;

import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeAgentDetailsActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeAskGuruActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeCommercialSearchResultsActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeContentCardActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeFinanceActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeHiddenPropertyActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeInfoActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeListingStoryActivity;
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
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeShowcaseImagePagerActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeSplashActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeSubscriptionsActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeTransactionActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeWebPageActivity;
import com.dormefen.android.apps.feature.agentdetails.AgentDetailsActivity;
import com.dormefen.android.apps.feature.gallery.GalleryActivity;
import com.dormefen.android.apps.feature.gallery.di.modules.GalleryModule;
import com.dormefen.android.apps.feature.info.InfoActivity;
import com.dormefen.android.apps.feature.propertytransactions.TransactionActivity;
import com.dormefen.android.apps.feature.searchlistings.CommercialSearchResultsActivity;
import com.dormefen.android.apps.ui.PopUpActivity;
import com.dormefen.android.apps.ui.SplashActivity;
import com.dormefen.android.apps.ui.askguru.AskGuruActivity;
import com.dormefen.android.apps.ui.contentcard.ContentCardActivity;
import com.dormefen.android.apps.ui.finance.FinanceActivity;
import com.dormefen.android.apps.ui.hiddenproperty.HiddenPropertyActivity;
import com.dormefen.android.apps.ui.map.PropertyPoiMapActivity;
import com.dormefen.android.apps.ui.news.NewsActivity;
import com.dormefen.android.apps.ui.overseas.OverseasDetailsActivity;
import com.dormefen.android.apps.ui.overseas.OverseasFilterActivity;
import com.dormefen.android.apps.ui.overseas.OverseasPropertyListActivity;
import com.dormefen.android.apps.ui.overseas.ProjectFilterActivity;
import com.dormefen.android.apps.ui.photos.ShowcaseImagePagerActivity;
import com.dormefen.android.apps.ui.profile.ProfileActivity;
import com.dormefen.android.apps.ui.recommendations.RecommendationsActivity;
import com.dormefen.android.apps.ui.reviews.PropertyReviewActivity;
import com.dormefen.android.apps.ui.savedproperties.SavedPropertiesActivity;
import com.dormefen.android.apps.ui.savedsearches.SavedSearchesActivity;
import com.dormefen.android.apps.ui.search.PropertySearchActivity;
import com.dormefen.android.apps.ui.stories.FullScreenStoryActivity;
import com.dormefen.android.apps.ui.subscriptions.SubscriptionsActivity;
import com.dormefen.android.apps.ui.webpage.WebPageActivity;
import dagger.internal.Preconditions;

/**
 * Root component. For each activity listed here it holds one nested factory that builds a
 * subcomponent bound to that one activity instance. Every factory has the same shape: keep the
 * parent, reject a null activity, and return a new subcomponent on each call. No subcomponent is
 * ever shared between two activity instances.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Self reference handed to the nested factories. They are static classes with no implicit link
   * to an outer instance, so the parent has to be passed in explicitly. Every factory and every
   * subcomponent built from this object receives this same reference.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Factory for ContentCardActivity subcomponents. Its constructor is private, so only
   * DaggerAppComponent can make one. The other factories below follow the same shape and the same
   * rules.
   */
  private static final class ContentCardActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeContentCardActivity.ContentCardActivitySubcomponent.Factory {
    /**
     * Set once in the constructor and never reassigned. Each subcomponent built here gets this
     * parent so it can reach the parent's bindings.
     */
    private final DaggerAppComponent appComponent;

    private ContentCardActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Contract shared by every create method in this class. The activity must be non-null, and the
     * result is a new subcomponent that holds the parent and that activity.
     */
    @Override
    public ActivityContributorModule_ContributeContentCardActivity.ContentCardActivitySubcomponent create(
        ContentCardActivity activity) {
      // Throws a NullPointerException when the activity is null. A missing activity then shows up
      // here rather than later, when the subcomponent injects into it. Every create method below
      // makes the same check before building anything.
      Preconditions.checkNotNull(activity);
      // Nothing is cached. Calling create twice for the same activity yields two separate
      // subcomponents.
      return new ContentCardActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class RecommendationsActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeRecommendationsActivity.RecommendationsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private RecommendationsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeRecommendationsActivity.RecommendationsActivitySubcomponent create(
        RecommendationsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RecommendationsActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * The module interface is named after ListingStory, while the bound activity is
   * FullScreenStoryActivity. Look the module up by the ListingStory name when changing this
   * binding.
   */
  private static final class FullScreenStoryActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeListingStoryActivity.FullScreenStoryActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private FullScreenStoryActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeListingStoryActivity.FullScreenStoryActivitySubcomponent create(
        FullScreenStoryActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FullScreenStoryActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class HiddenPropertyActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeHiddenPropertyActivity.HiddenPropertyActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private HiddenPropertyActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeHiddenPropertyActivity.HiddenPropertyActivitySubcomponent create(
        HiddenPropertyActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HiddenPropertyActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class AskGuruActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeAskGuruActivity.AskGuruActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private AskGuruActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeAskGuruActivity.AskGuruActivitySubcomponent create(
        AskGuruActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AskGuruActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class FinanceActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeFinanceActivity.FinanceActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private FinanceActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeFinanceActivity.FinanceActivitySubcomponent create(
        FinanceActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FinanceActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class AgentDetailsActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeAgentDetailsActivity.AgentDetailsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private AgentDetailsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeAgentDetailsActivity.AgentDetailsActivitySubcomponent create(
        AgentDetailsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AgentDetailsActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class WebPageActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeWebPageActivity.WebPageActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private WebPageActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeWebPageActivity.WebPageActivitySubcomponent create(
        WebPageActivity activity) {
      Preconditions.checkNotNull(activity);
      return new WebPageActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class SubscriptionsActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeSubscriptionsActivity.SubscriptionsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SubscriptionsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeSubscriptionsActivity.SubscriptionsActivitySubcomponent create(
        SubscriptionsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SubscriptionsActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class ProfileActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeProfileActivity.ProfileActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ProfileActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeProfileActivity.ProfileActivitySubcomponent create(
        ProfileActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ProfileActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class InfoActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeInfoActivity.InfoActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private InfoActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeInfoActivity.InfoActivitySubcomponent create(
        InfoActivity activity) {
      Preconditions.checkNotNull(activity);
      return new InfoActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * GalleryActivity is registered through ContributeProjectListingGalleryActivity, so the module
   * interface carries that name rather than the activity's.
   */
  private static final class GalleryActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeProjectListingGalleryActivity.GalleryActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private GalleryActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeProjectListingGalleryActivity.GalleryActivitySubcomponent create(
        GalleryActivity activity) {
      Preconditions.checkNotNull(activity);
      // This is the only create method here that supplies a module instance to its subcomponent. A
      // fresh GalleryModule is built on every call, so two gallery activities never share one
      // module object. If this module ever needs constructor arguments, they must be supplied at
      // this point.
      return new GalleryActivitySubcomponentImpl(appComponent, new GalleryModule(), activity);
    }
  }

  private static final class TransactionActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeTransactionActivity.TransactionActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private TransactionActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeTransactionActivity.TransactionActivitySubcomponent create(
        TransactionActivity activity) {
      Preconditions.checkNotNull(activity);
      return new TransactionActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class SplashActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SplashActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeSplashActivity.SplashActivitySubcomponent create(
        SplashActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SplashActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class ShowcaseImagePagerActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeShowcaseImagePagerActivity.ShowcaseImagePagerActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ShowcaseImagePagerActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeShowcaseImagePagerActivity.ShowcaseImagePagerActivitySubcomponent create(
        ShowcaseImagePagerActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ShowcaseImagePagerActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class SavedSearchesActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeSavedSearchesActivity.SavedSearchesActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SavedSearchesActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeSavedSearchesActivity.SavedSearchesActivitySubcomponent create(
        SavedSearchesActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SavedSearchesActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class SavedPropertiesActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeSavedPropertiesActivity.SavedPropertiesActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SavedPropertiesActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeSavedPropertiesActivity.SavedPropertiesActivitySubcomponent create(
        SavedPropertiesActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SavedPropertiesActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class PropertySearchActivitySubcomponentFactory
      implements ActivityContributorModule_ContributePropertySearchActivity.PropertySearchActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private PropertySearchActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributePropertySearchActivity.PropertySearchActivitySubcomponent create(
        PropertySearchActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PropertySearchActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class PropertyReviewActivitySubcomponentFactory
      implements ActivityContributorModule_ContributePropertyReviewActivity.PropertyReviewActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private PropertyReviewActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributePropertyReviewActivity.PropertyReviewActivitySubcomponent create(
        PropertyReviewActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PropertyReviewActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class PropertyPoiMapActivitySubcomponentFactory
      implements ActivityContributorModule_ContributePropertyPoiMapActivity.PropertyPoiMapActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private PropertyPoiMapActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributePropertyPoiMapActivity.PropertyPoiMapActivitySubcomponent create(
        PropertyPoiMapActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PropertyPoiMapActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * ProjectFilterActivity is imported from the overseas package, but it has its own module
   * interface and its own factory, separate from OverseasFilterActivity.
   */
  private static final class ProjectFilterActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeProjectFilterActivity.ProjectFilterActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ProjectFilterActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeProjectFilterActivity.ProjectFilterActivitySubcomponent create(
        ProjectFilterActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ProjectFilterActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class PopUpActivitySubcomponentFactory
      implements ActivityContributorModule_ContributePopUpActivity.PopUpActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private PopUpActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributePopUpActivity.PopUpActivitySubcomponent create(
        PopUpActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PopUpActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class OverseasPropertyListActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeOverseasPropertyListActivity.OverseasPropertyListActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private OverseasPropertyListActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeOverseasPropertyListActivity.OverseasPropertyListActivitySubcomponent create(
        OverseasPropertyListActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OverseasPropertyListActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class OverseasFilterActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeOverseasFilterActivity.OverseasFilterActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private OverseasFilterActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeOverseasFilterActivity.OverseasFilterActivitySubcomponent create(
        OverseasFilterActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OverseasFilterActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class OverseasDetailsActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeOverseasDetailsActivity.OverseasDetailsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private OverseasDetailsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeOverseasDetailsActivity.OverseasDetailsActivitySubcomponent create(
        OverseasDetailsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OverseasDetailsActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class NewsActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeNewsActivity.NewsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private NewsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeNewsActivity.NewsActivitySubcomponent create(
        NewsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NewsActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * CommercialSearchResultsActivity comes from the searchlistings feature package rather than the
   * ui packages, but it is bound in the same way as the other activities.
   */
  private static final class CommercialSearchResultsActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeCommercialSearchResultsActivity.CommercialSearchResultsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private CommercialSearchResultsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeCommercialSearchResultsActivity.CommercialSearchResultsActivitySubcomponent create(
        CommercialSearchResultsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CommercialSearchResultsActivitySubcomponentImpl(appComponent, activity);
    }
  }
}
