package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeUnifiedSearchFragment {
    private FragmentContributorModule_ContributeUnifiedSearchFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            UnifiedSearchFragmentSubcomponent.Factory builder);

    @PerFragment
    public interface UnifiedSearchFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
