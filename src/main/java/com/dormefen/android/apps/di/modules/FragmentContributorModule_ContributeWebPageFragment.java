/*
 * A subcomponent that injects WebPageFragment, its factory, and an abstract method that presents
 * the factory as AndroidInjector.Factory<?>.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;
import com.dormefen.android.apps.feature.webpage.WebPageFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeWebPageFragment {
    private FragmentContributorModule_ContributeWebPageFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            WebPageFragmentSubcomponent.Factory builder);

    /**
     * inject(fragment) sets the fragment's injected members; PerFragment bindings are shared
     * within this subcomponent only.
     */
    @PerFragment
    public interface WebPageFragmentSubcomponent extends AndroidInjector<WebPageFragment> {
        interface Factory extends AndroidInjector.Factory<WebPageFragment> {
        }
    }
}
