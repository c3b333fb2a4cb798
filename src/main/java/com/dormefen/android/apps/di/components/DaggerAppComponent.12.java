package com.dormefen.android.apps.di.components;

import androidx.lifecycle.ViewModel;
import com.dormefen.android.apps.analytics.AnalyticsEventBuilder;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeAgentDetailsActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeFinanceActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeInfoActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeProfileActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeProjectListingGalleryActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributePropertyPoiMapActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributePropertyReviewActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributePropertySearchActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeSavedPropertiesActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeSavedSearchesActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeShowcaseImagePagerActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeSplashActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeSubscriptionsActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeTransactionActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeWebPageActivity;
import com.dormefen.android.apps.feature.agentdetails.AgentDetailsActivity;
import com.dormefen.android.apps.feature.gallery.GalleryActivity;
import com.dormefen.android.apps.feature.gallery.GalleryActivity_MembersInjector;
import com.dormefen.android.apps.feature.gallery.di.modules.GalleryModule;
import com.dormefen.android.apps.feature.gallery.di.modules.GalleryModule_ProvideEventBuilderFactory;
import com.dormefen.android.apps.feature.info.InfoActivity;
import com.dormefen.android.apps.feature.propertytransactions.TransactionActivity;
import com.dormefen.android.apps.feature.propertytransactions.TransactionActivity_MembersInjector;
import com.dormefen.android.apps.ui.GuruActivity_MembersInjector;
import com.dormefen.android.apps.ui.SplashActivity;
import com.dormefen.android.apps.ui.finance.FinanceActivity;
import com.dormefen.android.apps.ui.map.PropertyPoiMapActivity;
import com.dormefen.android.apps.ui.photos.ShowcaseImagePagerActivity;
import com.dormefen.android.apps.ui.profile.ProfileActivity;
import com.dormefen.android.apps.ui.reviews.PropertyReviewActivity;
import com.dormefen.android.apps.ui.savedproperties.SavedPropertiesActivity;
import com.dormefen.android.apps.ui.savedsearches.SavedSearchesActivity;
import com.dormefen.android.apps.ui.search.PropertySearchActivity;
import com.dormefen.android.apps.ui.subscriptions.SubscriptionsActivity;
import com.dormefen.android.apps.ui.webpage.WebPageActivity;
import com.dormefen.android.apps.util.ConsumerViewModelFactory;
import com.obrolio.android.analytics.Analytics;
import com.obrolio.android.analytics.RemoteConfigUtil;
import com.obrolio.android.apps.features.propertytransactions.PropertyTransactionViewModel;
import com.obrolio.android.apps.features.propertytransactions.PropertyTransactionViewModel_Factory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * This is the application-level component. Each nested class is a per-activity subcomponent that
 * keeps a reference to this component, so all activities draw from the same providers and from
 * coreComponent.
 */
public final class DaggerAppComponent implements AppComponent {
  private final DaggerAppComponent appComponent = this;

  /**
   * This subcomponent is the template the other activity subcomponents follow. It keeps only the
   * parent component and sets the three fields every GuruActivity needs.
   */
  private static final class FinanceActivitySubcomponentImpl implements ActivityContributorModule_ContributeFinanceActivity.FinanceActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private FinanceActivitySubcomponentImpl(DaggerAppComponent appComponent,
        FinanceActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(FinanceActivity activity) {
      // The activity is filled in place. The returned instance is dropped, so callers must rely on
      // the mutation rather than on a result.
      injectFinanceActivity(activity);
    }

    /**
     * Fields are set in a fixed order: dispatching injector, then session handler, then remote
     * config. Each is fetched fresh from the parent on every injection, so re-injecting an
     * activity replaces all three.
     */
    private FinanceActivity injectFinanceActivity(FinanceActivity instance) {
      // A new dispatching injector is obtained per call instead of one being stored in the
      // subcomponent.
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      // checkNotNullFromComponent throws NullPointerException if coreComponent returns null. A
      // missing session handler therefore fails here, during injection, instead of later inside
      // the activity.
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      // The cast narrows the parent provider's result to RemoteConfigUtil; a binding of another
      // type would surface here as ClassCastException.
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  private static final class AgentDetailsActivitySubcomponentImpl implements ActivityContributorModule_ContributeAgentDetailsActivity.AgentDetailsActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final AgentDetailsActivitySubcomponentImpl agentDetailsActivitySubcomponentImpl = this;

    private AgentDetailsActivitySubcomponentImpl(DaggerAppComponent appComponent,
        AgentDetailsActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(AgentDetailsActivity activity) {
      injectAgentDetailsActivity(activity);
    }

    private AgentDetailsActivity injectAgentDetailsActivity(AgentDetailsActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  private static final class WebPageActivitySubcomponentImpl implements ActivityContributorModule_ContributeWebPageActivity.WebPageActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final WebPageActivitySubcomponentImpl webPageActivitySubcomponentImpl = this;

    private WebPageActivitySubcomponentImpl(DaggerAppComponent appComponent,
        WebPageActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(WebPageActivity activity) {
      injectWebPageActivity(activity);
    }

    private WebPageActivity injectWebPageActivity(WebPageActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  private static final class SubscriptionsActivitySubcomponentImpl implements ActivityContributorModule_ContributeSubscriptionsActivity.SubscriptionsActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final SubscriptionsActivitySubcomponentImpl subscriptionsActivitySubcomponentImpl = this;

    private SubscriptionsActivitySubcomponentImpl(DaggerAppComponent appComponent,
        SubscriptionsActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SubscriptionsActivity activity) {
      injectSubscriptionsActivity(activity);
    }

    private SubscriptionsActivity injectSubscriptionsActivity(SubscriptionsActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  private static final class ProfileActivitySubcomponentImpl implements ActivityContributorModule_ContributeProfileActivity.ProfileActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final ProfileActivitySubcomponentImpl profileActivitySubcomponentImpl = this;

    private ProfileActivitySubcomponentImpl(DaggerAppComponent appComponent,
        ProfileActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ProfileActivity activity) {
      injectProfileActivity(activity);
    }

    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  private static final class InfoActivitySubcomponentImpl implements ActivityContributorModule_ContributeInfoActivity.InfoActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final InfoActivitySubcomponentImpl infoActivitySubcomponentImpl = this;

    private InfoActivitySubcomponentImpl(DaggerAppComponent appComponent, InfoActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(InfoActivity activity) {
      injectInfoActivity(activity);
    }

    private InfoActivity injectInfoActivity(InfoActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  /**
   * This differs from the plain subcomponents. Besides the base fields, it injects an analytics
   * event builder built from GalleryModule and an Analytics instance from the parent component.
   */
  private static final class GalleryActivitySubcomponentImpl implements ActivityContributorModule_ContributeProjectListingGalleryActivity.GalleryActivitySubcomponent {
    private final GalleryModule galleryModule;

    private final DaggerAppComponent appComponent;

    private final GalleryActivitySubcomponentImpl galleryActivitySubcomponentImpl = this;

    /**
     * The event builder is made from this constructor-time activity, not from the instance later
     * passed to inject. The two are expected to be the same object.
     */
    private final GalleryActivity activity;

    /**
     * The module instance is kept so analyticsEventBuilder can call its provide method. It is the
     * only subcomponent here that keeps a module or its activity.
     */
    private GalleryActivitySubcomponentImpl(DaggerAppComponent appComponent, GalleryModule galleryModuleParam, GalleryActivity activity) {
      this.appComponent = appComponent;
      this.galleryModule = galleryModuleParam;
      this.activity = activity;
    }

    private AnalyticsEventBuilder analyticsEventBuilder() {
      // This is not cached. Each call asks the module for a fresh builder and reads the current
      // RemoteConfigUtil from the parent provider. injectGalleryActivity calls it once per
      // injection.
      return GalleryModule_ProvideEventBuilderFactory.provideEventBuilder(galleryModule, activity, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
    }

    @Override
    public void inject(GalleryActivity activity) {
      injectGalleryActivity(activity);
    }

    private GalleryActivity injectGalleryActivity(GalleryActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      // Gallery-specific fields are set only after the three shared GuruActivity fields, so every
      // activity type gets the same base state first.
      GalleryActivity_MembersInjector.injectEventBuilder(instance, analyticsEventBuilder());
      // The cast narrows the parent provider's result; a binding of another type would fail here
      // with ClassCastException during injection.
      GalleryActivity_MembersInjector.injectAnalytics(instance, (Analytics) appComponent.provideAnalyticsProvider.get());
      return instance;
    }
  }

  /**
   * This differs from the plain subcomponents. It also injects a view model factory that can
   * create PropertyTransactionViewModel from the parent's coroutine contexts and transaction
   * repository.
   */
  private static final class TransactionActivitySubcomponentImpl implements ActivityContributorModule_ContributeTransactionActivity.TransactionActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final TransactionActivitySubcomponentImpl transactionActivitySubcomponentImpl = this;

    /**
     * This is not final because initialize assigns it after the constructor has begun. It is set
     * once per subcomponent and reused by every later consumerViewModelFactory call.
     */
    private Provider<PropertyTransactionViewModel> propertyTransactionViewModelProvider;

    private TransactionActivitySubcomponentImpl(DaggerAppComponent appComponent,
        TransactionActivity activity) {
      this.appComponent = appComponent;
      // This must run in the constructor, before inject can be called. Otherwise
      // propertyTransactionViewModelProvider is still null when the map is built, and the factory
      // would hold a null provider.
      initialize(activity);
    }

    private void initialize(final TransactionActivity activity) {
      // Both dependencies come from the parent component's providers, so the view model shares
      // them with the rest of the app component. Only the provider is created here; no view model
      // is built yet.
      this.propertyTransactionViewModelProvider = PropertyTransactionViewModel_Factory.create(appComponent.getCoroutineContextsProvider, appComponent.getPropertyTransactionRepositoryProvider);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // The raw Provider cast is needed because Java generics are invariant: a
      // Provider<PropertyTransactionViewModel> is not a Provider<ViewModel>. The map holds exactly
      // one entry, so the factory can build only PropertyTransactionViewModel. Any other class
      // asked of it has no provider here.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(PropertyTransactionViewModel.class, (Provider) propertyTransactionViewModelProvider);
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      // A new factory and a new map are built on every call. The map holds the provider rather
      // than a view model, so view models are created only when the factory is asked for one.
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(TransactionActivity activity) {
      injectTransactionActivity(activity);
    }

    /**
     * The base fields come first. The vm factory is built per injection, so each activity instance
     * gets its own factory, backed by the single provider held by this subcomponent.
     */
    private TransactionActivity injectTransactionActivity(TransactionActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      // This runs after the base fields, so the activity already has its session handler and
      // remote config when the factory is set.
      TransactionActivity_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
      return instance;
    }
  }

  private static final class SplashActivitySubcomponentImpl implements ActivityContributorModule_ContributeSplashActivity.SplashActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final SplashActivitySubcomponentImpl splashActivitySubcomponentImpl = this;

    private SplashActivitySubcomponentImpl(DaggerAppComponent appComponent,
        SplashActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  private static final class ShowcaseImagePagerActivitySubcomponentImpl implements ActivityContributorModule_ContributeShowcaseImagePagerActivity.ShowcaseImagePagerActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final ShowcaseImagePagerActivitySubcomponentImpl showcaseImagePagerActivitySubcomponentImpl = this;

    private ShowcaseImagePagerActivitySubcomponentImpl(DaggerAppComponent appComponent,
        ShowcaseImagePagerActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ShowcaseImagePagerActivity activity) {
      injectShowcaseImagePagerActivity(activity);
    }

    private ShowcaseImagePagerActivity injectShowcaseImagePagerActivity(
        ShowcaseImagePagerActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  private static final class SavedSearchesActivitySubcomponentImpl implements ActivityContributorModule_ContributeSavedSearchesActivity.SavedSearchesActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final SavedSearchesActivitySubcomponentImpl savedSearchesActivitySubcomponentImpl = this;

    private SavedSearchesActivitySubcomponentImpl(DaggerAppComponent appComponent,
        SavedSearchesActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SavedSearchesActivity activity) {
      injectSavedSearchesActivity(activity);
    }

    private SavedSearchesActivity injectSavedSearchesActivity(SavedSearchesActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  private static final class SavedPropertiesActivitySubcomponentImpl implements ActivityContributorModule_ContributeSavedPropertiesActivity.SavedPropertiesActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final SavedPropertiesActivitySubcomponentImpl savedPropertiesActivitySubcomponentImpl = this;

    private SavedPropertiesActivitySubcomponentImpl(DaggerAppComponent appComponent,
        SavedPropertiesActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SavedPropertiesActivity activity) {
      injectSavedPropertiesActivity(activity);
    }

    private SavedPropertiesActivity injectSavedPropertiesActivity(SavedPropertiesActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  private static final class PropertySearchActivitySubcomponentImpl implements ActivityContributorModule_ContributePropertySearchActivity.PropertySearchActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final PropertySearchActivitySubcomponentImpl propertySearchActivitySubcomponentImpl = this;

    private PropertySearchActivitySubcomponentImpl(DaggerAppComponent appComponent,
        PropertySearchActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(PropertySearchActivity activity) {
      injectPropertySearchActivity(activity);
    }

    private PropertySearchActivity injectPropertySearchActivity(PropertySearchActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  private static final class PropertyReviewActivitySubcomponentImpl implements ActivityContributorModule_ContributePropertyReviewActivity.PropertyReviewActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final PropertyReviewActivitySubcomponentImpl propertyReviewActivitySubcomponentImpl = this;

    private PropertyReviewActivitySubcomponentImpl(DaggerAppComponent appComponent,
        PropertyReviewActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(PropertyReviewActivity activity) {
      injectPropertyReviewActivity(activity);
    }

    private PropertyReviewActivity injectPropertyReviewActivity(PropertyReviewActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  private static final class PropertyPoiMapActivitySubcomponentImpl implements ActivityContributorModule_ContributePropertyPoiMapActivity.PropertyPoiMapActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final PropertyPoiMapActivitySubcomponentImpl propertyPoiMapActivitySubcomponentImpl = this;

    private PropertyPoiMapActivitySubcomponentImpl(DaggerAppComponent appComponent,
        PropertyPoiMapActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(PropertyPoiMapActivity activity) {
      injectPropertyPoiMapActivity(activity);
    }
  }
}
