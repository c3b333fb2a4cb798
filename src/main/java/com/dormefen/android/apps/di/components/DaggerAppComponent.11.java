package com.dormefen.android.apps.di.components;

import androidx.lifecycle.ViewModel;
import com.dormefen.android.apps.analytics.LoopaAnalyticsBuilder;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeAskGuruActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeContentCardActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeFinanceActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeHiddenPropertyActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeListingStoryActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeRecommendationsActivity;
import com.dormefen.android.apps.di.modules.ApplicationModule_ProvideAppUtilsFactory;
import com.dormefen.android.apps.di.modules.ApplicationModule_ProvideDeviceIdUtilsFactory;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeDrawerFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeSearchResultsListFragment;
import com.dormefen.android.apps.feature.searchlistings.SearchResultsListFragment;
import com.dormefen.android.apps.feature.searchlistings.SearchResultsListFragment_MembersInjector;
import com.dormefen.android.apps.ui.GuruActivity_MembersInjector;
import com.dormefen.android.apps.ui.askguru.AskGuruActivity;
import com.dormefen.android.apps.ui.contentcard.ContentCardActivity;
import com.dormefen.android.apps.ui.finance.FinanceActivity;
import com.dormefen.android.apps.ui.hiddenproperty.HiddenPropertyActivity;
import com.dormefen.android.apps.ui.recommendations.RecommendationsActivity;
import com.dormefen.android.apps.ui.recommendations.RecommendationsActivity_MembersInjector;
import com.dormefen.android.apps.ui.stories.FullScreenStoryActivity;
import com.dormefen.android.apps.ui.stories.FullScreenStoryActivity_MembersInjector;
import com.dormefen.android.apps.util.ConsumerViewModelFactory;
import com.dormefen.android.apps.util.MobilePushHelper;
import com.dormefen.android.apps.widget.DrawerFragment;
import com.dormefen.android.apps.widget.DrawerFragment_MembersInjector;
import com.obrolio.android.analytics.Analytics;
import com.obrolio.android.analytics.RemoteConfigUtil;
import com.obrolio.android.apps.features.drawer.DrawerUseCase;
import com.obrolio.android.apps.features.drawer.DrawerUseCase_Factory;
import com.obrolio.android.apps.features.drawer.DrawerViewModel;
import com.obrolio.android.apps.features.drawer.DrawerViewModel_Factory;
import com.obrolio.android.apps.features.filter.FilterWidgetCreator;
import com.obrolio.android.apps.features.filter.FilterWidgetCreator_Factory;
import com.obrolio.android.apps.features.filter.factory.network.FilterNetworkSerializerFactory_Factory;
import com.obrolio.android.apps.features.filter.factory.serializer.FilterDataSerializerFactory_Factory;
import com.obrolio.android.apps.features.filter.factory.widget.FilterWidgetFactory;
import com.obrolio.android.apps.features.filter.factory.widget.FilterWidgetFactoryHelper_Factory;
import com.obrolio.android.apps.features.filter.factory.widget.FilterWidgetFactory_Factory;
import com.obrolio.android.apps.features.recommendations.RecommendationsViewModel;
import com.obrolio.android.apps.features.recommendations.RecommendationsViewModel_Factory;
import com.obrolio.android.apps.features.searchform.SearchFormUseCase;
import com.obrolio.android.apps.features.searchform.SearchFormUseCase_Factory;
import com.obrolio.android.apps.features.searchform.SearchFormViewModel;
import com.obrolio.android.apps.features.searchform.SearchFormViewModel_Factory;
import com.obrolio.android.apps.features.searchresults.AppliedFilterViewModel;
import com.obrolio.android.apps.features.searchresults.AppliedFilterViewModel_Factory;
import com.obrolio.android.apps.features.searchresults.SearchFiltersUseCase;
import com.obrolio.android.apps.features.searchresults.SearchFiltersUseCase_Factory;
import com.obrolio.android.apps.features.searchresults.SearchFiltersViewModel;
import com.obrolio.android.apps.features.searchresults.SearchFiltersViewModel_Factory;
import com.obrolio.android.apps.features.searchresults.SearchListingsUseCase;
import com.obrolio.android.apps.features.searchresults.SearchListingsUseCase_Factory;
import com.obrolio.android.apps.features.searchresults.SearchResultMapViewModel;
import com.obrolio.android.apps.features.searchresults.SearchResultMapViewModel_Factory;
import com.obrolio.android.apps.features.searchresults.SearchResultsListViewModel;
import com.obrolio.android.apps.features.searchresults.SearchResultsListViewModel_Factory;
import com.obrolio.android.apps.features.story.StoryUseCase;
import com.obrolio.android.apps.features.story.StoryUseCase_Factory;
import com.obrolio.android.apps.features.story.StoryViewModel;
import com.obrolio.android.apps.features.story.StoryViewModel_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. Each nested subcomponent keeps a reference to this instance and reads its
 * provider fields, its core component and its application module directly, so those fields must be
 * set before any subcomponent is built.
 */
public final class DaggerAppComponent implements AppComponent {
  private final DaggerAppComponent appComponent = this;

  /**
   * Bindings scoped to one SearchResultsListFragment injection. It builds the list, map, filter,
   * applied-filter and search-form view model providers on top of repositories and coroutine
   * contexts owned by the parent.
   */
  private static final class SearchResultsListFragmentSubcomponentImpl
      implements FragmentContributorModule_ContributeSearchResultsListFragment.SearchResultsListFragmentSubcomponent {
    private final SearchResultsListFragmentSubcomponentImpl
        searchResultsListFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<SearchListingsUseCase> searchListingsUseCaseProvider;

    private Provider<SearchResultsListViewModel> searchResultsListViewModelProvider;

    private Provider<SearchResultMapViewModel> searchResultMapViewModelProvider;

    private Provider<FilterWidgetFactory> filterWidgetFactoryProvider;

    private Provider<FilterWidgetCreator> filterWidgetCreatorProvider;

    private Provider<SearchFiltersUseCase> searchFiltersUseCaseProvider;

    private Provider<SearchFiltersViewModel> searchFiltersViewModelProvider;

    private Provider<AppliedFilterViewModel> appliedFilterViewModelProvider;

    private Provider<SearchFormUseCase> searchFormUseCaseProvider;

    private Provider<SearchFormViewModel> searchFormViewModelProvider;

    private SearchResultsListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        SearchResultsListFragment searchResultsListFragmentArg) {
      this.appComponent = appComponent;
      initialize(searchResultsListFragmentArg);

    }

    /**
     * The unchecked warning suppressed here comes from the raw Provider casts in the map.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        mapOfClassOfAndProviderOfViewModel() {
      // The 5 is the expected entry count and matches the five puts below. Keep it in step when a
      // view model is added or removed.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(5)
          .put(SearchResultsListViewModel.class, (Provider) searchResultsListViewModelProvider)
          .put(SearchResultMapViewModel.class, (Provider) searchResultMapViewModelProvider)
          .put(SearchFiltersViewModel.class, (Provider) searchFiltersViewModelProvider)
          .put(AppliedFilterViewModel.class, (Provider) appliedFilterViewModelProvider)
          .put(SearchFormViewModel.class, (Provider) searchFormViewModelProvider)
          .build();
    }

    /**
     * A new factory is built for every injection, but it wraps the same provider fields. Two
     * injected fragments therefore differ only in what those providers create on each get().
     */
    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * A new builder is made on every call. The device-id utils come straight from the module's
     * provide method, which is called each time and not cached here.
     */
    private LoopaAnalyticsBuilder loopaAnalyticsBuilder() {
      // checkNotNullFromComponent throws NullPointerException if the core component returns null.
      // Injection then stops at this field, and the later fields on this fragment stay unset.
      return new LoopaAnalyticsBuilder(Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getLoopaAnalytics()), ApplicationModule_ProvideDeviceIdUtilsFactory.provideDeviceIdUtils(appComponent.applicationModule));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SearchResultsListFragment searchResultsListFragmentArg) {
      // Each provider here is built from providers assigned on earlier lines, and a factory keeps
      // the reference it was given at creation. Keep this order: moving a line above its inputs
      // passes a null provider, which fails only later, when get() is called.
      this.searchListingsUseCaseProvider = SearchListingsUseCase_Factory.create(appComponent.getListingsRepositoryProvider, appComponent.getShortListRepositoryProvider, appComponent.getCoroutineContextsProvider);
      // The list and map view models take the same use-case provider. These factories have no
      // caching wrapper, so each get() builds a new SearchListingsUseCase rather than sharing one
      // instance.
      this.searchResultsListViewModelProvider = SearchResultsListViewModel_Factory.create(searchListingsUseCaseProvider, appComponent.getViewedListingCacheProvider, appComponent.getCoroutineContextsProvider, appComponent.getFeedbackReviewDatabaseProvider);
      this.searchResultMapViewModelProvider = SearchResultMapViewModel_Factory.create(searchListingsUseCaseProvider, appComponent.getCoroutineContextsProvider);
      // Both serializer factories are created with no arguments, so they depend on nothing from
      // the parent component.
      this.filterWidgetFactoryProvider = FilterWidgetFactory_Factory.create(FilterNetworkSerializerFactory_Factory.create(), FilterDataSerializerFactory_Factory.create());
      this.filterWidgetCreatorProvider = FilterWidgetCreator_Factory.create(appComponent.getFilterRepositoryProvider, FilterWidgetFactoryHelper_Factory.create(), filterWidgetFactoryProvider);
      this.searchFiltersUseCaseProvider = SearchFiltersUseCase_Factory.create(filterWidgetCreatorProvider);
      this.searchFiltersViewModelProvider = SearchFiltersViewModel_Factory.create(searchFiltersUseCaseProvider, appComponent.getCoroutineContextsProvider);
      this.appliedFilterViewModelProvider = AppliedFilterViewModel_Factory.create(appComponent.getCoroutineContextsProvider);
      this.searchFormUseCaseProvider = SearchFormUseCase_Factory.create(appComponent.getAlertRepositoryProvider, appComponent.getCoroutineContextsProvider);
      this.searchFormViewModelProvider = SearchFormViewModel_Factory.create(searchFormUseCaseProvider);
    }

    @Override
    public void inject(SearchResultsListFragment arg0) {
      injectSearchResultsListFragment(arg0);
    }

    private SearchResultsListFragment injectSearchResultsListFragment(
        SearchResultsListFragment instance) {
      // Fields are set in this order. If a later lookup throws, the earlier fields are already
      // assigned on the instance.
      SearchResultsListFragment_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
      SearchResultsListFragment_MembersInjector.injectLoopaAnalyticsBuilder(instance, loopaAnalyticsBuilder());
      SearchResultsListFragment_MembersInjector.injectAnalytics(instance, (Analytics) appComponent.provideAnalyticsProvider.get());
      SearchResultsListFragment_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  /**
   * Bindings scoped to one DrawerFragment injection: one view model, plus helpers built on each
   * inject.
   */
  private static final class DrawerFragmentSubcomponentImpl
      implements FragmentContributorModule_ContributeDrawerFragment.DrawerFragmentSubcomponent {
    private final DrawerFragmentSubcomponentImpl drawerFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<DrawerUseCase> drawerUseCaseProvider;

    private Provider<DrawerViewModel> drawerViewModelProvider;

    private DrawerFragmentSubcomponentImpl(DaggerAppComponent appComponent, DrawerFragment drawerFragmentArg) {
      this.appComponent = appComponent;
      initialize(drawerFragmentArg);

    }

    private MobilePushHelper mobilePushHelper() {
      // Builds a new helper for each injection, with device-id utils taken directly from the
      // application module.
      return new MobilePushHelper(ApplicationModule_ProvideDeviceIdUtilsFactory.provideDeviceIdUtils(appComponent.applicationModule));
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        mapOfClassOfAndProviderOfViewModel() {
      // Only one view model is bound here, so an immutable single-entry map is used. Adding a
      // second binding means switching to a map builder like the one in the search results
      // subcomponent.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(DrawerViewModel.class, (Provider) drawerViewModelProvider);
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DrawerFragment drawerFragmentArg) {
      // The drawer use case reads the same shortlist and alert repository providers from the
      // parent that the search subcomponents use. This subcomponent creates no repositories of its
      // own.
      this.drawerUseCaseProvider = DrawerUseCase_Factory.create(appComponent.getShortListRepositoryProvider, appComponent.getAlertRepositoryProvider);
      this.drawerViewModelProvider = DrawerViewModel_Factory.create(drawerUseCaseProvider, appComponent.getCoroutineContextsProvider);
    }

    @Override
    public void inject(DrawerFragment arg0) {
      injectDrawerFragment(arg0);
    }

    private DrawerFragment injectDrawerFragment(DrawerFragment instance) {
      DrawerFragment_MembersInjector.injectMobilePushHelper(instance, mobilePushHelper());
      DrawerFragment_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
      DrawerFragment_MembersInjector.injectAnalytics(instance, (Analytics) appComponent.provideAnalyticsProvider.get());
      DrawerFragment_MembersInjector.injectAppUtils(instance, ApplicationModule_ProvideAppUtilsFactory.provideAppUtils(appComponent.applicationModule));
      DrawerFragment_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  /**
   * ContentCardActivity needs only the GuruActivity base members, so this subcomponent holds no
   * providers and has no initialize step.
   */
  private static final class ContentCardActivitySubcomponentImpl
      implements ActivityContributorModule_ContributeContentCardActivity.ContentCardActivitySubcomponent {
    private final ContentCardActivitySubcomponentImpl contentCardActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private ContentCardActivitySubcomponentImpl(DaggerAppComponent appComponent, ContentCardActivity contentCardActivityArg) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ContentCardActivity arg0) {
      injectContentCardActivity(arg0);
    }

    private ContentCardActivity injectContentCardActivity(ContentCardActivity instance) {
      // Members declared on the GuruActivity base type are injected before any fields of the
      // concrete activity. In subclasses such as RecommendationsActivity, the subclass fields are
      // set afterwards.
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      // The session handler is fetched and null-checked on every injection. A null from the core
      // component throws here, before remote config is set.
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  /**
   * Bindings for RecommendationsActivity. Its view model uses the same listing use case as search
   * results, but with its own provider.
   */
  private static final class RecommendationsActivitySubcomponentImpl
      implements ActivityContributorModule_ContributeRecommendationsActivity.RecommendationsActivitySubcomponent {
    private final RecommendationsActivitySubcomponentImpl recommendationsActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<SearchListingsUseCase> searchListingsUseCaseProvider;

    private Provider<RecommendationsViewModel> recommendationsViewModelProvider;

    private RecommendationsActivitySubcomponentImpl(DaggerAppComponent appComponent,
        RecommendationsActivity recommendationsActivityArg) {
      this.appComponent = appComponent;
      initialize(recommendationsActivityArg);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        mapOfClassOfAndProviderOfViewModel() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(RecommendationsViewModel.class, (Provider) recommendationsViewModelProvider);
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    private LoopaAnalyticsBuilder loopaAnalyticsBuilder() {
      return new LoopaAnalyticsBuilder(Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getLoopaAnalytics()), ApplicationModule_ProvideDeviceIdUtilsFactory.provideDeviceIdUtils(appComponent.applicationModule));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RecommendationsActivity recommendationsActivityArg) {
      // This provider is separate from the one in the search results fragment subcomponent.
      // Use-case instances are never shared between the two subcomponents.
      this.searchListingsUseCaseProvider = SearchListingsUseCase_Factory.create(appComponent.getListingsRepositoryProvider, appComponent.getShortListRepositoryProvider, appComponent.getCoroutineContextsProvider);
      this.recommendationsViewModelProvider = RecommendationsViewModel_Factory.create(searchListingsUseCaseProvider, appComponent.getViewedListingCacheProvider, appComponent.getCoroutineContextsProvider);
    }

    @Override
    public void inject(RecommendationsActivity arg0) {
      injectRecommendationsActivity(arg0);
    }

    private RecommendationsActivity injectRecommendationsActivity(RecommendationsActivity instance) {
      // Base GuruActivity members come first, then RecommendationsActivity's own view model
      // factory, analytics builder and analytics.
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      RecommendationsActivity_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
      RecommendationsActivity_MembersInjector.injectLoopaAnalyticsBuilder(instance, loopaAnalyticsBuilder());
      RecommendationsActivity_MembersInjector.injectAnalytics(instance, (Analytics) appComponent.provideAnalyticsProvider.get());
      return instance;
    }
  }

  /**
   * Bindings for FullScreenStoryActivity, with a single story view model.
   */
  private static final class FullScreenStoryActivitySubcomponentImpl
      implements ActivityContributorModule_ContributeListingStoryActivity.FullScreenStoryActivitySubcomponent {
    private final FullScreenStoryActivitySubcomponentImpl fullScreenStoryActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<StoryUseCase> storyUseCaseProvider;

    private Provider<StoryViewModel> storyViewModelProvider;

    private FullScreenStoryActivitySubcomponentImpl(DaggerAppComponent appComponent,
        FullScreenStoryActivity fullScreenStoryActivityArg) {
      this.appComponent = appComponent;
      initialize(fullScreenStoryActivityArg);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        mapOfClassOfAndProviderOfViewModel() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(StoryViewModel.class, (Provider) storyViewModelProvider);
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FullScreenStoryActivity fullScreenStoryActivityArg) {
      // The story use case depends only on the parent's story repository provider, so it must be
      // created before the view model provider that takes it.
      this.storyUseCaseProvider = StoryUseCase_Factory.create(appComponent.getStoryRepositoryProvider);
      this.storyViewModelProvider = StoryViewModel_Factory.create(storyUseCaseProvider, appComponent.getCoroutineContextsProvider);
    }

    @Override
    public void inject(FullScreenStoryActivity arg0) {
      injectFullScreenStoryActivity(arg0);
    }

    private FullScreenStoryActivity injectFullScreenStoryActivity(
        FullScreenStoryActivity instance) {
      // Same base-member sequence as the other GuruActivity subcomponents. FullScreenStoryActivity
      // adds only its view model factory afterwards.
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      FullScreenStoryActivity_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
      return instance;
    }
  }

  /**
   * This subcomponent, like the AskGuru one, binds nothing beyond the GuruActivity base members.
   */
  private static final class HiddenPropertyActivitySubcomponentImpl
      implements ActivityContributorModule_ContributeHiddenPropertyActivity.HiddenPropertyActivitySubcomponent {
    private final HiddenPropertyActivitySubcomponentImpl hiddenPropertyActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private HiddenPropertyActivitySubcomponentImpl(DaggerAppComponent appComponent,
        HiddenPropertyActivity hiddenPropertyActivityArg) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(HiddenPropertyActivity arg0) {
      injectHiddenPropertyActivity(arg0);
    }

    private HiddenPropertyActivity injectHiddenPropertyActivity(HiddenPropertyActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  private static final class AskGuruActivitySubcomponentImpl
      implements ActivityContributorModule_ContributeAskGuruActivity.AskGuruActivitySubcomponent {
    private final AskGuruActivitySubcomponentImpl askGuruActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private AskGuruActivitySubcomponentImpl(DaggerAppComponent appComponent, AskGuruActivity askGuruActivityArg) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(AskGuruActivity arg0) {
      injectAskGuruActivity(arg0);
    }

    private AskGuruActivity injectAskGuruActivity(AskGuruActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  private static final class FinanceActivitySubcomponentImpl
      implements ActivityContributorModule_ContributeFinanceActivity.FinanceActivitySubcomponent {
    private final FinanceActivitySubcomponentImpl financeActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private FinanceActivitySubcomponentImpl(DaggerAppComponent appComponent, FinanceActivity financeActivityArg) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(FinanceActivity arg0) {
      injectFinanceActivity(arg0);
    }

  }
}
