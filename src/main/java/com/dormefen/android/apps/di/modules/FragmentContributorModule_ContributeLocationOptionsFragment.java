package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeLocationOptionsFragment {
    private FragmentContributorModule_ContributeLocationOptionsFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            LocationOptionsFragmentSubcomponent.Factory builder);

    @PerFragment
    public interface LocationOptionsFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
