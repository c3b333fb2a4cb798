package com.dormefen.android.apps.di.components;

import androidx.lifecycle.ViewModel;
import com.dormefen.android.apps.base.BaseFragment_MembersInjector;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeBaseDeveloperProjectDetailsFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeFilterPageFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeHiddenPropertyListFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeHideListingReasonBottomSheetFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeLastViewedFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeMastheadFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeOverseasDetailsFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeRateListingReasonBottomSheetFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeTransactionFragment;
import com.dormefen.android.apps.feature.listing.RateListingReasonBottomSheetFragment;
import com.dormefen.android.apps.feature.listing.RateListingReasonBottomSheetFragment_MembersInjector;
import com.dormefen.android.apps.feature.propertytransactions.TransactionFragment;
import com.dormefen.android.apps.feature.propertytransactions.TransactionFragment_MembersInjector;
import com.dormefen.android.apps.feature.searchlistings.HideListingReasonBottomSheetFragment;
import com.dormefen.android.apps.feature.searchlistings.HideListingReasonBottomSheetFragment_MembersInjector;
import com.dormefen.android.apps.ui.dashboard.MastheadFragment;
import com.dormefen.android.apps.ui.dashboard.MastheadFragment_MembersInjector;
import com.dormefen.android.apps.ui.dashboard.RecentlyViewedFragment;
import com.dormefen.android.apps.ui.dashboard.RecentlyViewedFragment_MembersInjector;
import com.dormefen.android.apps.ui.hiddenproperty.HiddenPropertyListFragment;
import com.dormefen.android.apps.ui.hiddenproperty.HiddenPropertyListFragment_MembersInjector;
import com.dormefen.android.apps.ui.overseas.BaseDeveloperProjectDetailsFragment;
import com.dormefen.android.apps.ui.overseas.BaseDeveloperProjectDetailsFragment_MembersInjector;
import com.dormefen.android.apps.ui.overseas.OverseasDetailsFragment;
import com.dormefen.android.apps.util.ConsumerViewModelFactory;
import com.obrolio.android.analytics.RemoteConfigUtil;
import com.obrolio.android.apps.features.filter.FilterWidgetCreator;
import com.obrolio.android.apps.features.filter.FilterWidgetCreator_Factory;
import com.obrolio.android.apps.features.filter.factory.network.FilterNetworkSerializerFactory_Factory;
import com.obrolio.android.apps.features.filter.factory.serializer.FilterDataSerializerFactory_Factory;
import com.obrolio.android.apps.features.filter.factory.widget.FilterWidgetFactory;
import com.obrolio.android.apps.features.filter.factory.widget.FilterWidgetFactoryHelper_Factory;
import com.obrolio.android.apps.features.filter.factory.widget.FilterWidgetFactory_Factory;
import com.obrolio.android.apps.features.hiddenproperty.HiddenPropertyViewModel;
import com.obrolio.android.apps.features.hiddenproperty.HiddenPropertyViewModel_Factory;
import com.obrolio.android.apps.features.listingdetails.ListingDetailsUseCase;
import com.obrolio.android.apps.features.listingdetails.ListingDetailsUseCase_Factory;
import com.obrolio.android.apps.features.listingdetails.ListingDetailsViewModel;
import com.obrolio.android.apps.features.listingdetails.ListingDetailsViewModel_Factory;
import com.obrolio.android.apps.features.propertytransactions.PropertyTransactionViewModel;
import com.obrolio.android.apps.features.propertytransactions.PropertyTransactionViewModel_Factory;
import com.obrolio.android.apps.features.recentlyviewed.RecentlyViewedUseCase;
import com.obrolio.android.apps.features.recentlyviewed.RecentlyViewedUseCase_Factory;
import com.obrolio.android.apps.features.recentlyviewed.RecentlyViewedViewModel;
import com.obrolio.android.apps.features.recentlyviewed.RecentlyViewedViewModel_Factory;
import com.obrolio.android.apps.features.searchform.SearchFormUseCase;
import com.obrolio.android.apps.features.searchform.SearchFormViewModel;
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
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root implementation of AppComponent. The nested subcomponents below keep a reference to this
 * instance and read its provider fields, such as getCoroutineContextsProvider and
 * provideRemoteConfigUtilProvider, to build their own objects.
 */
public final class DaggerAppComponent implements AppComponent {
  private final DaggerAppComponent appComponent = this;

  /**
   * Per-fragment subcomponent for TransactionFragment. It builds its own
   * PropertyTransactionViewModel provider from the parent's coroutine-context and
   * transaction-repository providers.
   */
  private static final class TransactionFragmentSubcomponentImpl implements FragmentContributorModule_ContributeTransactionFragment.TransactionFragmentSubcomponent {
    private final TransactionFragmentSubcomponentImpl transactionFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<PropertyTransactionViewModel> propertyTransactionViewModelProvider;

    private TransactionFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        TransactionFragment transactionFragmentArg) {
      this.appComponent = appComponent;

      initialize(transactionFragmentArg);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final TransactionFragment transactionFragmentArg) {
      // The factory holds the parent's providers rather than their values. Repository and
      // coroutine contexts are resolved only when a view model is requested, and nothing here
      // caches the result.
      this.propertyTransactionViewModelProvider = PropertyTransactionViewModel_Factory.create(appComponent.getCoroutineContextsProvider, appComponent.getPropertyTransactionRepositoryProvider);
    }

    @Override
    public void inject(TransactionFragment transactionFragment) {
      injectTransactionFragment(transactionFragment);
    }

    private TransactionFragment injectTransactionFragment(TransactionFragment instance) {

      // A new ConsumerViewModelFactory is built on every inject call, so two injected fragments
      // never share one factory instance.
      TransactionFragment_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());

      return instance;
    }

    /**
     * Holds a single entry, keyed by PropertyTransactionViewModel. A request for any other view
     * model class finds no provider in this map.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The raw Provider cast is needed because Java generics are invariant:
      // Provider<PropertyTransactionViewModel> is not a Provider<ViewModel>. This is why
      // initialize carries @SuppressWarnings("unchecked").
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(PropertyTransactionViewModel.class, ((Provider) propertyTransactionViewModelProvider));
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }

  /**
   * Subcomponent with no view models of its own. Injection only sets the remote config utility.
   */
  private static final class BaseDeveloperProjectDetailsFragmentSubcomponentImpl implements FragmentContributorModule_ContributeBaseDeveloperProjectDetailsFragment.BaseDeveloperProjectDetailsFragmentSubcomponent {
    private final BaseDeveloperProjectDetailsFragmentSubcomponentImpl baseDeveloperProjectDetailsFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private BaseDeveloperProjectDetailsFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        BaseDeveloperProjectDetailsFragment baseDeveloperProjectDetailsFragmentArg) {
      this.appComponent = appComponent;

    }

    @Override
    public void inject(BaseDeveloperProjectDetailsFragment baseDeveloperProjectDetailsFragment) {
      injectBaseDeveloperProjectDetailsFragment(baseDeveloperProjectDetailsFragment);
    }

    private BaseDeveloperProjectDetailsFragment injectBaseDeveloperProjectDetailsFragment(
        BaseDeveloperProjectDetailsFragment instance) {
      // get() is called at injection time, so the fragment keeps whatever instance the parent
      // provider returns at that moment.
      BaseDeveloperProjectDetailsFragment_MembersInjector.injectRemoteConfigUtil(instance, appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  /**
   * Builds a ListingDetailsViewModel chain for the hide-listing sheet. It is the same chain
   * RateListingReasonBottomSheetFragmentSubcomponentImpl builds, but each subcomponent creates its
   * own providers.
   */
  private static final class HideListingReasonBottomSheetFragmentSubcomponentImpl implements FragmentContributorModule_ContributeHideListingReasonBottomSheetFragment.HideListingReasonBottomSheetFragmentSubcomponent {
    private final HideListingReasonBottomSheetFragmentSubcomponentImpl hideListingReasonBottomSheetFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<ListingDetailsUseCase> listingDetailsUseCaseProvider;

    private Provider<ListingDetailsViewModel> listingDetailsViewModelProvider;

    private HideListingReasonBottomSheetFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        HideListingReasonBottomSheetFragment hideListingReasonBottomSheetFragmentArg) {
      this.appComponent = appComponent;

      initialize(hideListingReasonBottomSheetFragmentArg);

    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final HideListingReasonBottomSheetFragment hideListingReasonBottomSheetFragmentArg) {
      // The use case provider must be assigned before the view model factory on the next line.
      // Swapping the two lines would pass a null provider into
      // ListingDetailsViewModel_Factory.create.
      this.listingDetailsUseCaseProvider = ListingDetailsUseCase_Factory.create(appComponent.getListingsRepositoryProvider, appComponent.getShortListRepositoryProvider);
      this.listingDetailsViewModelProvider = ListingDetailsViewModel_Factory.create(listingDetailsUseCaseProvider, appComponent.getCoroutineContextsProvider);
    }

    @Override
    public void inject(HideListingReasonBottomSheetFragment hideListingReasonBottomSheetFragment) {
      injectHideListingReasonBottomSheetFragment(hideListingReasonBottomSheetFragment);
    }

    private HideListingReasonBottomSheetFragment injectHideListingReasonBottomSheetFragment(
        HideListingReasonBottomSheetFragment instance) {

      HideListingReasonBottomSheetFragment_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());

      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(ListingDetailsViewModel.class, ((Provider) listingDetailsViewModelProvider));
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }

  /**
   * Subcomponent for HiddenPropertyListFragment, exposing only HiddenPropertyViewModel.
   */
  private static final class HiddenPropertyListFragmentSubcomponentImpl implements FragmentContributorModule_ContributeHiddenPropertyListFragment.HiddenPropertyListFragmentSubcomponent {
    private final HiddenPropertyListFragmentSubcomponentImpl hiddenPropertyListFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<SearchListingsUseCase> searchListingsUseCaseProvider;

    private Provider<HiddenPropertyViewModel> hiddenPropertyViewModelProvider;

    private HiddenPropertyListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        HiddenPropertyListFragment hiddenPropertyListFragmentArg) {
      this.appComponent = appComponent;

      initialize(hiddenPropertyListFragmentArg);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final HiddenPropertyListFragment hiddenPropertyListFragmentArg) {
      // Must come before the next line, which takes this provider as its first argument.
      this.searchListingsUseCaseProvider = SearchListingsUseCase_Factory.create(appComponent.getListingsRepositoryProvider, appComponent.getShortListRepositoryProvider, appComponent.getCoroutineContextsProvider);
      this.hiddenPropertyViewModelProvider = HiddenPropertyViewModel_Factory.create(searchListingsUseCaseProvider, appComponent.getCoroutineContextsProvider);
    }

    @Override
    public void inject(HiddenPropertyListFragment hiddenPropertyListFragment) {
      injectHiddenPropertyListFragment(hiddenPropertyListFragment);
    }

    private HiddenPropertyListFragment injectHiddenPropertyListFragment(
        HiddenPropertyListFragment instance) {

      HiddenPropertyListFragment_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());

      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(HiddenPropertyViewModel.class, ((Provider) hiddenPropertyViewModelProvider));
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }

  private static final class MoreFilterTabFragmentSubcomponentImpl implements FragmentContributorModule_ContributeFilterPageFragment.MoreFilterTabFragmentSubcomponent {
    private final MoreFilterTabFragmentSubcomponentImpl moreFilterTabFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<SearchListingsUseCase> searchListingsUseCaseProvider;

    private Provider<SearchResultsListViewModel> searchResultsListViewModelProvider;

    private Provider<SearchResultMapViewModel> searchResultMapViewModelProvider;

    private Provider<SearchFormUseCase> searchFormUseCaseProvider;

    private Provider<SearchFormViewModel> searchFormViewModelProvider;

    private Provider<FilterWidgetCreator> filterWidgetCreatorProvider;

    private Provider<FilterWidgetFactory> filterWidgetFactoryProvider;

    private Provider<SearchFiltersUseCase> searchFiltersUseCaseProvider;

    private Provider<SearchFiltersViewModel> searchFiltersViewModelProvider;

    private Provider<AppliedFilterViewModel> appliedFilterViewModelProvider;
  }

  /**
   * Subcomponent for RecentlyViewedFragment. It injects one inherited member plus its own view
   * model factory.
   */
  private static final class RecentlyViewedFragmentSubcomponentImpl implements FragmentContributorModule_ContributeLastViewedFragment.RecentlyViewedFragmentSubcomponent {
    private final RecentlyViewedFragmentSubcomponentImpl recentlyViewedFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<RecentlyViewedUseCase> recentlyViewedUseCaseProvider;

    private Provider<RecentlyViewedViewModel> recentlyViewedViewModelProvider;

    private RecentlyViewedFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        RecentlyViewedFragment recentlyViewedFragmentArg) {
      this.appComponent = appComponent;

      initialize(recentlyViewedFragmentArg);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final RecentlyViewedFragment recentlyViewedFragmentArg) {
      // Must be assigned before recentlyViewedViewModelProvider, which is built from it on the
      // next line.
      this.recentlyViewedUseCaseProvider = RecentlyViewedUseCase_Factory.create(appComponent.getListingsRepositoryProvider);
      this.recentlyViewedViewModelProvider = RecentlyViewedViewModel_Factory.create(recentlyViewedUseCaseProvider, appComponent.getViewedListingCacheProvider, appComponent.getCoroutineContextsProvider);
    }

    @Override
    public void inject(RecentlyViewedFragment recentlyViewedFragment) {
      injectRecentlyViewedFragment(recentlyViewedFragment);
    }

    private RecentlyViewedFragment injectRecentlyViewedFragment(RecentlyViewedFragment instance) {
      // The inherited BaseFragment member is set first, then the fragment's own member, following
      // superclass-before-subclass order.
      BaseFragment_MembersInjector.injectRemoteConfigUtil(instance, appComponent.provideRemoteConfigUtilProvider.get());
      RecentlyViewedFragment_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());

      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(RecentlyViewedViewModel.class, ((Provider) recentlyViewedViewModelProvider));
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }

  /**
   * Subcomponent for the rate-listing sheet. Its view model chain mirrors the hide-listing
   * subcomponent.
   */
  private static final class RateListingReasonBottomSheetFragmentSubcomponentImpl implements FragmentContributorModule_ContributeRateListingReasonBottomSheetFragment.RateListingReasonBottomSheetFragmentSubcomponent {
    private final RateListingReasonBottomSheetFragmentSubcomponentImpl rateListingReasonBottomSheetFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<ListingDetailsUseCase> listingDetailsUseCaseProvider;

    private Provider<ListingDetailsViewModel> listingDetailsViewModelProvider;

    private RateListingReasonBottomSheetFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        RateListingReasonBottomSheetFragment rateListingReasonBottomSheetFragmentArg) {
      this.appComponent = appComponent;

      initialize(rateListingReasonBottomSheetFragmentArg);

    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final RateListingReasonBottomSheetFragment rateListingReasonBottomSheetFragmentArg) {
      // Assigned before listingDetailsViewModelProvider, which reads this field.
      this.listingDetailsUseCaseProvider = ListingDetailsUseCase_Factory.create(appComponent.getListingsRepositoryProvider, appComponent.getShortListRepositoryProvider);
      this.listingDetailsViewModelProvider = ListingDetailsViewModel_Factory.create(listingDetailsUseCaseProvider, appComponent.getCoroutineContextsProvider);
    }

    @Override
    public void inject(
        RateListingReasonBottomSheetFragment rateListingReasonBottomSheetFragment) {
      injectRateListingReasonBottomSheetFragment(rateListingReasonBottomSheetFragment);
    }

    private RateListingReasonBottomSheetFragment injectRateListingReasonBottomSheetFragment(
        RateListingReasonBottomSheetFragment instance) {

      // The view model factory is injected before the remote config utility. Neither injector call
      // reads the other's field, so this order is not required by the shown code.
      RateListingReasonBottomSheetFragment_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
      RateListingReasonBottomSheetFragment_MembersInjector.injectRemoteConfigUtil(instance, appComponent.provideRemoteConfigUtilProvider.get());

      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(ListingDetailsViewModel.class, ((Provider) listingDetailsViewModelProvider));
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }

  /**
   * Subcomponent for OverseasDetailsFragment. It needs no view models.
   */
  private static final class OverseasDetailsFragmentSubcomponentImpl implements FragmentContributorModule_ContributeOverseasDetailsFragment.OverseasDetailsFragmentSubcomponent {
    private final OverseasDetailsFragmentSubcomponentImpl overseasDetailsFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private OverseasDetailsFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        OverseasDetailsFragment overseasDetailsFragmentArg) {
      this.appComponent = appComponent;

    }

    @Override
    public void inject(OverseasDetailsFragment overseasDetailsFragment) {
      injectOverseasDetailsFragment(overseasDetailsFragment);
    }

    private OverseasDetailsFragment injectOverseasDetailsFragment(OverseasDetailsFragment instance) {
      // Uses the BaseDeveloperProjectDetailsFragment injector, so the field set here is one
      // OverseasDetailsFragment inherits from that class.
      BaseDeveloperProjectDetailsFragment_MembersInjector.injectRemoteConfigUtil(instance, appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  /**
   * The only subcomponent shown that serves several view models: list, map, search filters and
   * applied filters. All four share one ConsumerViewModelFactory per injection.
   */
  private static final class MastheadFragmentSubcomponentImpl implements FragmentContributorModule_ContributeMastheadFragment.MastheadFragmentSubcomponent {
    private final MastheadFragmentSubcomponentImpl mastheadFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<SearchListingsUseCase> searchListingsUseCaseProvider;

    private Provider<SearchResultsListViewModel> searchResultsListViewModelProvider;

    private Provider<SearchResultMapViewModel> searchResultMapViewModelProvider;

    private Provider<FilterWidgetCreator> filterWidgetCreatorProvider;

    private Provider<FilterWidgetFactory> filterWidgetFactoryProvider;

    private Provider<SearchFiltersUseCase> searchFiltersUseCaseProvider;

    private Provider<SearchFiltersViewModel> searchFiltersViewModelProvider;

    private Provider<AppliedFilterViewModel> appliedFilterViewModelProvider;

    private MastheadFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        MastheadFragment mastheadFragmentArg) {
      this.appComponent = appComponent;

      initialize(mastheadFragmentArg);

    }

    /**
     * The assignment order follows the dependencies. searchListingsUseCaseProvider feeds both the
     * list and the map view models. filterWidgetFactoryProvider must be set before
     * filterWidgetCreatorProvider. That creator feeds searchFiltersUseCaseProvider, which in turn
     * feeds searchFiltersViewModelProvider. Moving a line above the line that assigns its input
     * would capture a null field.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MastheadFragment mastheadFragmentArg) {
      // One provider object is shared by the list and map view model factories. It is not wrapped
      // in any caching provider here, so each get() can still yield a separate use case.
      this.searchListingsUseCaseProvider = SearchListingsUseCase_Factory.create(appComponent.getListingsRepositoryProvider, appComponent.getShortListRepositoryProvider, appComponent.getCoroutineContextsProvider);
      this.searchResultsListViewModelProvider = SearchResultsListViewModel_Factory.create(searchListingsUseCaseProvider, appComponent.getViewedListingCacheProvider, appComponent.getCoroutineContextsProvider, appComponent.getFeedbackReviewDatabaseProvider);
      this.searchResultMapViewModelProvider = SearchResultMapViewModel_Factory.create(searchListingsUseCaseProvider, appComponent.getCoroutineContextsProvider);
      // The two serializer factories take no arguments, so this widget factory depends on nothing
      // from the parent component.
      this.filterWidgetFactoryProvider = FilterWidgetFactory_Factory.create(FilterNetworkSerializerFactory_Factory.create(), FilterDataSerializerFactory_Factory.create());
      // Combines the parent's filter repository with a helper that has no dependencies and the
      // widget factory assigned just above.
      this.filterWidgetCreatorProvider = FilterWidgetCreator_Factory.create(appComponent.getFilterRepositoryProvider, FilterWidgetFactoryHelper_Factory.create(), filterWidgetFactoryProvider);
      this.searchFiltersUseCaseProvider = SearchFiltersUseCase_Factory.create(filterWidgetCreatorProvider);
      this.searchFiltersViewModelProvider = SearchFiltersViewModel_Factory.create(searchFiltersUseCaseProvider, appComponent.getCoroutineContextsProvider);
      // Applied filters need only the coroutine contexts, with no use case behind them.
      this.appliedFilterViewModelProvider = AppliedFilterViewModel_Factory.create(appComponent.getCoroutineContextsProvider);
    }

    @Override
    public void inject(MastheadFragment mastheadFragment) {
      injectMastheadFragment(mastheadFragment);
    }

    private MastheadFragment injectMastheadFragment(MastheadFragment instance) {
      MastheadFragment_MembersInjector.injectRemoteConfigUtil(instance, appComponent.provideRemoteConfigUtilProvider.get());
      MastheadFragment_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());

      return instance;
    }

    /**
     * Maps each of the four view model classes to its provider. Adding a view model to this
     * fragment means adding a put here and a matching field and assignment in initialize.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The 4 passed to newMapBuilder is the expected number of entries and matches the four put
      // calls. Keep it in step when entries are added or removed.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(4).put(SearchResultsListViewModel.class, ((Provider) searchResultsListViewModelProvider)).put(SearchResultMapViewModel.class, ((Provider) searchResultMapViewModelProvider)).put(SearchFiltersViewModel.class, ((Provider) searchFiltersViewModelProvider)).put(AppliedFilterViewModel.class, ((Provider) appliedFilterViewModelProvider)).build();
    }

    /**
     * Built fresh on each call from a newly assembled map. The providers inside are the fields set
     * once in initialize.
     */
    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }
}
