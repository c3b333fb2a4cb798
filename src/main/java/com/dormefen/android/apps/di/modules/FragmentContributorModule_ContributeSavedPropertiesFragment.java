/*
 * The subcomponent and factory used to inject SavedPropertiesFragment, and an abstract method
 * relating that factory to AndroidInjector.Factory<?>.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;
import com.dormefen.android.apps.ui.savedproperties.SavedPropertiesFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeSavedPropertiesFragment {
    private FragmentContributorModule_ContributeSavedPropertiesFragment() {
    }

    /**
     * Accepts only the SavedPropertiesFragment factory; the wildcard return type drops the
     * fragment type from it.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SavedPropertiesFragmentSubcomponent.Factory builder);

    @PerFragment
    public interface SavedPropertiesFragmentSubcomponent extends AndroidInjector<SavedPropertiesFragment> {
        interface Factory extends AndroidInjector.Factory<SavedPropertiesFragment> {
        }
    }
}
