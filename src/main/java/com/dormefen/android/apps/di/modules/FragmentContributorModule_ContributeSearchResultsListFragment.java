package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeSearchResultsListFragment {
    private FragmentContributorModule_ContributeSearchResultsListFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SearchResultsListFragmentSubcomponent.Factory builder);

    @PerFragment
    public interface SearchResultsListFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
