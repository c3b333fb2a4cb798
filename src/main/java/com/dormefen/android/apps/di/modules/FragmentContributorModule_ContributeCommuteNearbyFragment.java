package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeCommuteNearbyFragment {
    private FragmentContributorModule_ContributeCommuteNearbyFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CommuteNearbyFragmentSubcomponent.Factory builder);

    /**
     * A new subcomponent per create call means PerFragment objects are never shared between two
     * injected instances.
     */
    @PerFragment
    public interface CommuteNearbyFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
