package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeFilterPageFragment {
    private FragmentContributorModule_ContributeFilterPageFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MoreFilterTabFragmentSubcomponent.Factory builder);

    /**
     * Each create call makes its own subcomponent, so PerFragment objects stay with that single
     * instance.
     */
    @PerFragment
    public interface MoreFilterTabFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
