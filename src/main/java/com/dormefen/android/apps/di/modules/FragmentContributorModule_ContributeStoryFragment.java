/*
 * A subcomponent and factory for injecting StoryFragment, and an abstract method that widens the
 * factory to AndroidInjector.Factory<?>.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;
import com.dormefen.android.apps.ui.stories.StoryFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeStoryFragment {
    private FragmentContributorModule_ContributeStoryFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            StoryFragmentSubcomponent.Factory builder);

    /**
     * Scoped PerFragment: each StoryFragment injection gets its own subcomponent.
     */
    @PerFragment
    public interface StoryFragmentSubcomponent extends AndroidInjector<StoryFragment> {
        interface Factory extends AndroidInjector.Factory<StoryFragment> {
        }
    }
}
