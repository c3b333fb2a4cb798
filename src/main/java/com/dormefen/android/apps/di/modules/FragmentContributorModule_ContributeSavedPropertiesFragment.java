package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeSavedPropertiesFragment {
    private FragmentContributorModule_ContributeSavedPropertiesFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SavedPropertiesFragmentSubcomponent.Factory builder);

    @PerFragment
    public interface SavedPropertiesFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
