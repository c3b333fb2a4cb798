/*
 * Wires the app's core object graph with Dagger. The nested Builder collects six required values,
 * and build() checks them and calls the private constructor. The constructor stores those values
 * and runs initialize, which chains Provider objects from the NetworkModule, PersistenceModule,
 * LoopaModule, CoreModule and RepositoryModule factories. Shared resources sit behind DoubleCheck
 * providers, so each is created on its first get() and reused for the life of this component;
 * these include the API clients, databases, caches, Gson, the HTTP cache and the session handler.
 * Repositories and data sources are instead assembled by private methods on every getter call, and
 * those methods pass the shared singletons in as constructor arguments.
 */
package com.obrolio.android.core.di.components;

import android.accounts.AccountManager;
import android.app.Application;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.obrolio.android.core.AccountHandler;
import com.obrolio.android.core.AccountHandler_Factory;
import com.obrolio.android.core.SessionHandler;
import com.obrolio.android.core.coroutines.CoroutineContexts;
import com.obrolio.android.core.data.agents.AgentDataSource;
import com.obrolio.android.core.data.agents.AgentRepository;
import com.obrolio.android.core.data.agents.remote.AgentRemoteDataSource;
import com.obrolio.android.core.data.alert.AlertDataSource;
import com.obrolio.android.core.data.alert.AlertRepository;
import com.obrolio.android.core.data.alert.remote.AlertRemoteDataSource;
import com.obrolio.android.core.data.authorisation.AuthorisationDataSource;
import com.obrolio.android.core.data.authorisation.AuthorisationRepository;
import com.obrolio.android.core.data.authorisation.AuthorisationRepository_Factory;
import com.obrolio.android.core.data.authorisation.local.AuthorisationLocalDataSource;
import com.obrolio.android.core.data.authorisation.local.AuthorisationLocalDataSource_Factory;
import com.obrolio.android.core.data.authorisation.remote.AuthorisationRemoteDataSource;
import com.obrolio.android.core.data.authorisation.remote.AuthorisationRemoteDataSource_Factory;
import com.obrolio.android.core.data.commute.CommuteDataSource;
import com.obrolio.android.core.data.commute.CommuteRepository;
import com.obrolio.android.core.data.commute.local.CommuteLocalDataSource;
import com.obrolio.android.core.data.commute.remote.CommuteRemoteDataSource;
import com.obrolio.android.core.data.deeplink.DeeplinkDataSource;
import com.obrolio.android.core.data.deeplink.DeeplinkRepository;
import com.obrolio.android.core.data.deeplink.remote.DeeplinkRemoteDataSource;
import com.obrolio.android.core.data.filter.FilterCache;
import com.obrolio.android.core.data.filter.FilterRepository;
import com.obrolio.android.core.data.filter.IFilterDataSource;
import com.obrolio.android.core.data.filter.config.FilterConfigRepository;
import com.obrolio.android.core.data.filter.config.remote.FilterConfigRemoteDataSource;
import com.obrolio.android.core.data.filter.data.FilterReferenceDataRepository;
import com.obrolio.android.core.data.filter.data.remote.FilterReferenceDataRemoteDataSource;
import com.obrolio.android.core.data.listings.ListingsDataSource;
import com.obrolio.android.core.data.listings.ListingsRepository;
import com.obrolio.android.core.data.listings.remote.ListingsRemoteDataSource;
import com.obrolio.android.core.data.malaysiageo.MalaysiaGeoCache;
import com.obrolio.android.core.data.malaysiageo.MalaysiaGeoDatasource;
import com.obrolio.android.core.data.malaysiageo.MalaysiaGeoRepository;
import com.obrolio.android.core.data.malaysiageo.remote.MalaysiaGeoRemoteDatasource;
import com.obrolio.android.core.data.mrt.MrtDataSource;
import com.obrolio.android.core.data.mrt.MrtRepository;
import com.obrolio.android.core.data.mrt.remote.MrtRemoteDataSource;
import com.obrolio.android.core.data.propertytransactions.PropertyTransactionDataSource;
import com.obrolio.android.core.data.propertytransactions.PropertyTransactionRepository;
import com.obrolio.android.core.data.propertytransactions.remote.PropertyTransactionRemoteDataSource;
import com.obrolio.android.core.data.reference.ReferenceDataRepository;
import com.obrolio.android.core.data.reference.ReferenceDataSource;
import com.obrolio.android.core.data.reference.remote.ReferenceRemoteDataSource;
import com.obrolio.android.core.data.register.RegisterDataSource;
import com.obrolio.android.core.data.register.RegisterRepository;
import com.obrolio.android.core.data.register.remote.RegisterRemoteDataSource;
import com.obrolio.android.core.data.resetpassword.ResetPasswordDataSource;
import com.obrolio.android.core.data.resetpassword.ResetPasswordRepository;
import com.obrolio.android.core.data.resetpassword.remote.ResetPasswordRemoteDataSource;
import com.obrolio.android.core.data.shortlists.ShortListDataSource;
import com.obrolio.android.core.data.shortlists.ShortListRepository;
import com.obrolio.android.core.data.shortlists.remote.ShortListRemoteDataSource;
import com.obrolio.android.core.data.story.StoryDataSource;
import com.obrolio.android.core.data.story.StoryRepository;
import com.obrolio.android.core.data.story.local.StoryLocalDataSourceImpl;
import com.obrolio.android.core.data.story.remote.StoryRemoteDataSourceImpl;
import com.obrolio.android.core.di.modules.CoreModule_ProvidesAccountManagerFactory;
import com.obrolio.android.core.di.modules.CoreModule_ProvidesCoroutineContextsFactory;
import com.obrolio.android.core.di.modules.CoreModule_ProvidesSessionHandlerFactory;
import com.obrolio.android.core.di.modules.RepositoryModule_ProvidesFilterCacheFactory;
import com.obrolio.android.core.di.modules.RepositoryModule_ProvidesMalaysiaGeoCacheFactory;
import com.obrolio.android.core.mapper.AgentMapper;
import com.obrolio.android.core.mapper.FilterConfigMapper;
import com.obrolio.android.core.mapper.FilterReferenceDataMapper;
import com.obrolio.android.core.mapper.GMapsDirectionMapper;
import com.obrolio.android.core.mapper.MalaysiaAreaMapper;
import com.obrolio.android.core.mapper.MalaysiaDistrictMapper;
import com.obrolio.android.core.mapper.MalaysiaStateMapper;
import com.obrolio.android.core.mapper.MrtLineMapper;
import com.obrolio.android.core.mapper.PaginatedListingsMapper;
import com.obrolio.android.loopaanalytics.LoopaAnalytics;
import com.obrolio.android.loopaanalytics.LoopaDatabaseWrapper;
import com.obrolio.android.loopaanalytics.di.modules.LoopaModule;
import com.obrolio.android.loopaanalytics.di.modules.LoopaModule_ProvidesApiFactory;
import com.obrolio.android.loopaanalytics.di.modules.LoopaModule_ProvidesCoroutineContextsFactory;
import com.obrolio.android.loopaanalytics.di.modules.LoopaModule_ProvidesDatabaseWrapperFactory;
import com.obrolio.android.loopaanalytics.di.modules.LoopaModule_ProvidesDateUtilsFactory;
import com.obrolio.android.loopaanalytics.di.modules.LoopaModule_ProvidesLoopaAnalyticsFactory;
import com.obrolio.android.network.ApiConfiguration;
import com.obrolio.android.network.ApiFactory;
import com.obrolio.android.network.ApiFactory_Factory;
import com.obrolio.android.network.BaseApiFactory;
import com.obrolio.android.network.BaseApiFactory_Factory;
import com.obrolio.android.network.BffApiFactory;
import com.obrolio.android.network.GMapsProxyApiFactory;
import com.obrolio.android.network.MockApiFactory;
import com.obrolio.android.network.PropertyTransactionApiFactory;
import com.obrolio.android.network.PropertyTransactionApiFactory_Factory;
import com.obrolio.android.network.api.AgentApi;
import com.obrolio.android.network.api.AlertApi;
import com.obrolio.android.network.api.AuthorisationApi;
import com.obrolio.android.network.api.DeeplinkApi;
import com.obrolio.android.network.api.FilterConfigApi;
import com.obrolio.android.network.api.FilterReferenceDataApi;
import com.obrolio.android.network.api.FormsApi;
import com.obrolio.android.network.api.GMapsProxyApi;
import com.obrolio.android.network.api.ListingFeedbackApi;
import com.obrolio.android.network.api.ListingsApi;
import com.obrolio.android.network.api.MalaysiaDistrictStateApi;
import com.obrolio.android.network.api.PropertyTransactionApi;
import com.obrolio.android.network.api.ReferenceDataApi;
import com.obrolio.android.network.api.RegisterApi;
import com.obrolio.android.network.api.ResetPasswordApi;
import com.obrolio.android.network.api.ShortListApi;
import com.obrolio.android.network.api.WorldPoiApi;
import com.obrolio.android.network.authenticator.AccessTokenAuthenticator;
import com.obrolio.android.network.authenticator.AccessTokenAuthenticator_Factory;
import com.obrolio.android.network.di.modules.NetworkModule;
import com.obrolio.android.network.di.modules.NetworkModule_ProvideListingFeedbackApiFactory;
import com.obrolio.android.network.di.modules.NetworkModule_ProvidesAgentApiFactory;
import com.obrolio.android.network.di.modules.NetworkModule_ProvidesAlertApiFactory;
import com.obrolio.android.network.di.modules.NetworkModule_ProvidesAssetManagerFactory;
import com.obrolio.android.network.di.modules.NetworkModule_ProvidesAuthorizationApiFactory;
import com.obrolio.android.network.di.modules.NetworkModule_ProvidesBffApiFactory;
import com.obrolio.android.network.di.modules.NetworkModule_ProvidesBffApiFactoryFactory;
import com.obrolio.android.network.di.modules.NetworkModule_ProvidesFilterConfigApiFactory;
import com.obrolio.android.network.di.modules.NetworkModule_ProvidesFilterReferenceDataApiFactory;
import com.obrolio.android.network.di.modules.NetworkModule_ProvidesFormsApiFactory;
import com.obrolio.android.network.di.modules.NetworkModule_ProvidesGMapsProxyApiFactory;
import com.obrolio.android.network.di.modules.NetworkModule_ProvidesGMapsProxyApiFactoryFactory;
import com.obrolio.android.network.di.modules.NetworkModule_ProvidesGsonFactory;
import com.obrolio.android.network.di.modules.NetworkModule_ProvidesListingsApiFactory;
import com.obrolio.android.network.di.modules.NetworkModule_ProvidesMYDistrictStateApiFactory;
import com.obrolio.android.network.di.modules.NetworkModule_ProvidesMockApiFactoryFactory;
import com.obrolio.android.network.di.modules.NetworkModule_ProvidesNetworkCacheFactory;
import com.obrolio.android.network.di.modules.NetworkModule_ProvidesPropertyTransactionApiFactory;
import com.obrolio.android.network.di.modules.NetworkModule_ProvidesReferenceDataApiFactory;
import com.obrolio.android.network.di.modules.NetworkModule_ProvidesRegisterApiFactory;
import com.obrolio.android.network.di.modules.NetworkModule_ProvidesResetPasswordApiFactory;
import com.obrolio.android.network.di.modules.NetworkModule_ProvidesShortListApiFactory;
import com.obrolio.android.network.di.modules.NetworkModule_ProvidesWorldPoiApiFactory;
import com.obrolio.android.network.interceptor.AccessTokenInterceptor;
import com.obrolio.android.network.interceptor.AccessTokenInterceptor_Factory;
import com.obrolio.android.network.interceptor.DefaultParamsInterceptor;
import com.obrolio.android.network.interceptor.DefaultParamsInterceptor_Factory;
import com.obrolio.android.network.interceptor.GMapsProxyInterceptor;
import com.obrolio.android.network.interceptor.GMapsProxyInterceptor_Factory;
import com.obrolio.android.network.interceptor.ReferenceDataInterceptor;
import com.obrolio.android.network.interceptor.ReferenceDataInterceptor_Factory;
import com.obrolio.android.persistence.CommuteDatabase;
import com.obrolio.android.persistence.DistanceResultCache;
import com.obrolio.android.persistence.ListingFeedbackDatabase;
import com.obrolio.android.persistence.StoryDatabase;
import com.obrolio.android.persistence.ViewedListingCache;
import com.obrolio.android.persistence.di.modules.PersistenceModule;
import com.obrolio.android.persistence.di.modules.PersistenceModule_ProvidesCommuteDatabaseFactory;
import com.obrolio.android.persistence.di.modules.PersistenceModule_ProvidesDistanceResultCacheFactory;
import com.obrolio.android.persistence.di.modules.PersistenceModule_ProvidesListingFeedbackDatabaseFactory;
import com.obrolio.android.persistence.di.modules.PersistenceModule_ProvidesStoryDatabaseFactory;
import com.obrolio.android.persistence.di.modules.PersistenceModule_ProvidesViewedListingCacheFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Raw and unchecked warnings are suppressed for the whole class because initialize passes
 * authorisationRepositoryProvider as a raw Provider into two factories.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCoreComponent implements CoreComponent {
  // Kept as a plain string as well as through countryCodeProvider. alertRemoteDataSource,
  // commuteRemoteDataSource and getAccountHandler read this field directly, while the persistence
  // and filter factories take the provider.
  private final String countryCode;

  // Only commuteRemoteDataSource reads this value, and the same holds for deviceId below.
  private final String countryName;

  private final String deviceId;

  // Returned as-is by getApplication. Factories that need the application go through
  // applicationProvider instead.
  private final Application application;

  private final DaggerCoreComponent coreComponent = this;

  // This field and every other non-final Provider field is assigned once, inside initialize. The
  // order there ensures each provider exists before a later factory captures it.
  private Provider<Application> applicationProvider;

  private Provider<String> countryCodeProvider;

  private Provider<String> applicationIdProvider;

  private Provider<ViewedListingCache> providesViewedListingCacheProvider;

  // Read directly by resetPasswordRemoteDataSource. Everything built in initialize uses
  // apiConfigurationProvider, which wraps this same object.
  private final ApiConfiguration apiConfiguration;

  private Provider<ApiConfiguration> apiConfigurationProvider;

  private Provider<Gson> providesGsonProvider;

  private Provider<Cache> providesNetworkCacheProvider;

  private Provider<AuthorisationRemoteDataSource> authorisationRemoteDataSourceProvider;

  // Not wrapped in DoubleCheck. It is created only from the configuration, Gson and HTTP cache
  // providers, unlike apiFactoryProvider, which also takes the token authenticator and
  // interceptors. The authorisation, reset-password, forms and reference-data APIs are built from
  // this provider.
  private Provider<BaseApiFactory> baseApiFactoryProvider;

  private Provider<AuthorisationApi> providesAuthorizationApiProvider;

  private Provider<AccountManager> providesAccountManagerProvider;

  private Provider<AccountHandler> accountHandlerProvider;

  private Provider<SessionHandler> providesSessionHandlerProvider;

  private Provider<AuthorisationLocalDataSource> authorisationLocalDataSourceProvider;

  // An unscoped provider that is consumed only by the access-token authenticator and interceptor
  // factories. The repository returned by getAuthorisationRepository is built separately by
  // authorisationRepository().
  private Provider<AuthorisationRepository> authorisationRepositoryProvider;

  private Provider<AccessTokenAuthenticator> accessTokenAuthenticatorProvider;

  private Provider<DefaultParamsInterceptor> defaultParamsInterceptorProvider;

  private Provider<AccessTokenInterceptor> accessTokenInterceptorProvider;

  // Combines configuration, Gson, HTTP cache, AccessTokenAuthenticator, DefaultParamsInterceptor
  // and AccessTokenInterceptor. The listings, listing feedback, agent, register, alert and
  // short-list APIs are all built from it.
  private Provider<ApiFactory> apiFactoryProvider;

  private Provider<ListingsApi> providesListingsApiProvider;

  private Provider<ListingFeedbackApi> provideListingFeedbackApiProvider;

  private Provider<ListingFeedbackDatabase> providesListingFeedbackDatabaseProvider;

  private Provider<AgentApi> providesAgentApiProvider;

  private Provider<RegisterApi> providesRegisterApiProvider;

  private Provider<ResetPasswordApi> providesResetPasswordApiProvider;

  private Provider<AlertApi> providesAlertApiProvider;

  private Provider<ShortListApi> providesShortListApiProvider;

  private Provider<AssetManager> providesAssetManagerProvider;

  // Backs the world POI, filter reference data, filter config and Malaysia district/state APIs.
  // Each of those also receives the AssetManager provider.
  private Provider<MockApiFactory> providesMockApiFactoryProvider;

  private Provider<WorldPoiApi> providesWorldPoiApiProvider;

  private Provider<CommuteDatabase> providesCommuteDatabaseProvider;

  private Provider<DistanceResultCache> providesDistanceResultCacheProvider;

  private Provider<GMapsProxyInterceptor> gMapsProxyInterceptorProvider;

  private Provider<GMapsProxyApiFactory> providesGMapsProxyApiFactoryProvider;

  private Provider<GMapsProxyApi> providesGMapsProxyApiProvider;

  private Provider<FormsApi> providesFormsApiProvider;

  private Provider<ReferenceDataInterceptor> referenceDataInterceptorProvider;

  private Provider<ReferenceDataApi> providesReferenceDataApiProvider;

  private Provider<PropertyTransactionApiFactory> propertyTransactionApiFactoryProvider;

  private Provider<PropertyTransactionApi> providesPropertyTransactionApiProvider;

  private Provider<FilterReferenceDataApi> providesFilterReferenceDataApiProvider;

  private Provider<FilterConfigApi> providesFilterConfigApiProvider;

  private Provider<FilterCache> providesFilterCacheProvider;

  private Provider<BffApiFactory> providesBffApiFactoryProvider;

  // Holds the DeeplinkApi singleton built from BffApiFactory. deeplinkRemoteDataSource is its only
  // reader.
  private Provider<DeeplinkApi> providesBffApiProvider;

  private Provider<StoryDatabase> providesStoryDatabaseProvider;

  private Provider<MalaysiaDistrictStateApi> providesMYDistrictStateApiProvider;

  private Provider<MalaysiaGeoCache> providesMalaysiaGeoCacheProvider;

  // The only LoopaAnalytics input held as a component singleton. getLoopaAnalytics asks
  // loopaModule for the other inputs on every call.
  private Provider<LoopaDatabaseWrapper> providesDatabaseWrapperProvider;

  // Kept after initialize because getLoopaAnalytics calls this module's provider methods directly
  // each time.
  private final LoopaModule loopaModule;

  // Read by getAccountHandler, which builds its AccountHandler from this plain field rather than
  // through applicationIdProvider.
  private final String applicationId;

  // The network and persistence modules are not stored in fields; they live on only inside the
  // factories that initialize creates from them. loopaModule is the exception, because
  // getLoopaAnalytics needs it later.
  private DaggerCoreComponent(NetworkModule networkModuleParam,
      PersistenceModule persistenceModuleParam, LoopaModule loopaModuleParam,
      Application applicationParam, String countryCodeParam, String countryNameParam,
      String deviceIdParam, String applicationIdParam, ApiConfiguration apiConfigurationParam) {
    this.apiConfiguration = apiConfigurationParam;
    this.countryCode = countryCodeParam;
    this.countryName = countryNameParam;
    this.deviceId = deviceIdParam;
    this.application = applicationParam;
    this.loopaModule = loopaModuleParam;
    this.applicationId = applicationIdParam;
    // Runs after the fields are set, so every provider and field is in place before any getter can
    // be reached.
    initialize(networkModuleParam, persistenceModuleParam, loopaModuleParam, applicationParam, countryCodeParam, countryNameParam, deviceIdParam, applicationIdParam, apiConfigurationParam);

  }

  // Entry point for callers: set all six values on the returned Builder, then call build(). Each
  // build() produces an independent component with its own set of singletons.
  public static CoreComponent.Builder builder() {
    return new Builder();
  }

  // Each call makes a new data source and a new PaginatedListingsMapper. The listings API,
  // feedback API, ViewedListingCache and feedback database come from DoubleCheck providers, so
  // they are the same objects across calls.
  private ListingsRemoteDataSource listingsRemoteDataSource() {
    return new ListingsRemoteDataSource(providesListingsApiProvider.get(), provideListingFeedbackApiProvider.get(), providesViewedListingCacheProvider.get(), new PaginatedListingsMapper(), providesListingFeedbackDatabaseProvider.get());
  }

  // Worked case: two calls to getListingsRepository yield two distinct ListingsRepository objects,
  // and their remote sources share one ListingsApi instance.
  private ListingsRepository listingsRepository() {
    return new ListingsRepository(listingsRemoteDataSource());
  }

  // A new AgentMapper is created per call. The AgentApi is the component-wide singleton built
  // through apiFactoryProvider.
  private AgentRemoteDataSource agentRemoteDataSource() {
    return new AgentRemoteDataSource(providesAgentApiProvider.get(), new AgentMapper());
  }

  private AgentRepository agentRepository() {
    return new AgentRepository(agentRemoteDataSource());
  }

  // The authorisation API is built on baseApiFactoryProvider. Requests made here therefore do not
  // pass through the access-token authenticator, which itself depends on an
  // AuthorisationRepository.
  private AuthorisationRemoteDataSource authorisationRemoteDataSource() {
    return new AuthorisationRemoteDataSource(providesAuthorizationApiProvider.get());
  }

  // Calls getAccountHandler, so every call creates a fresh AccountHandler. It is paired with the
  // shared SessionHandler singleton.
  private AuthorisationLocalDataSource authorisationLocalDataSource() {
    return new AuthorisationLocalDataSource(getAccountHandler(), providesSessionHandlerProvider.get());
  }

  // Returns a new repository per call. Because it is built with new, it is never the same object
  // as the ones the token authenticator and interceptor obtain from
  // authorisationRepositoryProvider.
  private AuthorisationRepository authorisationRepository() {
    return new AuthorisationRepository(authorisationRemoteDataSource(), authorisationLocalDataSource());
  }

  private RegisterRemoteDataSource registerRemoteDataSource() {
    return new RegisterRemoteDataSource(providesRegisterApiProvider.get());
  }

  private RegisterRepository registerRepository() {
    return new RegisterRepository(registerRemoteDataSource());
  }

  // Unlike the other remote sources, this one also receives the ApiConfiguration itself. Its API
  // comes from baseApiFactoryProvider rather than apiFactoryProvider.
  private ResetPasswordRemoteDataSource resetPasswordRemoteDataSource() {
    return new ResetPasswordRemoteDataSource(providesResetPasswordApiProvider.get(), apiConfiguration);
  }

  private ResetPasswordRepository resetPasswordRepository() {
    return new ResetPasswordRepository(resetPasswordRemoteDataSource());
  }

  // The country code string is passed straight in from the field set by the builder.
  private AlertRemoteDataSource alertRemoteDataSource() {
    return new AlertRemoteDataSource(providesAlertApiProvider.get(), countryCode);
  }

  private AlertRepository alertRepository() {
    return new AlertRepository(alertRemoteDataSource());
  }

  private ShortListRemoteDataSource shortListRemoteDataSource() {
    return new ShortListRemoteDataSource(providesShortListApiProvider.get());
  }

  private ShortListRepository shortListRepository() {
    return new ShortListRepository(shortListRemoteDataSource());
  }

  // The WorldPoiApi behind this source is built from MockApiFactory plus the AssetManager, not
  // from apiFactoryProvider.
  private MrtRemoteDataSource mrtRemoteDataSource() {
    return new MrtRemoteDataSource(providesWorldPoiApiProvider.get(), new MrtLineMapper());
  }

  private MrtRepository mrtRepository() {
    return new MrtRepository(mrtRemoteDataSource());
  }

  // Pairs the CommuteDatabase and DistanceResultCache singletons. PersistenceModule creates both
  // from the application and the country code.
  private CommuteLocalDataSource commuteLocalDataSource() {
    return new CommuteLocalDataSource(providesCommuteDatabaseProvider.get(), providesDistanceResultCacheProvider.get());
  }

  // Uses the GMaps proxy API, whose factory adds GMapsProxyInterceptor, and the forms API from
  // baseApiFactoryProvider. It also takes the builder's country code, country name and device id,
  // plus the shared SessionHandler.
  private CommuteRemoteDataSource commuteRemoteDataSource() {
    return new CommuteRemoteDataSource(providesGMapsProxyApiProvider.get(), providesFormsApiProvider.get(), countryCode, countryName, deviceId, providesSessionHandlerProvider.get(), new GMapsDirectionMapper());
  }

  // The local source is built first, then the remote one. Both are new on each call, while their
  // databases, caches and APIs are shared singletons.
  private CommuteRepository commuteRepository() {
    return new CommuteRepository(commuteLocalDataSource(), commuteRemoteDataSource());
  }

  // The ReferenceDataApi comes from baseApiFactoryProvider combined with ReferenceDataInterceptor.
  private ReferenceRemoteDataSource referenceRemoteDataSource() {
    return new ReferenceRemoteDataSource(providesReferenceDataApiProvider.get());
  }

  private ReferenceDataRepository referenceDataRepository() {
    return new ReferenceDataRepository(referenceRemoteDataSource());
  }

  // The PropertyTransactionApi is built through PropertyTransactionApiFactory. That factory gets
  // DefaultParamsInterceptor but neither of the access-token components.
  private PropertyTransactionRemoteDataSource propertyTransactionRemoteDataSource() {
    return new PropertyTransactionRemoteDataSource(providesPropertyTransactionApiProvider.get());
  }

  private PropertyTransactionRepository propertyTransactionRepository() {
    return new PropertyTransactionRepository(propertyTransactionRemoteDataSource());
  }

  // Its API is served by MockApiFactory, using the AssetManager and the country code.
  private FilterReferenceDataRemoteDataSource filterReferenceDataRemoteDataSource() {
    return new FilterReferenceDataRemoteDataSource(providesFilterReferenceDataApiProvider.get(), new FilterReferenceDataMapper());
  }

  private FilterReferenceDataRepository filterReferenceDataRepository() {
    return new FilterReferenceDataRepository(filterReferenceDataRemoteDataSource());
  }

  // The filter config API is built the same way as the filter reference data API: MockApiFactory,
  // AssetManager and country code.
  private FilterConfigRemoteDataSource filterConfigRemoteDataSource() {
    return new FilterConfigRemoteDataSource(providesFilterConfigApiProvider.get(), new FilterConfigMapper());
  }

  private FilterConfigRepository filterConfigRepository() {
    return new FilterConfigRepository(filterConfigRemoteDataSource());
  }

  // Each call rebuilds both sub-repositories, but the FilterCache is a DoubleCheck singleton, so
  // every FilterRepository instance shares one cache. CoroutineContexts comes from a static
  // CoreModule call, not a provider field.
  private FilterRepository filterRepository() {
    return new FilterRepository(filterReferenceDataRepository(), filterConfigRepository(), providesFilterCacheProvider.get(), CoreModule_ProvidesCoroutineContextsFactory.providesCoroutineContexts());
  }

  // providesBffApiProvider supplies the DeeplinkApi. It is created through BffApiFactory from only
  // the configuration, Gson and HTTP cache.
  private DeeplinkRemoteDataSource deeplinkRemoteDataSource() {
    return new DeeplinkRemoteDataSource(providesBffApiProvider.get());
  }

  private DeeplinkRepository deeplinkRepository() {
    return new DeeplinkRepository(deeplinkRemoteDataSource());
  }

  // Wraps the StoryDatabase singleton that PersistenceModule creates from the application and the
  // country code.
  private StoryLocalDataSourceImpl storyLocalDataSourceImpl() {
    return new StoryLocalDataSourceImpl(providesStoryDatabaseProvider.get());
  }

  // Reuses the same ListingsApi singleton that listingsRemoteDataSource uses, but with its own
  // PaginatedListingsMapper.
  private StoryRemoteDataSourceImpl storyRemoteDataSourceImpl() {
    return new StoryRemoteDataSourceImpl(providesListingsApiProvider.get(), new PaginatedListingsMapper());
  }

  // The story and listings paths share one ViewedListingCache instance, because both read
  // providesViewedListingCacheProvider.
  private StoryRepository storyRepository() {
    return new StoryRepository(storyLocalDataSourceImpl(), storyRemoteDataSourceImpl(), providesViewedListingCacheProvider.get());
  }

  // The mapper chain is built bottom-up: the area mapper goes into the district mapper, and the
  // district mapper goes into the state mapper below. All of them are new on each call.
  private MalaysiaDistrictMapper malaysiaDistrictMapper() {
    return new MalaysiaDistrictMapper(new MalaysiaAreaMapper());
  }

  private MalaysiaStateMapper malaysiaStateMapper() {
    return new MalaysiaStateMapper(malaysiaDistrictMapper());
  }

  // The Malaysia district/state API is based on MockApiFactory and AssetManager, like the MRT and
  // filter APIs.
  private MalaysiaGeoRemoteDatasource malaysiaGeoRemoteDatasource() {
    return new MalaysiaGeoRemoteDatasource(providesMYDistrictStateApiProvider.get(), malaysiaStateMapper());
  }

  // Creates a new repository and new mappers per call around one shared MalaysiaGeoCache.
  private MalaysiaGeoRepository malaysiaGeoRepository() {
    return new MalaysiaGeoRepository(malaysiaGeoRemoteDatasource(), providesMalaysiaGeoCacheProvider.get());
  }

  // The order of assignments matters. Each create call receives the current field value, so a
  // provider passed as an argument must already be assigned; moving a line above the one that
  // assigns its input would hand that factory a null provider. Only providers wrapped in
  // DoubleCheck.provider memoize here, while the others, such as apiFactoryProvider and the
  // interceptors, do not.
  @SuppressWarnings("unchecked")
  private void initialize(final NetworkModule networkModuleParam,
      final PersistenceModule persistenceModuleParam, final LoopaModule loopaModuleParam,
      final Application applicationParam, final String countryCodeParam,
      final String countryNameParam, final String deviceIdParam, final String applicationIdParam,
      final ApiConfiguration apiConfigurationParam) {
    // InstanceFactory providers simply hand back the builder values.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    this.countryCodeProvider = InstanceFactory.create(countryCodeParam);
    // The first persistence singleton. It needs applicationProvider and countryCodeProvider, so it
    // must follow them.
    this.providesViewedListingCacheProvider = DoubleCheck.provider(PersistenceModule_ProvidesViewedListingCacheFactory.create(persistenceModuleParam, applicationProvider, countryCodeProvider));
    this.apiConfigurationProvider = InstanceFactory.create(apiConfigurationParam);
    this.providesGsonProvider = DoubleCheck.provider(NetworkModule_ProvidesGsonFactory.create(networkModuleParam));
    this.providesNetworkCacheProvider = DoubleCheck.provider(NetworkModule_ProvidesNetworkCacheFactory.create(networkModuleParam, applicationProvider));
    // One statement assigns three fields. baseApiFactoryProvider is built from configuration, Gson
    // and the HTTP cache, the authorisation API singleton is built on it, and the
    // remote-data-source factory wraps that API. The reset-password, forms and reference-data
    // providers further down depend on baseApiFactoryProvider being set here.
    this.authorisationRemoteDataSourceProvider = AuthorisationRemoteDataSource_Factory.create(providesAuthorizationApiProvider = DoubleCheck.provider(NetworkModule_ProvidesAuthorizationApiFactory.create(networkModuleParam, baseApiFactoryProvider = BaseApiFactory_Factory.create(apiConfigurationProvider, providesGsonProvider, providesNetworkCacheProvider))));
    this.providesAccountManagerProvider = DoubleCheck.provider(CoreModule_ProvidesAccountManagerFactory.create(applicationProvider));
    this.applicationIdProvider = InstanceFactory.create(applicationIdParam);
    // AccountHandler_Factory is unscoped. This provider feeds only the authorisation local source
    // factory; getAccountHandler constructs its own instance.
    this.accountHandlerProvider = AccountHandler_Factory.create(providesAccountManagerProvider, countryCodeProvider, applicationIdProvider);
    // A single SessionHandler per component, shared by the authorisation local source and the
    // commute remote source.
    this.providesSessionHandlerProvider = DoubleCheck.provider(CoreModule_ProvidesSessionHandlerFactory.create(applicationProvider));
    this.authorisationLocalDataSourceProvider = AuthorisationLocalDataSource_Factory.create(accountHandlerProvider, providesSessionHandlerProvider);
    // Remote plus local sources form the repository provider that feeds the authenticator and
    // token interceptor. Those in turn feed apiFactoryProvider, while the authorisation API stays
    // outside that chain because it comes from baseApiFactoryProvider.
    this.authorisationRepositoryProvider = AuthorisationRepository_Factory.create(authorisationRemoteDataSourceProvider, authorisationLocalDataSourceProvider);
    // The raw Provider cast bypasses the generic type check when the repository provider is handed
    // over. The class-level suppression covers the resulting warning.
    this.accessTokenAuthenticatorProvider = AccessTokenAuthenticator_Factory.create((Provider) authorisationRepositoryProvider);
    this.defaultParamsInterceptorProvider = DefaultParamsInterceptor_Factory.create(apiConfigurationProvider);
    this.accessTokenInterceptorProvider = AccessTokenInterceptor_Factory.create(apiConfigurationProvider, (Provider) authorisationRepositoryProvider);
    // Must come after the six providers it combines, including both access-token components
    // assigned just above.
    this.apiFactoryProvider = ApiFactory_Factory.create(apiConfigurationProvider, providesGsonProvider, providesNetworkCacheProvider, accessTokenAuthenticatorProvider, defaultParamsInterceptorProvider, accessTokenInterceptorProvider);
    this.providesListingsApiProvider = DoubleCheck.provider(NetworkModule_ProvidesListingsApiFactory.create(networkModuleParam, apiFactoryProvider));
    this.provideListingFeedbackApiProvider = DoubleCheck.provider(NetworkModule_ProvideListingFeedbackApiFactory.create(networkModuleParam, apiFactoryProvider));
    this.providesListingFeedbackDatabaseProvider = DoubleCheck.provider(PersistenceModule_ProvidesListingFeedbackDatabaseFactory.create(persistenceModuleParam, applicationProvider, countryCodeProvider));
    this.providesAgentApiProvider = DoubleCheck.provider(NetworkModule_ProvidesAgentApiFactory.create(networkModuleParam, apiFactoryProvider));
    this.providesRegisterApiProvider = DoubleCheck.provider(NetworkModule_ProvidesRegisterApiFactory.create(networkModuleParam, apiFactoryProvider));
    // The reset-password API uses baseApiFactoryProvider, so its calls skip the access-token
    // authenticator and interceptor.
    this.providesResetPasswordApiProvider = DoubleCheck.provider(NetworkModule_ProvidesResetPasswordApiFactory.create(networkModuleParam, baseApiFactoryProvider));
    this.providesAlertApiProvider = DoubleCheck.provider(NetworkModule_ProvidesAlertApiFactory.create(networkModuleParam, apiFactoryProvider));
    this.providesShortListApiProvider = DoubleCheck.provider(NetworkModule_ProvidesShortListApiFactory.create(networkModuleParam, apiFactoryProvider));
    // MockApiFactory receives the same configuration, Gson and cache as the other factories. The
    // API providers built on it below also receive the AssetManager.
    this.providesMockApiFactoryProvider = DoubleCheck.provider(NetworkModule_ProvidesMockApiFactoryFactory.create(networkModuleParam, apiConfigurationProvider, providesGsonProvider, providesNetworkCacheProvider));
    this.providesAssetManagerProvider = DoubleCheck.provider(NetworkModule_ProvidesAssetManagerFactory.create(networkModuleParam, applicationProvider));
    this.providesWorldPoiApiProvider = DoubleCheck.provider(NetworkModule_ProvidesWorldPoiApiFactory.create(networkModuleParam, providesMockApiFactoryProvider, providesAssetManagerProvider));
    this.providesCommuteDatabaseProvider = DoubleCheck.provider(PersistenceModule_ProvidesCommuteDatabaseFactory.create(persistenceModuleParam, applicationProvider, countryCodeProvider));
    this.providesDistanceResultCacheProvider = DoubleCheck.provider(PersistenceModule_ProvidesDistanceResultCacheFactory.create(persistenceModuleParam, applicationProvider, countryCodeProvider));
    // GMapsProxyInterceptor is unscoped and is consumed only by the GMaps proxy API factory.
    this.gMapsProxyInterceptorProvider = GMapsProxyInterceptor_Factory.create(apiConfigurationProvider);
    this.providesGMapsProxyApiFactoryProvider = DoubleCheck.provider(NetworkModule_ProvidesGMapsProxyApiFactoryFactory.create(networkModuleParam, apiConfigurationProvider, providesGsonProvider, providesNetworkCacheProvider, gMapsProxyInterceptorProvider));
    this.providesGMapsProxyApiProvider = DoubleCheck.provider(NetworkModule_ProvidesGMapsProxyApiFactory.create(networkModuleParam, providesGMapsProxyApiFactoryProvider));
    this.providesFormsApiProvider = DoubleCheck.provider(NetworkModule_ProvidesFormsApiFactory.create(networkModuleParam, baseApiFactoryProvider));
    this.referenceDataInterceptorProvider = ReferenceDataInterceptor_Factory.create(apiConfigurationProvider);
    // The reference-data API combines baseApiFactoryProvider with its own interceptor, so it
    // carries no access-token handling.
    this.providesReferenceDataApiProvider = DoubleCheck.provider(NetworkModule_ProvidesReferenceDataApiFactory.create(networkModuleParam, baseApiFactoryProvider, referenceDataInterceptorProvider));
    // PropertyTransactionApiFactory gets DefaultParamsInterceptor but no token authenticator or
    // token interceptor.
    this.propertyTransactionApiFactoryProvider = PropertyTransactionApiFactory_Factory.create(apiConfigurationProvider, providesGsonProvider, providesNetworkCacheProvider, defaultParamsInterceptorProvider);
    this.providesPropertyTransactionApiProvider = DoubleCheck.provider(NetworkModule_ProvidesPropertyTransactionApiFactory.create(networkModuleParam, propertyTransactionApiFactoryProvider));
    // The Loopa database wrapper singleton is the only Loopa dependency set up in this method.
    this.providesDatabaseWrapperProvider = DoubleCheck.provider(LoopaModule_ProvidesDatabaseWrapperFactory.create(loopaModuleParam, applicationProvider));
    this.providesFilterReferenceDataApiProvider = DoubleCheck.provider(NetworkModule_ProvidesFilterReferenceDataApiFactory.create(networkModuleParam, providesMockApiFactoryProvider, providesAssetManagerProvider, countryCodeProvider));
    this.providesFilterConfigApiProvider = DoubleCheck.provider(NetworkModule_ProvidesFilterConfigApiFactory.create(networkModuleParam, providesMockApiFactoryProvider, providesAssetManagerProvider, countryCodeProvider));
    // Both RepositoryModule caches take no inputs, so their position in this method does not
    // matter. DoubleCheck makes each of them one shared instance.
    this.providesFilterCacheProvider = DoubleCheck.provider(RepositoryModule_ProvidesFilterCacheFactory.create());
    // BffApiFactory is built from configuration, Gson and cache only, and the DeeplinkApi provider
    // assigned next depends on it.
    this.providesBffApiFactoryProvider = DoubleCheck.provider(NetworkModule_ProvidesBffApiFactoryFactory.create(networkModuleParam, apiConfigurationProvider, providesGsonProvider, providesNetworkCacheProvider));
    this.providesBffApiProvider = DoubleCheck.provider(NetworkModule_ProvidesBffApiFactory.create(networkModuleParam, providesBffApiFactoryProvider));
    this.providesStoryDatabaseProvider = DoubleCheck.provider(PersistenceModule_ProvidesStoryDatabaseFactory.create(persistenceModuleParam, applicationProvider, countryCodeProvider));
    this.providesMYDistrictStateApiProvider = DoubleCheck.provider(NetworkModule_ProvidesMYDistrictStateApiFactory.create(networkModuleParam, providesMockApiFactoryProvider, providesAssetManagerProvider));
    this.providesMalaysiaGeoCacheProvider = DoubleCheck.provider(RepositoryModule_ProvidesMalaysiaGeoCacheFactory.create());
  }

  @Override
  public ViewedListingCache getViewedListingCache() {
    // The same instance that the listings and story data sources receive.
    return providesViewedListingCacheProvider.get();
  }

  @Override
  public CoroutineContexts getCoroutineContexts() {
    // Bypasses any Provider field and calls the static CoreModule method on each request.
    // filterRepository uses the same call.
    return CoreModule_ProvidesCoroutineContextsFactory.providesCoroutineContexts();
  }

  @Override
  public ListingsDataSource getListingsRepository() {
    // This getter, and the other repository getters like it, return a newly assembled repository
    // exposed through its data-source interface.
    return listingsRepository();
  }

  @Override
  public AgentDataSource getAgentsRepository() {
    return agentRepository();
  }

  @Override
  public AuthorisationDataSource getAuthorisationRepository() {
    // Returns a fresh AuthorisationRepository, distinct from the ones the network layer's
    // authenticator and interceptor obtain.
    return authorisationRepository();
  }

  @Override
  public RegisterDataSource getRegisterRepository() {
    return registerRepository();
  }

  @Override
  public ResetPasswordDataSource getResetPasswordRepository() {
    return resetPasswordRepository();
  }

  @Override
  public AlertDataSource getAlertRepository() {
    return alertRepository();
  }

  @Override
  public ShortListDataSource getShortListRepository() {
    return shortListRepository();
  }

  @Override
  public MrtDataSource getMrtRepository() {
    return mrtRepository();
  }

  @Override
  public CommuteDataSource getCommuteRepository() {
    // The result holds new local and remote sources, while their databases, caches, APIs and
    // session handler are shared with other callers.
    return commuteRepository();
  }

  @Override
  public ReferenceDataSource getReferenceDataRepository() {
    return referenceDataRepository();
  }

  @Override
  public PropertyTransactionDataSource getPropertyTransactionRepository() {
    return propertyTransactionRepository();
  }

  @Override
  public Application getApplication() {
    // Returns the builder's Application directly, with no provider involved.
    return application;
  }

  @Override
  public LoopaAnalytics getLoopaAnalytics() {
    // Builds a new LoopaAnalytics on each call. The coroutine contexts, API and date utils are
    // requested from loopaModule anew each time, and the LoopaDatabaseWrapper is the shared
    // singleton.
    return LoopaModule_ProvidesLoopaAnalyticsFactory.providesLoopaAnalytics(loopaModule, LoopaModule_ProvidesCoroutineContextsFactory.providesCoroutineContexts(loopaModule), providesDatabaseWrapperProvider.get(), LoopaModule_ProvidesApiFactory.providesApi(loopaModule), LoopaModule_ProvidesDateUtilsFactory.providesDateUtils(loopaModule));
  }

  @Override
  public AccountHandler getAccountHandler() {
    // Builds a new AccountHandler on each call from the AccountManager singleton and the stored
    // country code and application id. accountHandlerProvider is not used here.
    return new AccountHandler(providesAccountManagerProvider.get(), countryCode, applicationId);
  }

  @Override
  public SessionHandler getSessionHandler() {
    // The shared singleton, the same object the authorisation and commute sources hold.
    return providesSessionHandlerProvider.get();
  }

  @Override
  public IFilterDataSource getFilterRepository() {
    // Each result is a new FilterRepository, but all of them share one FilterCache.
    return filterRepository();
  }

  @Override
  public ListingFeedbackDatabase getFeedbackReviewDatabase() {
    // Returns the ListingFeedbackDatabase singleton that listingsRemoteDataSource also receives.
    return providesListingFeedbackDatabaseProvider.get();
  }

  @Override
  public DeeplinkDataSource getDeeplinkRepository() {
    // Each call returns a new repository over the shared DeeplinkApi.
    return deeplinkRepository();
  }

  @Override
  public StoryDataSource getStoryRepository() {
    // The result shares the ViewedListingCache, StoryDatabase and ListingsApi singletons with
    // other callers.
    return storyRepository();
  }

  @Override
  public MalaysiaGeoDatasource getMalaysiaGeoRepository() {
    // Each call returns a new repository over the shared MalaysiaGeoCache.
    return malaysiaGeoRepository();
  }

  // Collects the six required values. Setters may be called in any order and repeated, and the
  // last value set is kept.
  private static final class Builder implements CoreComponent.Builder {
    private Application application;

    private String countryCode;

    private String countryName;

    private String deviceId;

    private String applicationId;

    private ApiConfiguration apiConfiguration;

    private Builder() {
    }

    @Override
    public Builder application(Application application) {
      // checkNotNull throws NullPointerException on null, so a null value is rejected here rather
      // than at build(). The other setters behave the same way.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder countryCode(String countryCode) {
      this.countryCode = Preconditions.checkNotNull(countryCode);
      return this;
    }

    @Override
    public Builder countryName(String countryName) {
      this.countryName = Preconditions.checkNotNull(countryName);
      return this;
    }

    @Override
    public Builder deviceId(String deviceId) {
      this.deviceId = Preconditions.checkNotNull(deviceId);
      return this;
    }

    @Override
    public Builder applicationId(String applicationId) {
      this.applicationId = Preconditions.checkNotNull(applicationId);
      return this;
    }

    @Override
    public Builder apiConfiguration(ApiConfiguration apiConfiguration) {
      this.apiConfiguration = Preconditions.checkNotNull(apiConfiguration);
      return this;
    }

    @Override
    public CoreComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the type if a value was never
      // set. New module instances are created only after all six checks pass, so each build call
      // yields a separate component with its own singletons.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(countryCode, String.class);
      Preconditions.checkBuilderRequirement(countryName, String.class);
      Preconditions.checkBuilderRequirement(deviceId, String.class);
      Preconditions.checkBuilderRequirement(applicationId, String.class);
      Preconditions.checkBuilderRequirement(apiConfiguration, ApiConfiguration.class);
      // Argument order must match the private constructor: modules first, then application,
      // country code, country name, device id, application id and configuration. The four strings
      // share a type, so a swap would still compile.
      return new DaggerCoreComponent(new NetworkModule(), new PersistenceModule(), new LoopaModule(), application, countryCode, countryName, deviceId, applicationId, apiConfiguration);
    }
  }
}
