package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeMrtStationListFragment {
    private FragmentContributorModule_ContributeMrtStationListFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MrtStationListFragmentSubcomponent.Factory builder);

    @PerFragment
    public interface MrtStationListFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
