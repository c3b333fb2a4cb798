package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeMalaysiaDistrictListFragment {
    private FragmentContributorModule_ContributeMalaysiaDistrictListFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MalaysiaDistrictListFragmentSubcomponent.Factory builder);

    @PerFragment
    public interface MalaysiaDistrictListFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
