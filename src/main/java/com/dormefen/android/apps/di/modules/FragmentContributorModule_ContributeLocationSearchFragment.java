package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeLocationSearchFragment {
    private FragmentContributorModule_ContributeLocationSearchFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            LocationSearchFragmentSubcomponent.Factory builder);

    @PerFragment
    public interface LocationSearchFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
