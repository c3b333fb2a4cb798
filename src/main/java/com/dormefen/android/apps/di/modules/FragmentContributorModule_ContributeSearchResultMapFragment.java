package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeSearchResultMapFragment {
    private FragmentContributorModule_ContributeSearchResultMapFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SearchResultMapFragmentSubcomponent.Factory builder);

    @PerFragment
    public interface SearchResultMapFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
