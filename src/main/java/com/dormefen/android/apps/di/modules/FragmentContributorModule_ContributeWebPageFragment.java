package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeWebPageFragment {
    private FragmentContributorModule_ContributeWebPageFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            WebPageFragmentSubcomponent.Factory builder);

    @PerFragment
    public interface WebPageFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
