package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeMrtSearchFragment {
    private FragmentContributorModule_ContributeMrtSearchFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MrtSearchFragmentSubcomponent.Factory builder);

    @PerFragment
    public interface MrtSearchFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
