package com.dormefen.android.apps.di.components;

import androidx.lifecycle.ViewModel;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeAgentCategoryActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeAppIndexActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeAppIndexingActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeArticleListActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeArticlesPagerActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeIdAppIndexActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeMyAppIndexActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeSgAppIndexActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeThAppIndexActivity;
import com.dormefen.android.apps.ui.AppIndexingActivity;
import com.dormefen.android.apps.ui.GuruActivity_MembersInjector;
import com.dormefen.android.apps.ui.agents.AgentCategoryActivity;
import com.dormefen.android.apps.ui.index.AppIndexActivity;
import com.dormefen.android.apps.ui.index.AppIndexActivity_MembersInjector;
import com.dormefen.android.apps.ui.index.IdAppIndexActivity;
import com.dormefen.android.apps.ui.index.MyAppIndexActivity;
import com.dormefen.android.apps.ui.index.SgAppIndexActivity;
import com.dormefen.android.apps.ui.index.ThAppIndexActivity;
import com.dormefen.android.apps.ui.news.ArticleListActivity;
import com.dormefen.android.apps.ui.news.ArticlesPagerActivity;
import com.dormefen.android.apps.util.ConsumerViewModelFactory;
import com.obrolio.android.analytics.RemoteConfigUtil;
import com.obrolio.android.apps.features.deeplink.AppIndexingViewModel;
import com.obrolio.android.apps.features.deeplink.AppIndexingViewModel_Factory;
import com.obrolio.android.apps.features.deeplink.DeeplinkUseCase;
import com.obrolio.android.apps.features.deeplink.DeeplinkUseCase_Factory;
import com.obrolio.android.core.data.agents.AgentDataSource;
import com.obrolio.android.core.data.authorisation.AuthorisationDataSource;
import com.obrolio.android.core.data.commute.CommuteDataSource;
import com.obrolio.android.core.data.malaysiageo.MalaysiaGeoDatasource;
import com.obrolio.android.core.data.mrt.MrtDataSource;
import com.obrolio.android.core.data.reference.ReferenceDataSource;
import com.obrolio.android.core.data.register.RegisterDataSource;
import com.obrolio.android.core.data.resetpassword.ResetPasswordDataSource;
import com.obrolio.android.core.di.components.CoreComponent;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Wires the app-level object graph. Shared objects such as the session handler and the data
 * repositories come from a CoreComponent, and each contributed activity gets its own subcomponent
 * class below. Unchecked raw-type casts appear throughout, which is why the warning is suppressed
 * here.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * This is the single source for the session handler and repository getters. It is shared by
   * every subcomponent through their appComponent reference.
   */
  private final CoreComponent coreComponent;

  private final DaggerAppComponent appComponent = this;

  private static final class com_obrolio_android_core_di_components_CoreComponent_getAgentsRepository implements Provider<AgentDataSource> {
    private final CoreComponent coreComponent;

    com_obrolio_android_core_di_components_CoreComponent_getAgentsRepository(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AgentDataSource get() {
      // The repository is looked up on CoreComponent at each get(); nothing is cached here. A null
      // from CoreComponent throws a NullPointerException at this point, not later where the value
      // is used.
      return Preconditions.checkNotNullFromComponent(coreComponent.getAgentsRepository());
    }
  }

  /**
   * Subcomponent for AppIndexActivity. It is the only activity kind here, apart from the Id, My,
   * Sg and Th variants, that also receives a view-model factory. Its providers are built once in
   * the constructor and reused for every factory it hands out.
   */
  private static final class AppIndexActivitySubcomponentImpl implements ActivityContributorModule_ContributeAppIndexActivity.AppIndexActivitySubcomponent {
    private final AppIndexActivitySubcomponentImpl appIndexActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<DeeplinkUseCase> deeplinkUseCaseProvider;

    private Provider<AppIndexingViewModel> appIndexingViewModelProvider;

    private AppIndexActivitySubcomponentImpl(DaggerAppComponent appComponent,
        AppIndexActivity arg0Param) {
      this.appComponent = appComponent;
      // initialize reads appComponent's provider fields, so appComponent has to be assigned first.
      // Calling initialize earlier would throw a NullPointerException.
      initialize(arg0Param);

    }

    /**
     * Keyed by ViewModel class. Adding a second view model means adding its provider field,
     * creating it in initialize, and switching away from singletonMap, which cannot hold two
     * entries.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The raw (Provider) cast is needed because Java generics don't treat
      // Provider<AppIndexingViewModel> as a Provider<ViewModel>. The map is immutable and has
      // exactly one key, so the factory built from it knows only AppIndexingViewModel.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(AppIndexingViewModel.class, (Provider) appIndexingViewModelProvider);
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      // A new factory and a new map are built on every call. The providers behind them are the
      // ones made once in initialize, so every factory from this subcomponent shares the same
      // provider chain.
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppIndexActivity arg0Param) {
      // This must stay before the next assignment, because the view-model provider takes
      // deeplinkUseCaseProvider as an argument. Swapping the two lines would hand it a null
      // provider.
      this.deeplinkUseCaseProvider = DeeplinkUseCase_Factory.create(appComponent.getDeeplinkRepositoryProvider);
      this.appIndexingViewModelProvider = AppIndexingViewModel_Factory.create(deeplinkUseCaseProvider, appComponent.getCoroutineContextsProvider);
    }

    @Override
    public void inject(AppIndexActivity arg0) {
      injectAppIndexActivity(arg0);
    }

    /**
     * Returns the same instance it was given, after setting the base-class members and then the
     * view-model factory. Calling it twice replaces the vmFactory with a newly built one.
     */
    private AppIndexActivity injectAppIndexActivity(AppIndexActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      // The session handler is fetched from CoreComponent on every injection, not held in a field.
      // A null result stops injection with a NullPointerException before the remaining members are
      // set.
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      // The cast fixes the type at this call. If the provider yields another type, it fails here
      // with a ClassCastException, before the view-model factory is injected.
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      // The vmFactory field is set only after the base GuruActivity members, so it is the last
      // member written. The same injector method is used by the Id, My, Sg and Th subcomponents
      // below, so changing the view-model wiring means editing all five initialize methods in
      // step.
      AppIndexActivity_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
      return instance;
    }
  }

  /**
   * Injects only the members declared on GuruActivity: the android injector, the session handler
   * and the remote config. No view-model factory is supplied to this activity.
   */
  private static final class ArticleListActivitySubcomponentImpl implements ActivityContributorModule_ContributeArticleListActivity.ArticleListActivitySubcomponent {
    private final ArticleListActivitySubcomponentImpl articleListActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private ArticleListActivitySubcomponentImpl(DaggerAppComponent appComponent, ArticleListActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ArticleListActivity arg0) {
      injectArticleListActivity(arg0);
    }

    private ArticleListActivity injectArticleListActivity(ArticleListActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  /**
   * Same base-member injection as the article list subcomponent. It keeps no provider state of its
   * own.
   */
  private static final class ArticlesPagerActivitySubcomponentImpl implements ActivityContributorModule_ContributeArticlesPagerActivity.ArticlesPagerActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private ArticlesPagerActivitySubcomponentImpl(DaggerAppComponent appComponent, ArticlesPagerActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ArticlesPagerActivity arg0) {
      injectArticlesPagerActivity(arg0);
    }

    private ArticlesPagerActivity injectArticlesPagerActivity(ArticlesPagerActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  /**
   * Base-member injection only. It is separate from AppIndexActivitySubcomponentImpl and does not
   * receive the AppIndexingViewModel factory, despite the similar name.
   */
  private static final class AppIndexingActivitySubcomponentImpl implements ActivityContributorModule_ContributeAppIndexingActivity.AppIndexingActivitySubcomponent {
    private final AppIndexingActivitySubcomponentImpl appIndexingActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private AppIndexingActivitySubcomponentImpl(DaggerAppComponent appComponent, AppIndexingActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(AppIndexingActivity arg0) {
      injectAppIndexingActivity(arg0);
    }

    private AppIndexingActivity injectAppIndexingActivity(AppIndexingActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  /**
   * Base-member injection only. It gets no view-model factory and no repository providers.
   */
  private static final class AgentCategoryActivitySubcomponentImpl implements ActivityContributorModule_ContributeAgentCategoryActivity.AgentCategoryActivitySubcomponent {
    private final AgentCategoryActivitySubcomponentImpl agentCategoryActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private AgentCategoryActivitySubcomponentImpl(DaggerAppComponent appComponent, AgentCategoryActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(AgentCategoryActivity arg0) {
      injectAgentCategoryActivity(arg0);
    }

    private AgentCategoryActivity injectAgentCategoryActivity(AgentCategoryActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  /**
   * Each wrapper class adapts one CoreComponent getter to a Provider. Every get() calls the getter
   * again and enforces a non-null result.
   */
  private static final class com_obrolio_android_core_di_components_CoreComponent_getAuthorisationRepository implements Provider<AuthorisationDataSource> {
    private final CoreComponent coreComponent;

    com_obrolio_android_core_di_components_CoreComponent_getAuthorisationRepository(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AuthorisationDataSource get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getAuthorisationRepository());
    }
  }

  private static final class com_obrolio_android_core_di_components_CoreComponent_getCommuteRepository implements Provider<CommuteDataSource> {
    private final CoreComponent coreComponent;

    com_obrolio_android_core_di_components_CoreComponent_getCommuteRepository(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public CommuteDataSource get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getCommuteRepository());
    }
  }

  /**
   * Same wiring as AppIndexActivitySubcomponentImpl, with its own provider chain per subcomponent
   * instance. Nothing is shared with the other index subcomponents beyond appComponent's
   * providers.
   */
  private static final class IdAppIndexActivitySubcomponentImpl implements ActivityContributorModule_ContributeIdAppIndexActivity.IdAppIndexActivitySubcomponent {
    private final IdAppIndexActivitySubcomponentImpl idAppIndexActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<DeeplinkUseCase> deeplinkUseCaseProvider;

    private Provider<AppIndexingViewModel> appIndexingViewModelProvider;

    private IdAppIndexActivitySubcomponentImpl(DaggerAppComponent appComponent,
        IdAppIndexActivity arg0Param) {
      this.appComponent = appComponent;
      initialize(arg0Param);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(AppIndexingViewModel.class, (Provider) appIndexingViewModelProvider);
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final IdAppIndexActivity arg0Param) {
      this.deeplinkUseCaseProvider = DeeplinkUseCase_Factory.create(appComponent.getDeeplinkRepositoryProvider);
      this.appIndexingViewModelProvider = AppIndexingViewModel_Factory.create(deeplinkUseCaseProvider, appComponent.getCoroutineContextsProvider);
    }

    @Override
    public void inject(IdAppIndexActivity arg0) {
      injectIdAppIndexActivity(arg0);
    }

    private IdAppIndexActivity injectIdAppIndexActivity(IdAppIndexActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      // Because this uses AppIndexActivity_MembersInjector, the vmFactory member being set is the
      // one declared on AppIndexActivity.
      AppIndexActivity_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
      return instance;
    }
  }

  private static final class com_obrolio_android_core_di_components_CoreComponent_getMalaysiaGeoRepository implements Provider<MalaysiaGeoDatasource> {
    private final CoreComponent coreComponent;

    com_obrolio_android_core_di_components_CoreComponent_getMalaysiaGeoRepository(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public MalaysiaGeoDatasource get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getMalaysiaGeoRepository());
    }
  }

  private static final class com_obrolio_android_core_di_components_CoreComponent_getMrtRepository implements Provider<MrtDataSource> {
    private final CoreComponent coreComponent;

    com_obrolio_android_core_di_components_CoreComponent_getMrtRepository(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public MrtDataSource get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getMrtRepository());
    }
  }

  /**
   * Same wiring as the other index subcomponents. Keep its initialize in step with
   * AppIndexActivitySubcomponentImpl.
   */
  private static final class MyAppIndexActivitySubcomponentImpl implements ActivityContributorModule_ContributeMyAppIndexActivity.MyAppIndexActivitySubcomponent {
    private final MyAppIndexActivitySubcomponentImpl myAppIndexActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<DeeplinkUseCase> deeplinkUseCaseProvider;

    private Provider<AppIndexingViewModel> appIndexingViewModelProvider;

    private MyAppIndexActivitySubcomponentImpl(DaggerAppComponent appComponent,
        MyAppIndexActivity arg0Param) {
      this.appComponent = appComponent;
      initialize(arg0Param);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(AppIndexingViewModel.class, (Provider) appIndexingViewModelProvider);
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MyAppIndexActivity arg0Param) {
      this.deeplinkUseCaseProvider = DeeplinkUseCase_Factory.create(appComponent.getDeeplinkRepositoryProvider);
      this.appIndexingViewModelProvider = AppIndexingViewModel_Factory.create(deeplinkUseCaseProvider, appComponent.getCoroutineContextsProvider);
    }

    @Override
    public void inject(MyAppIndexActivity arg0) {
      injectMyAppIndexActivity(arg0);
    }

    private MyAppIndexActivity injectMyAppIndexActivity(MyAppIndexActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      AppIndexActivity_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
      return instance;
    }
  }

  private static final class com_obrolio_android_core_di_components_CoreComponent_getReferenceDataRepository implements Provider<ReferenceDataSource> {
    private final CoreComponent coreComponent;

    com_obrolio_android_core_di_components_CoreComponent_getReferenceDataRepository(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public ReferenceDataSource get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getReferenceDataRepository());
    }
  }

  private static final class com_obrolio_android_core_di_components_CoreComponent_getRegisterRepository implements Provider<RegisterDataSource> {
    private final CoreComponent coreComponent;

    com_obrolio_android_core_di_components_CoreComponent_getRegisterRepository(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public RegisterDataSource get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getRegisterRepository());
    }
  }

  private static final class com_obrolio_android_core_di_components_CoreComponent_getResetPasswordRepository implements Provider<ResetPasswordDataSource> {
    private final CoreComponent coreComponent;

    com_obrolio_android_core_di_components_CoreComponent_getResetPasswordRepository(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public ResetPasswordDataSource get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getResetPasswordRepository());
    }
  }

  /**
   * Same wiring as the other index subcomponents. Keep its initialize in step with
   * AppIndexActivitySubcomponentImpl.
   */
  private static final class SgAppIndexActivitySubcomponentImpl implements ActivityContributorModule_ContributeSgAppIndexActivity.SgAppIndexActivitySubcomponent {
    private final SgAppIndexActivitySubcomponentImpl sgAppIndexActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<DeeplinkUseCase> deeplinkUseCaseProvider;

    private Provider<AppIndexingViewModel> appIndexingViewModelProvider;

    private SgAppIndexActivitySubcomponentImpl(DaggerAppComponent appComponent,
        SgAppIndexActivity arg0Param) {
      this.appComponent = appComponent;
      initialize(arg0Param);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(AppIndexingViewModel.class, (Provider) appIndexingViewModelProvider);
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SgAppIndexActivity arg0Param) {
      this.deeplinkUseCaseProvider = DeeplinkUseCase_Factory.create(appComponent.getDeeplinkRepositoryProvider);
      this.appIndexingViewModelProvider = AppIndexingViewModel_Factory.create(deeplinkUseCaseProvider, appComponent.getCoroutineContextsProvider);
    }

    @Override
    public void inject(SgAppIndexActivity arg0) {
      injectSgAppIndexActivity(arg0);
    }

    private SgAppIndexActivity injectSgAppIndexActivity(SgAppIndexActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      AppIndexActivity_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
      return instance;
    }
  }

  /**
   * Same wiring as the other index subcomponents. Keep its initialize in step with
   * AppIndexActivitySubcomponentImpl.
   */
  private static final class ThAppIndexActivitySubcomponentImpl implements ActivityContributorModule_ContributeThAppIndexActivity.ThAppIndexActivitySubcomponent {
    private final ThAppIndexActivitySubcomponentImpl thAppIndexActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<DeeplinkUseCase> deeplinkUseCaseProvider;

    private Provider<AppIndexingViewModel> appIndexingViewModelProvider;

    private ThAppIndexActivitySubcomponentImpl(DaggerAppComponent appComponent,
        ThAppIndexActivity arg0Param) {
      this.appComponent = appComponent;
      initialize(arg0Param);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(AppIndexingViewModel.class, (Provider) appIndexingViewModelProvider);
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ThAppIndexActivity arg0Param) {
      this.deeplinkUseCaseProvider = DeeplinkUseCase_Factory.create(appComponent.getDeeplinkRepositoryProvider);
      this.appIndexingViewModelProvider = AppIndexingViewModel_Factory.create(deeplinkUseCaseProvider, appComponent.getCoroutineContextsProvider);
    }

    @Override
    public void inject(ThAppIndexActivity arg0) {
      injectThAppIndexActivity(arg0);
    }

    private ThAppIndexActivity injectThAppIndexActivity(ThAppIndexActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      AppIndexActivity_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
      return instance;
    }
  }
}
