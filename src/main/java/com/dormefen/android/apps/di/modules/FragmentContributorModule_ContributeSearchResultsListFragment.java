/*
 * The subcomponent that sets the injected members of SearchResultsListFragment, the factory that
 * builds it, and an abstract method giving that factory as AndroidInjector.Factory<?>.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;
import com.dormefen.android.apps.feature.searchlistings.SearchResultsListFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeSearchResultsListFragment {
    /**
     * Never called; the class holds declarations only.
     */
    private FragmentContributorModule_ContributeSearchResultsListFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SearchResultsListFragmentSubcomponent.Factory builder);

    @PerFragment
    public interface SearchResultsListFragmentSubcomponent extends AndroidInjector<SearchResultsListFragment> {
        interface Factory extends AndroidInjector.Factory<SearchResultsListFragment> {
        }
    }
}
