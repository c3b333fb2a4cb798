/*
 * Connects FullScreenStoryFragment to an injector subcomponent scoped PerFragment and exposes its
 * Factory as AndroidInjector.Factory<?>.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;
import com.dormefen.android.apps.ui.stories.FullScreenStoryFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeListingStoryFragment {
    private FragmentContributorModule_ContributeListingStoryFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            FullScreenStoryFragmentSubcomponent.Factory builder);

    @PerFragment
    public interface FullScreenStoryFragmentSubcomponent extends AndroidInjector<FullScreenStoryFragment> {
        /**
         * The inherited create(FullScreenStoryFragment) yields the injector that fills that
         * fragment's injected members.
         */
        interface Factory extends AndroidInjector.Factory<FullScreenStoryFragment> {
        }
    }
}
