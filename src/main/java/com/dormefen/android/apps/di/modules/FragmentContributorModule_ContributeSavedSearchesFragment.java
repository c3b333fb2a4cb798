package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeSavedSearchesFragment {
    private FragmentContributorModule_ContributeSavedSearchesFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SavedSearchesFragmentSubcomponent.Factory builder);

    @PerFragment
    public interface SavedSearchesFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
