package com.dormefen.android.apps.di.components;

import androidx.lifecycle.ViewModel;
import com.dormefen.android.apps.analytics.LoopaAnalyticsBuilder;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeCommercialSearchResultsActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeNewProjectsListActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeNewsActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeOverseasDetailsActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeOverseasFilterActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeOverseasPropertyListActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributePopUpActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeProjectFilterActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributePropertyPoiMapActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeSearchResultsActivity;
import com.dormefen.android.apps.di.modules.ApplicationModule_ProvideDeviceIdUtilsFactory;
import com.dormefen.android.apps.feature.searchlistings.CommercialSearchResultsActivity;
import com.dormefen.android.apps.feature.searchlistings.QuickFilterFactory;
import com.dormefen.android.apps.feature.searchlistings.SearchResultsActivity;
import com.dormefen.android.apps.feature.searchlistings.SearchResultsActivity_MembersInjector;
import com.dormefen.android.apps.ui.GuruActivity_MembersInjector;
import com.dormefen.android.apps.ui.PopUpActivity;
import com.dormefen.android.apps.ui.map.PropertyPoiMapActivity;
import com.dormefen.android.apps.ui.newprojects.NewProjectsListActivity;
import com.dormefen.android.apps.ui.news.NewsActivity;
import com.dormefen.android.apps.ui.overseas.OverseasDetailsActivity;
import com.dormefen.android.apps.ui.overseas.OverseasFilterActivity;
import com.dormefen.android.apps.ui.overseas.OverseasPropertyListActivity;
import com.dormefen.android.apps.ui.overseas.ProjectFilterActivity;
import com.dormefen.android.apps.util.ConsumerViewModelFactory;
import com.obrolio.android.analytics.RemoteConfigUtil;
import com.obrolio.android.apps.features.filter.FilterWidgetCreator;
import com.obrolio.android.apps.features.filter.FilterWidgetCreator_Factory;
import com.obrolio.android.apps.features.filter.factory.network.FilterNetworkSerializerFactory_Factory;
import com.obrolio.android.apps.features.filter.factory.serializer.FilterDataSerializerFactory_Factory;
import com.obrolio.android.apps.features.filter.factory.widget.FilterWidgetFactory;
import com.obrolio.android.apps.features.filter.factory.widget.FilterWidgetFactoryHelper_Factory;
import com.obrolio.android.apps.features.filter.factory.widget.FilterWidgetFactory_Factory;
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
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. Each nested class serves exactly one activity type and holds this instance so
 * every activity draws repository, session and config providers from the same shared graph.
 */
public final class DaggerAppComponent implements AppComponent {
	private final DaggerAppComponent appComponent = this;

	/**
	 * Serves PropertyPoiMapActivity with the three base-activity members.
	 */
	private static final class PropertyPoiMapActivitySubcomponentImpl implements ActivityContributorModule_ContributePropertyPoiMapActivity.PropertyPoiMapActivitySubcomponent {
		private final DaggerAppComponent appComponent;

		private PropertyPoiMapActivity injectPropertyPoiMapActivity(PropertyPoiMapActivity instance) {
			// The dispatching injector is obtained from the app component on every injection, so
			// activities and their children resolve injectors through the same root.
			GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
			// checkNotNullFromComponent throws NullPointerException if the core component returns
			// null for the session handler, so a missing session handler stops injection here
			// instead of leaving the activity with a null field.
			GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
			// The cast narrows what the shared provider returns to the type the setter expects. A
			// provider bound to another type would fail with ClassCastException at injection time,
			// not at startup.
			GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
			return instance;
		}
	}

	/**
	 * Serves ProjectFilterActivity. Only the three base-activity members are injected, and the
	 * activity passed to the constructor is not kept.
	 */
	private static final class ProjectFilterActivitySubcomponentImpl implements ActivityContributorModule_ContributeProjectFilterActivity.ProjectFilterActivitySubcomponent {
		private final ProjectFilterActivitySubcomponentImpl projectFilterActivitySubcomponentImpl = this;

		private final DaggerAppComponent appComponent;

		private ProjectFilterActivitySubcomponentImpl(DaggerAppComponent appComponent,
				ProjectFilterActivity activity) {
			this.appComponent = appComponent;


		}

		@Override
		public void inject(ProjectFilterActivity activity) {
			injectProjectFilterActivity(activity);
		}

		/**
		 * Each call fetches the session handler and remote config again from the app component.
		 * Injecting the same activity twice overwrites its fields with whatever those sources
		 * return at that moment.
		 */
		private ProjectFilterActivity injectProjectFilterActivity(ProjectFilterActivity instance) {
			GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
			GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
			GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
			return instance;
		}
	}

	/**
	 * Serves PopUpActivity with the three base-activity members only.
	 */
	private static final class PopUpActivitySubcomponentImpl implements ActivityContributorModule_ContributePopUpActivity.PopUpActivitySubcomponent {
		private final PopUpActivitySubcomponentImpl popUpActivitySubcomponentImpl = this;

		private final DaggerAppComponent appComponent;

		private PopUpActivitySubcomponentImpl(DaggerAppComponent appComponent, PopUpActivity activity) {
			this.appComponent = appComponent;


		}

		@Override
		public void inject(PopUpActivity activity) {
			injectPopUpActivity(activity);
		}

		private PopUpActivity injectPopUpActivity(PopUpActivity instance) {
			GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
			GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
			GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
			return instance;
		}
	}

	/**
	 * Serves OverseasPropertyListActivity with the three base-activity members only.
	 */
	private static final class OverseasPropertyListActivitySubcomponentImpl implements ActivityContributorModule_ContributeOverseasPropertyListActivity.OverseasPropertyListActivitySubcomponent {
		private final OverseasPropertyListActivitySubcomponentImpl overseasPropertyListActivitySubcomponentImpl = this;

		private final DaggerAppComponent appComponent;

		private OverseasPropertyListActivitySubcomponentImpl(DaggerAppComponent appComponent,
				OverseasPropertyListActivity activity) {
			this.appComponent = appComponent;


		}

		@Override
		public void inject(OverseasPropertyListActivity activity) {
			injectOverseasPropertyListActivity(activity);
		}

		private OverseasPropertyListActivity injectOverseasPropertyListActivity(OverseasPropertyListActivity instance) {
			GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
			GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
			GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
			return instance;
		}
	}

	/**
	 * Serves OverseasFilterActivity with the three base-activity members only.
	 */
	private static final class OverseasFilterActivitySubcomponentImpl implements ActivityContributorModule_ContributeOverseasFilterActivity.OverseasFilterActivitySubcomponent {
		private final OverseasFilterActivitySubcomponentImpl overseasFilterActivitySubcomponentImpl = this;

		private final DaggerAppComponent appComponent;

		private OverseasFilterActivitySubcomponentImpl(DaggerAppComponent appComponent,
				OverseasFilterActivity activity) {
			this.appComponent = appComponent;


		}

		@Override
		public void inject(OverseasFilterActivity activity) {
			injectOverseasFilterActivity(activity);
		}

		private OverseasFilterActivity injectOverseasFilterActivity(OverseasFilterActivity instance) {
			GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
			GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
			GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
			return instance;
		}
	}

	/**
	 * Serves OverseasDetailsActivity with the three base-activity members only.
	 */
	private static final class OverseasDetailsActivitySubcomponentImpl implements ActivityContributorModule_ContributeOverseasDetailsActivity.OverseasDetailsActivitySubcomponent {
		private final OverseasDetailsActivitySubcomponentImpl overseasDetailsActivitySubcomponentImpl = this;

		private final DaggerAppComponent appComponent;

		private OverseasDetailsActivitySubcomponentImpl(DaggerAppComponent appComponent,
				OverseasDetailsActivity activity) {
			this.appComponent = appComponent;


		}

		@Override
		public void inject(OverseasDetailsActivity activity) {
			injectOverseasDetailsActivity(activity);
		}

		private OverseasDetailsActivity injectOverseasDetailsActivity(OverseasDetailsActivity instance) {
			GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
			GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
			GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
			return instance;
		}
	}

	/**
	 * Serves NewsActivity with the three base-activity members only.
	 */
	private static final class NewsActivitySubcomponentImpl implements ActivityContributorModule_ContributeNewsActivity.NewsActivitySubcomponent {
		private final NewsActivitySubcomponentImpl newsActivitySubcomponentImpl = this;

		private final DaggerAppComponent appComponent;

		private NewsActivitySubcomponentImpl(DaggerAppComponent appComponent, NewsActivity activity) {
			this.appComponent = appComponent;


		}

		@Override
		public void inject(NewsActivity activity) {
			injectNewsActivity(activity);
		}

		private NewsActivity injectNewsActivity(NewsActivity instance) {
			GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
			GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
			GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
			return instance;
		}
	}

	/**
	 * Serves CommercialSearchResultsActivity. It injects the base-activity members plus the
	 * search-results members, and owns the providers for the four search view models and the
	 * filter widget chain.
	 */
	private static final class CommercialSearchResultsActivitySubcomponentImpl implements ActivityContributorModule_ContributeCommercialSearchResultsActivity.CommercialSearchResultsActivitySubcomponent {
		private final CommercialSearchResultsActivitySubcomponentImpl commercialSearchResultsActivitySubcomponentImpl = this;

		private final DaggerAppComponent appComponent;

		private Provider<SearchResultsListViewModel> searchResultsListViewModelProvider;

		private Provider<SearchListingsUseCase> searchListingsUseCaseProvider;

		private Provider<SearchResultMapViewModel> searchResultMapViewModelProvider;

		private Provider<SearchFiltersViewModel> searchFiltersViewModelProvider;

		private Provider<AppliedFilterViewModel> appliedFilterViewModelProvider;

		private Provider<SearchFiltersUseCase> searchFiltersUseCaseProvider;

		private Provider<FilterWidgetCreator> filterWidgetCreatorProvider;

		private Provider<FilterWidgetFactory> filterWidgetFactoryProvider;

		private CommercialSearchResultsActivitySubcomponentImpl(DaggerAppComponent appComponent,
				CommercialSearchResultsActivity activity) {
			this.appComponent = appComponent;

			// initialize runs in the constructor so all providers are assigned before inject can
			// build the view model map; the map would otherwise capture null providers.
			initialize(activity);

		}

		private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
				) {
			// Keys must be the exact classes the activity asks the factory for. Asking for a
			// ViewModel class that is not among these four finds no entry here. The raw Provider
			// casts are needed because Provider<SearchResultsListViewModel> is not a
			// Provider<ViewModel> under Java's invariant generics. The 4 passed to newMapBuilder
			// matches the four puts.
			return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(4).put(SearchResultsListViewModel.class, ((Provider) searchResultsListViewModelProvider)).put(SearchResultMapViewModel.class, ((Provider) searchResultMapViewModelProvider)).put(SearchFiltersViewModel.class, ((Provider) searchFiltersViewModelProvider)).put(AppliedFilterViewModel.class, ((Provider) appliedFilterViewModelProvider)).build();
		}

		private ConsumerViewModelFactory consumerViewModelFactory() {
			// A new factory and map are built on every call, so each injection gets its own
			// factory. The providers inside it are the ones this subcomponent created once in
			// initialize.
			return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
		}

		@SuppressWarnings("unchecked")
		private void initialize(final CommercialSearchResultsActivity activity) {
			// Assignment order matters. Each provider passed as an argument must already be set
			// when the next create call runs, or the dependent factory holds null and fails only
			// when a view model is first requested. Here the listings use case comes before the
			// list and map view models, and the widget factory before the widget creator, which
			// comes before the filters use case and then the filters view model.
			this.searchListingsUseCaseProvider = SearchListingsUseCase_Factory.create(appComponent.getListingsRepositoryProvider, appComponent.getShortListRepositoryProvider, appComponent.getCoroutineContextsProvider);
			this.searchResultsListViewModelProvider = SearchResultsListViewModel_Factory.create(searchListingsUseCaseProvider, appComponent.getViewedListingCacheProvider, appComponent.getCoroutineContextsProvider, appComponent.getFeedbackReviewDatabaseProvider);
			this.searchResultMapViewModelProvider = SearchResultMapViewModel_Factory.create(searchListingsUseCaseProvider, appComponent.getCoroutineContextsProvider);
			// The two serializer factories take no dependencies, so their providers are created
			// with no arguments. This subcomponent builds its own filter chain and does not share
			// it with other activity subcomponents.
			this.filterWidgetFactoryProvider = FilterWidgetFactory_Factory.create(FilterNetworkSerializerFactory_Factory.create(), FilterDataSerializerFactory_Factory.create());
			// The filter repository comes from the app component, so its provider is shared across
			// subcomponents. The helper and widget factory providers belong to this subcomponent
			// only.
			this.filterWidgetCreatorProvider = FilterWidgetCreator_Factory.create(appComponent.getFilterRepositoryProvider, FilterWidgetFactoryHelper_Factory.create(), filterWidgetFactoryProvider);
			this.searchFiltersUseCaseProvider = SearchFiltersUseCase_Factory.create(filterWidgetCreatorProvider);
			this.searchFiltersViewModelProvider = SearchFiltersViewModel_Factory.create(searchFiltersUseCaseProvider, appComponent.getCoroutineContextsProvider);
			// AppliedFilterViewModel depends only on coroutine contexts, so nothing else in this
			// chain must be set before it.
			this.appliedFilterViewModelProvider = AppliedFilterViewModel_Factory.create(appComponent.getCoroutineContextsProvider);
		}

		@Override
		public void inject(CommercialSearchResultsActivity activity) {
			injectCommercialSearchResultsActivity(activity);
		}

		private CommercialSearchResultsActivity injectCommercialSearchResultsActivity(CommercialSearchResultsActivity instance) {
			GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
			GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
			GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
			// QuickFilterFactory is created with new on each injection and is never shared between
			// activity instances.
			SearchResultsActivity_MembersInjector.injectQuickFilterFactory(instance, new QuickFilterFactory());
			// Base-activity members are injected first, then the search-results members. The view
			// model factory handed over here draws on providers owned by this subcomponent.
			SearchResultsActivity_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
			return instance;
		}
	}

	/**
	 * Serves SearchResultsActivity. It wires the same view model graph as the commercial search
	 * subcomponent but keeps its own separate provider instances.
	 */
	private static final class SearchResultsActivitySubcomponentImpl implements ActivityContributorModule_ContributeSearchResultsActivity.SearchResultsActivitySubcomponent {
		private final SearchResultsActivitySubcomponentImpl searchResultsActivitySubcomponentImpl = this;

		private final DaggerAppComponent appComponent;

		private Provider<SearchResultsListViewModel> searchResultsListViewModelProvider;

		private Provider<SearchListingsUseCase> searchListingsUseCaseProvider;

		private Provider<SearchResultMapViewModel> searchResultMapViewModelProvider;

		private Provider<SearchFiltersViewModel> searchFiltersViewModelProvider;

		private Provider<AppliedFilterViewModel> appliedFilterViewModelProvider;

		private Provider<SearchFiltersUseCase> searchFiltersUseCaseProvider;

		private Provider<FilterWidgetCreator> filterWidgetCreatorProvider;

		private Provider<FilterWidgetFactory> filterWidgetFactoryProvider;

		private SearchResultsActivitySubcomponentImpl(DaggerAppComponent appComponent,
				SearchResultsActivity activity) {
			this.appComponent = appComponent;

			initialize(activity);

		}

		private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
				) {
			// The same four ViewModel classes as in the commercial search map. A class missing
			// here cannot be obtained through this activity's factory.
			return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(4).put(SearchResultsListViewModel.class, ((Provider) searchResultsListViewModelProvider)).put(SearchResultMapViewModel.class, ((Provider) searchResultMapViewModelProvider)).put(SearchFiltersViewModel.class, ((Provider) searchFiltersViewModelProvider)).put(AppliedFilterViewModel.class, ((Provider) appliedFilterViewModelProvider)).build();
		}

		private ConsumerViewModelFactory consumerViewModelFactory() {
			return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
		}

		@SuppressWarnings("unchecked")
		private void initialize(final SearchResultsActivity activity) {
			// Same ordering rule as the commercial search initialize: providers used as arguments
			// must be assigned before the create calls that take them.
			this.searchListingsUseCaseProvider = SearchListingsUseCase_Factory.create(appComponent.getListingsRepositoryProvider, appComponent.getShortListRepositoryProvider, appComponent.getCoroutineContextsProvider);
			this.searchResultsListViewModelProvider = SearchResultsListViewModel_Factory.create(searchListingsUseCaseProvider, appComponent.getViewedListingCacheProvider, appComponent.getCoroutineContextsProvider, appComponent.getFeedbackReviewDatabaseProvider);
			this.searchResultMapViewModelProvider = SearchResultMapViewModel_Factory.create(searchListingsUseCaseProvider, appComponent.getCoroutineContextsProvider);
			this.filterWidgetFactoryProvider = FilterWidgetFactory_Factory.create(FilterNetworkSerializerFactory_Factory.create(), FilterDataSerializerFactory_Factory.create());
			this.filterWidgetCreatorProvider = FilterWidgetCreator_Factory.create(appComponent.getFilterRepositoryProvider, FilterWidgetFactoryHelper_Factory.create(), filterWidgetFactoryProvider);
			this.searchFiltersUseCaseProvider = SearchFiltersUseCase_Factory.create(filterWidgetCreatorProvider);
			this.searchFiltersViewModelProvider = SearchFiltersViewModel_Factory.create(searchFiltersUseCaseProvider, appComponent.getCoroutineContextsProvider);
			this.appliedFilterViewModelProvider = AppliedFilterViewModel_Factory.create(appComponent.getCoroutineContextsProvider);
		}

		@Override
		public void inject(SearchResultsActivity activity) {
			injectSearchResultsActivity(activity);
		}

		private SearchResultsActivity injectSearchResultsActivity(SearchResultsActivity instance) {
			GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
			GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
			GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
			// A new QuickFilterFactory on each injection, and a view model factory backed by this
			// subcomponent's providers.
			SearchResultsActivity_MembersInjector.injectQuickFilterFactory(instance, new QuickFilterFactory());
			SearchResultsActivity_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
			return instance;
		}
	}

	private static final class NewProjectsListActivitySubcomponentImpl implements ActivityContributorModule_ContributeNewProjectsListActivity.NewProjectsListActivitySubcomponent {
		private final NewProjectsListActivitySubcomponentImpl newProjectsListActivitySubcomponentImpl = this;

		private final DaggerAppComponent appComponent;

		private NewProjectsListActivitySubcomponentImpl(DaggerAppComponent appComponent,
				NewProjectsListActivity activity) {
			this.appComponent = appComponent;


		}

		private LoopaAnalyticsBuilder loopaAnalyticsBuilder() {
			return new LoopaAnalyticsBuilder(
			Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getLoopaAnalytics()), ApplicationModule_ProvideDeviceIdUtilsFactory.provideDeviceIdUtils(appComponent.applicationModule));
		}

		@Override
		public void inject(NewProjectsListActivity activity) {
			injectNewProjectsListActivity(activity);
		}
	}
}
