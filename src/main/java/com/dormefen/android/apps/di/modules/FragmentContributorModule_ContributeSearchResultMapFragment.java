/*
 * Injection for SearchResultMapFragment: a scoped subcomponent, a factory for it, and an abstract
 * method whose return type widens that factory.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;
import com.dormefen.android.apps.ui.map.SearchResultMapFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeSearchResultMapFragment {
    private FragmentContributorModule_ContributeSearchResultMapFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SearchResultMapFragmentSubcomponent.Factory builder);

    @PerFragment
    public interface SearchResultMapFragmentSubcomponent extends AndroidInjector<SearchResultMapFragment> {
        /**
         * Empty body: create(fragment) and its type come from AndroidInjector.Factory with
         * SearchResultMapFragment as the argument.
         */
        interface Factory extends AndroidInjector.Factory<SearchResultMapFragment> {
        }
    }
}
