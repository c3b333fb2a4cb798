/*
 * A subcomponent that injects SavedSearchesFragment, its factory, and an abstract method that
 * exposes the factory as AndroidInjector.Factory<?>.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;
import com.dormefen.android.apps.feature.savedsearches.SavedSearchesFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeSavedSearchesFragment {
    private FragmentContributorModule_ContributeSavedSearchesFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SavedSearchesFragmentSubcomponent.Factory builder);

    /**
     * One subcomponent per fragment instance; PerFragment-scoped bindings are not shared between
     * two SavedSearchesFragment instances.
     */
    @PerFragment
    public interface SavedSearchesFragmentSubcomponent extends AndroidInjector<SavedSearchesFragment> {
        interface Factory extends AndroidInjector.Factory<SavedSearchesFragment> {
        }
    }
}
