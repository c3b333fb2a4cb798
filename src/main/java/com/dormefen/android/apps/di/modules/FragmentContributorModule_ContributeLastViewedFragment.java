/*
 * Provides an injector subcomponent for RecentlyViewedFragment and publishes its Factory under the
 * wildcard AndroidInjector.Factory type.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;
import com.dormefen.android.apps.ui.dashboard.RecentlyViewedFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeLastViewedFragment {
    private FragmentContributorModule_ContributeLastViewedFragment() {
    }

    /**
     * Takes the RecentlyViewedFragment subcomponent's Factory and returns it as the general type,
     * so the method needs no body.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            RecentlyViewedFragmentSubcomponent.Factory builder);

    @PerFragment
    public interface RecentlyViewedFragmentSubcomponent extends AndroidInjector<RecentlyViewedFragment> {
        interface Factory extends AndroidInjector.Factory<RecentlyViewedFragment> {
        }
    }
}
