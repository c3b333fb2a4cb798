/*
 * Injection setup for UnifiedSearchFragment: a PerFragment subcomponent, the factory that builds
 * it, and an abstract method offering that factory as AndroidInjector.Factory<?>.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;
import com.dormefen.android.apps.ui.search.UnifiedSearchFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeUnifiedSearchFragment {
    private FragmentContributorModule_ContributeUnifiedSearchFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            UnifiedSearchFragmentSubcomponent.Factory builder);

    @PerFragment
    public interface UnifiedSearchFragmentSubcomponent extends AndroidInjector<UnifiedSearchFragment> {
        /**
         * create(fragment) gives a subcomponent tied to that fragment instance.
         */
        interface Factory extends AndroidInjector.Factory<UnifiedSearchFragment> {
        }
    }
}
