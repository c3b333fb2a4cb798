package com.dormefen.android.apps.di.components;

import androidx.lifecycle.ViewModel;
import com.dormefen.android.apps.analytics.AnalyticsEventBuilder;
import com.dormefen.android.apps.base.BaseFragment_MembersInjector;
import com.dormefen.android.apps.di.modules.ApplicationModule_ProvideAnimUtilsFactory;
import com.dormefen.android.apps.di.modules.ApplicationModule_ProvideAppUtilsFactory;
import com.dormefen.android.apps.di.modules.ApplicationModule_ProvideDeviceIdUtilsFactory;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeAgentDetailsFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeAuthenticateFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeCountrySwitcherDialogFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeGalleryImageFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeInfoFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeLanguageSelectionDialogFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeMrtSearchFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeMrtStationListFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeSavedPropertiesFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeUnifiedSearchFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeWebPageFragment;
import com.dormefen.android.apps.feature.agentdetails.AgentDetailsFragment;
import com.dormefen.android.apps.feature.agentdetails.AgentDetailsFragment_MembersInjector;
import com.dormefen.android.apps.feature.agentdetails.di.modules.AgentDetailsFragmentModule;
import com.dormefen.android.apps.feature.agentdetails.di.modules.AgentDetailsFragmentModule_ProvideEventBuilderFactory;
import com.dormefen.android.apps.feature.gallery.fullscreen.GalleryImageFragment;
import com.dormefen.android.apps.feature.gallery.fullscreen.GalleryImageFragment_MembersInjector;
import com.dormefen.android.apps.feature.info.InfoFragment;
import com.dormefen.android.apps.feature.info.InfoFragment_MembersInjector;
import com.dormefen.android.apps.feature.webpage.WebPageFragment;
import com.dormefen.android.apps.feature.webpage.WebPageFragment_MembersInjector;
import com.dormefen.android.apps.ui.countryswitcher.CountrySwitcherDialogFragment;
import com.dormefen.android.apps.ui.countryswitcher.CountrySwitcherDialogFragment_MembersInjector;
import com.dormefen.android.apps.ui.savedproperties.SavedPropertiesFragment;
import com.dormefen.android.apps.ui.savedproperties.SavedPropertiesFragment_MembersInjector;
import com.dormefen.android.apps.ui.search.UnifiedSearchFragment;
import com.dormefen.android.apps.ui.search.UnifiedSearchFragment_MembersInjector;
import com.dormefen.android.apps.ui.search.mrt.fragments.MrtSearchFragment;
import com.dormefen.android.apps.ui.search.mrt.fragments.MrtSearchFragment_MembersInjector;
import com.dormefen.android.apps.ui.search.mrt.fragments.MrtStationListFragment;
import com.dormefen.android.apps.ui.search.mrt.fragments.MrtStationListFragment_MembersInjector;
import com.dormefen.android.apps.ui.settings.LanguageSelectionDialogFragment;
import com.dormefen.android.apps.ui.settings.LanguageSelectionDialogFragment_MembersInjector;
import com.dormefen.android.apps.util.ConsumerViewModelFactory;
import com.dormefen.android.apps.util.IntentUtil;
import com.dormefen.android.apps.util.MobilePushHelper;
import com.obrolio.android.analytics.Analytics;
import com.obrolio.android.analytics.RemoteConfigUtil;
import com.obrolio.android.apps.features.agentdetails.AgentDetailsUseCase;
import com.obrolio.android.apps.features.agentdetails.AgentDetailsUseCase_Factory;
import com.obrolio.android.apps.features.agentdetails.AgentDetailsViewModel;
import com.obrolio.android.apps.features.agentdetails.AgentDetailsViewModel_Factory;
import com.obrolio.android.apps.features.agentdetails.AgentListingCountUseCase;
import com.obrolio.android.apps.features.agentdetails.AgentListingCountUseCase_Factory;
import com.obrolio.android.apps.features.authenticate.AuthenticateUseCase;
import com.obrolio.android.apps.features.authenticate.AuthenticateViewModel;
import com.obrolio.android.apps.features.mrt.MrtSearchViewModel;
import com.obrolio.android.apps.features.mrt.MrtSearchViewModel_Factory;
import com.obrolio.android.apps.features.mrt.MrtStationListUseCase;
import com.obrolio.android.apps.features.mrt.MrtStationListUseCase_Factory;
import com.obrolio.android.apps.features.savedproperties.SavedPropertiesUseCase;
import com.obrolio.android.apps.features.savedproperties.SavedPropertiesUseCase_Factory;
import com.obrolio.android.apps.features.savedproperties.SavedPropertiesViewModel;
import com.obrolio.android.apps.features.savedproperties.SavedPropertiesViewModel_Factory;
import com.obrolio.android.apps.features.searchform.SearchFormUseCase;
import com.obrolio.android.apps.features.searchform.SearchFormUseCase_Factory;
import com.obrolio.android.apps.features.searchform.SearchFormViewModel;
import com.obrolio.android.apps.features.searchform.SearchFormViewModel_Factory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. Each nested class is a per-fragment subcomponent that keeps a reference to this
 * instance. It reaches app-wide providers, applicationModule and coreComponent through that
 * reference.
 */
public final class DaggerAppComponent implements AppComponent {
    private final DaggerAppComponent appComponent = this;

    private static final class InfoFragmentSubcomponentImpl implements FragmentContributorModule_ContributeInfoFragment.InfoFragmentSubcomponent {
        private final InfoFragmentSubcomponentImpl infoFragmentSubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        /**
         * The fragment passed at creation is not kept. inject() receives the instance to fill.
         */
        private InfoFragmentSubcomponentImpl(DaggerAppComponent appComponent,
                InfoFragment arg1) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(InfoFragment arg0) {
            injectInfoFragment(arg0);
        }

        /**
         * Returns the same instance it was given, after its fields are set.
         */
        private InfoFragment injectInfoFragment(InfoFragment instance) {
            // The cast narrows the provider's result to the type the base fragment injector takes.
            BaseFragment_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
            // AppUtils comes from calling the module method directly, once per injection.
            InfoFragment_MembersInjector.injectAppUtils(instance, ApplicationModule_ProvideAppUtilsFactory.provideAppUtils(appComponent.applicationModule));
            return instance;
        }
    }

    private static final class WebPageFragmentSubcomponentImpl implements FragmentContributorModule_ContributeWebPageFragment.WebPageFragmentSubcomponent {
        private final WebPageFragmentSubcomponentImpl webPageFragmentSubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        /**
         * The fragment passed at creation is not kept. inject() receives the instance to fill.
         */
        private WebPageFragmentSubcomponentImpl(DaggerAppComponent appComponent,
                WebPageFragment arg1) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(WebPageFragment arg0) {
            injectWebPageFragment(arg0);
        }

        private WebPageFragment injectWebPageFragment(WebPageFragment instance) {
            // checkNotNullFromComponent throws a NullPointerException if coreComponent returns
            // null. A missing repository therefore fails at injection rather than later inside the
            // fragment.
            WebPageFragment_MembersInjector.injectDataSource(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getAuthorisationRepository()));
            return instance;
        }
    }

    private static final class GalleryImageFragmentSubcomponentImpl implements FragmentContributorModule_ContributeGalleryImageFragment.GalleryImageFragmentSubcomponent {
        private final GalleryImageFragmentSubcomponentImpl galleryImageFragmentSubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        /**
         * The fragment passed at creation is not kept. inject() receives the instance to fill.
         */
        private GalleryImageFragmentSubcomponentImpl(DaggerAppComponent appComponent,
                GalleryImageFragment arg1) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(GalleryImageFragment arg0) {
            injectGalleryImageFragment(arg0);
        }

        private GalleryImageFragment injectGalleryImageFragment(GalleryImageFragment instance) {
            // The module method is called each time this fragment is injected. Nothing here caches
            // the result between injections.
            GalleryImageFragment_MembersInjector.injectAnimUtils(instance, ApplicationModule_ProvideAnimUtilsFactory.provideAnimUtils(appComponent.applicationModule));
            return instance;
        }
    }

    private static final class UnifiedSearchFragmentSubcomponentImpl implements FragmentContributorModule_ContributeUnifiedSearchFragment.UnifiedSearchFragmentSubcomponent {
        private Provider<SearchFormUseCase> searchFormUseCaseProvider;

        private Provider<SearchFormViewModel> searchFormViewModelProvider;

        private final UnifiedSearchFragmentSubcomponentImpl unifiedSearchFragmentSubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        /**
         * The fragment passed at creation is used only as an argument to initialize(). It is not
         * stored.
         */
        private UnifiedSearchFragmentSubcomponentImpl(DaggerAppComponent appComponent,
                UnifiedSearchFragment arg1) {
            this.appComponent = appComponent;

            // Providers are built here, in the constructor, so they exist before inject() can call
            // consumerViewModelFactory().
            initialize(arg1);
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
            ) {
            // The raw (Provider) cast is needed because Java generics are invariant: a
            // Provider<SearchFormViewModel> is not a Provider<ViewModel>. The map is immutable and
            // has one entry, so this factory is bound only to SearchFormViewModel.
            return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(SearchFormViewModel.class, (Provider) searchFormViewModelProvider);
        }

        private ConsumerViewModelFactory consumerViewModelFactory() {
            // A new factory is built on every call. All of them share the providers assigned in
            // initialize(), so view models come from the same provider chain each time.
            return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
        }

        @SuppressWarnings("unchecked")
        private void initialize(final UnifiedSearchFragment arg0) {
            this.searchFormUseCaseProvider = SearchFormUseCase_Factory.create(appComponent.getAlertRepositoryProvider, appComponent.getCoroutineContextsProvider);

            // This must stay after the use case provider is assigned. The view model factory keeps
            // the provider reference it is given, so if the two lines were swapped it would keep
            // null.
            this.searchFormViewModelProvider = SearchFormViewModel_Factory.create(searchFormUseCaseProvider);
        }

        @Override
        public void inject(UnifiedSearchFragment arg0) {
            injectUnifiedSearchFragment(arg0);
        }

        private UnifiedSearchFragment injectUnifiedSearchFragment(UnifiedSearchFragment instance) {
            UnifiedSearchFragment_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
            UnifiedSearchFragment_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
            // RemoteConfigUtil goes through UnifiedSearchFragment's own injector here, not through
            // BaseFragment_MembersInjector.
            return instance;
        }
    }

    private static final class SavedPropertiesFragmentSubcomponentImpl implements FragmentContributorModule_ContributeSavedPropertiesFragment.SavedPropertiesFragmentSubcomponent {
        private Provider<SavedPropertiesUseCase> savedPropertiesUseCaseProvider;

        private Provider<SavedPropertiesViewModel> savedPropertiesViewModelProvider;

        private final SavedPropertiesFragmentSubcomponentImpl savedPropertiesFragmentSubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        /**
         * The fragment passed at creation is used only as an argument to initialize(). It is not
         * stored.
         */
        private SavedPropertiesFragmentSubcomponentImpl(DaggerAppComponent appComponent,
                SavedPropertiesFragment arg1) {
            this.appComponent = appComponent;

            initialize(arg1);
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
            ) {
            // Single-entry immutable map, so this factory is bound only to
            // SavedPropertiesViewModel.
            return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(SavedPropertiesViewModel.class, (Provider) savedPropertiesViewModelProvider);
        }

        private ConsumerViewModelFactory consumerViewModelFactory() {
            return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
        }

        @SuppressWarnings("unchecked")
        private void initialize(final SavedPropertiesFragment arg0) {
            // The use case needs only the short list repository. The coroutine contexts provider
            // is passed to the view model factory below.
            this.savedPropertiesUseCaseProvider = SavedPropertiesUseCase_Factory.create(appComponent.getShortListRepositoryProvider);

            // Must follow the use case provider assignment above, because the factory keeps the
            // reference it receives.
            this.savedPropertiesViewModelProvider = SavedPropertiesViewModel_Factory.create(savedPropertiesUseCaseProvider, appComponent.getCoroutineContextsProvider);
        }

        @Override
        public void inject(SavedPropertiesFragment arg0) {
            injectSavedPropertiesFragment(arg0);
        }

        private SavedPropertiesFragment injectSavedPropertiesFragment(
                SavedPropertiesFragment instance) {
            SavedPropertiesFragment_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
            // The cast narrows the provider's result to the type the injector takes.
            SavedPropertiesFragment_MembersInjector.injectAnalytics(instance, (Analytics) appComponent.provideAnalyticsProvider.get());
            return instance;
        }
    }

    private static final class LanguageSelectionDialogFragmentSubcomponentImpl implements FragmentContributorModule_ContributeLanguageSelectionDialogFragment.LanguageSelectionDialogFragmentSubcomponent {
        private final LanguageSelectionDialogFragmentSubcomponentImpl languageSelectionDialogFragmentSubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        /**
         * The fragment passed at creation is not kept. inject() receives the instance to fill.
         */
        private LanguageSelectionDialogFragmentSubcomponentImpl(DaggerAppComponent appComponent,
                LanguageSelectionDialogFragment arg1) {
            this.appComponent = appComponent;
        }

        private MobilePushHelper mobilePushHelper() {
            // A new MobilePushHelper is built on each call. The device id utils come straight from
            // the module method, not from a cached provider.
            return new MobilePushHelper(ApplicationModule_ProvideDeviceIdUtilsFactory.provideDeviceIdUtils(appComponent.applicationModule));
        }

        @Override
        public void inject(LanguageSelectionDialogFragment arg0) {
            injectLanguageSelectionDialogFragment(arg0);
        }

        private LanguageSelectionDialogFragment injectLanguageSelectionDialogFragment(
                LanguageSelectionDialogFragment instance) {
            LanguageSelectionDialogFragment_MembersInjector.injectMobilePushHelper(instance, mobilePushHelper());
            return instance;
        }
    }

    private static final class CountrySwitcherDialogFragmentSubcomponentImpl implements FragmentContributorModule_ContributeCountrySwitcherDialogFragment.CountrySwitcherDialogFragmentSubcomponent {
        private final CountrySwitcherDialogFragmentSubcomponentImpl countrySwitcherDialogFragmentSubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        /**
         * The fragment passed at creation is not kept. inject() receives the instance to fill.
         */
        private CountrySwitcherDialogFragmentSubcomponentImpl(DaggerAppComponent appComponent,
                CountrySwitcherDialogFragment arg1) {
            this.appComponent = appComponent;
        }

        private MobilePushHelper mobilePushHelper() {
            // Same construction as in LanguageSelectionDialogFragmentSubcomponentImpl. The two
            // dialog fragments each get their own MobilePushHelper instance.
            return new MobilePushHelper(ApplicationModule_ProvideDeviceIdUtilsFactory.provideDeviceIdUtils(appComponent.applicationModule));
        }

        @Override
        public void inject(CountrySwitcherDialogFragment arg0) {
            injectCountrySwitcherDialogFragment(arg0);
        }

        private CountrySwitcherDialogFragment injectCountrySwitcherDialogFragment(
                CountrySwitcherDialogFragment instance) {
            CountrySwitcherDialogFragment_MembersInjector.injectMobilePushHelper(instance, mobilePushHelper());
            return instance;
        }
    }

    private static final class MrtStationListFragmentSubcomponentImpl implements FragmentContributorModule_ContributeMrtStationListFragment.MrtStationListFragmentSubcomponent {
        private Provider<MrtStationListUseCase> mrtStationListUseCaseProvider;

        private Provider<MrtSearchViewModel> mrtSearchViewModelProvider;

        private final MrtStationListFragmentSubcomponentImpl mrtStationListFragmentSubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        /**
         * The fragment passed at creation is used only as an argument to initialize(). It is not
         * stored.
         */
        private MrtStationListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
                MrtStationListFragment arg1) {
            this.appComponent = appComponent;

            initialize(arg1);
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
            ) {
            // Maps only MrtSearchViewModel, even though this subcomponent serves the station list
            // fragment.
            return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(MrtSearchViewModel.class, (Provider) mrtSearchViewModelProvider);
        }

        private ConsumerViewModelFactory consumerViewModelFactory() {
            return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
        }

        @SuppressWarnings("unchecked")
        private void initialize(final MrtStationListFragment arg0) {
            // This subcomponent builds its own provider chain. It shares nothing with
            // MrtSearchFragmentSubcomponentImpl apart from the parent's repository and coroutine
            // providers.
            this.mrtStationListUseCaseProvider = MrtStationListUseCase_Factory.create(appComponent.getMrtRepositoryProvider);

            // Must follow the use case provider assignment above, since the factory keeps the
            // reference it receives.
            this.mrtSearchViewModelProvider = MrtSearchViewModel_Factory.create(mrtStationListUseCaseProvider, appComponent.getCoroutineContextsProvider);
        }

        @Override
        public void inject(MrtStationListFragment arg0) {
            injectMrtStationListFragment(arg0);
        }

        private MrtStationListFragment injectMrtStationListFragment(
                MrtStationListFragment instance) {
            // The cast narrows the provider's result to the type the injector takes.
            MrtStationListFragment_MembersInjector.injectAnalytics(instance, (Analytics) appComponent.provideAnalyticsProvider.get());
            MrtStationListFragment_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
            return instance;
        }
    }

    private static final class MrtSearchFragmentSubcomponentImpl implements FragmentContributorModule_ContributeMrtSearchFragment.MrtSearchFragmentSubcomponent {
        private Provider<MrtStationListUseCase> mrtStationListUseCaseProvider;

        private Provider<MrtSearchViewModel> mrtSearchViewModelProvider;

        private final MrtSearchFragmentSubcomponentImpl mrtSearchFragmentSubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        /**
         * The fragment passed at creation is used only as an argument to initialize(). It is not
         * stored.
         */
        private MrtSearchFragmentSubcomponentImpl(DaggerAppComponent appComponent,
                MrtSearchFragment arg1) {
            this.appComponent = appComponent;

            initialize(arg1);
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
            ) {
            return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(MrtSearchViewModel.class, (Provider) mrtSearchViewModelProvider);
        }

        private ConsumerViewModelFactory consumerViewModelFactory() {
            return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
        }

        @SuppressWarnings("unchecked")
        private void initialize(final MrtSearchFragment arg0) {
            // Same chain as in MrtStationListFragmentSubcomponentImpl, built separately per
            // subcomponent instance.
            this.mrtStationListUseCaseProvider = MrtStationListUseCase_Factory.create(appComponent.getMrtRepositoryProvider);

            // Must follow the use case provider assignment above, since the factory keeps the
            // reference it receives.
            this.mrtSearchViewModelProvider = MrtSearchViewModel_Factory.create(mrtStationListUseCaseProvider, appComponent.getCoroutineContextsProvider);
        }

        @Override
        public void inject(MrtSearchFragment arg0) {
            injectMrtSearchFragment(arg0);
        }

        private MrtSearchFragment injectMrtSearchFragment(MrtSearchFragment instance) {
            // The cast narrows the provider's result to the type the injector takes.
            MrtSearchFragment_MembersInjector.injectAnalytics(instance, (Analytics) appComponent.provideAnalyticsProvider.get());
            MrtSearchFragment_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
            return instance;
        }
    }

    private static final class AuthenticateFragmentSubcomponentImpl implements FragmentContributorModule_ContributeAuthenticateFragment.AuthenticateFragmentSubcomponent {
        private Provider<AuthenticateUseCase> authenticateUseCaseProvider;

        private Provider<AuthenticateViewModel> authenticateViewModelProvider;

        private final AuthenticateFragmentSubcomponentImpl authenticateFragmentSubcomponentImpl = this;

        private final DaggerAppComponent appComponent;
    }

    /**
     * Unlike the other subcomponents, this one is created with a module instance. That module is
     * needed to build the AnalyticsEventBuilder.
     */
    private static final class AgentDetailsFragmentSubcomponentImpl implements FragmentContributorModule_ContributeAgentDetailsFragment.AgentDetailsFragmentSubcomponent {
        private Provider<AgentDetailsUseCase> agentDetailsUseCaseProvider;

        private Provider<AgentListingCountUseCase> agentListingCountUseCaseProvider;

        private Provider<AgentDetailsViewModel> agentDetailsViewModelProvider;

        private final AgentDetailsFragmentSubcomponentImpl agentDetailsFragmentSubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        private final AgentDetailsFragmentModule agentDetailsFragmentModule;

        /**
         * The module is stored because analyticsEventBuilder() calls it on every injection, not
         * just at construction.
         */
        private AgentDetailsFragmentSubcomponentImpl(DaggerAppComponent appComponent,
                AgentDetailsFragmentModule agentDetailsFragmentModuleParam,
                AgentDetailsFragment arg2) {
            this.appComponent = appComponent;
            this.agentDetailsFragmentModule = agentDetailsFragmentModuleParam;

            initialize(agentDetailsFragmentModuleParam, arg2);
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
            ) {
            // Single-entry immutable map, so this factory is bound only to AgentDetailsViewModel.
            return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(AgentDetailsViewModel.class, (Provider) agentDetailsViewModelProvider);
        }

        private ConsumerViewModelFactory consumerViewModelFactory() {
            return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
        }

        private AnalyticsEventBuilder analyticsEventBuilder() {
            // The builder is created per call and reads the RemoteConfigUtil provider at that
            // time.
            return AgentDetailsFragmentModule_ProvideEventBuilderFactory.provideEventBuilder(agentDetailsFragmentModule, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
        }

        @SuppressWarnings("unchecked")
        private void initialize(final AgentDetailsFragmentModule agentDetailsFragmentModuleParam,
                final AgentDetailsFragment arg1) {
            // The agent details use case depends only on the agents repository.
            this.agentDetailsUseCaseProvider = AgentDetailsUseCase_Factory.create(appComponent.getAgentsRepositoryProvider);

            // The listing count use case depends only on the listings repository.
            this.agentListingCountUseCaseProvider = AgentListingCountUseCase_Factory.create(appComponent.getListingsRepositoryProvider);

            // Both use case providers above must be assigned first, because this factory keeps the
            // references it is handed. The coroutine contexts provider comes from the parent
            // component.
            this.agentDetailsViewModelProvider = AgentDetailsViewModel_Factory.create(agentDetailsUseCaseProvider, agentListingCountUseCaseProvider, appComponent.getCoroutineContextsProvider);
        }

        @Override
        public void inject(AgentDetailsFragment arg0) {
            injectAgentDetailsFragment(arg0);
        }

        private AgentDetailsFragment injectAgentDetailsFragment(AgentDetailsFragment instance) {
            // Base class members are injected before the subclass's own members. The fragment gets
            // the same RemoteConfigUtil provider result that analyticsEventBuilder() reads below.
            BaseFragment_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
            AgentDetailsFragment_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
            // provideAnimUtils is invoked per injection, straight on the module, with no provider
            // caching in between.
            AgentDetailsFragment_MembersInjector.injectAnimUtils(instance, ApplicationModule_ProvideAnimUtilsFactory.provideAnimUtils(appComponent.applicationModule));
            AgentDetailsFragment_MembersInjector.injectEventBuilder(instance, analyticsEventBuilder());
            // IntentUtil is constructed directly with no dependencies, so each injection gets a
            // new instance.
            AgentDetailsFragment_MembersInjector.injectIntentUtil(instance, new IntentUtil());
            return instance;
        }
    }
}
