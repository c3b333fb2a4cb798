/*
 * Gives BaseDeveloperProjectDetailsFragment its own PerFragment-scoped injector subcomponent and
 * exposes that subcomponent's Factory through an abstract method typed as
 * AndroidInjector.Factory<?>.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;
import com.dormefen.android.apps.ui.overseas.BaseDeveloperProjectDetailsFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeBaseDeveloperProjectDetailsFragment {
    private FragmentContributorModule_ContributeBaseDeveloperProjectDetailsFragment() {
    }

    /**
     * The parameter is the specific Factory and the return type is the wildcard one, so the method
     * only widens the type and has no body.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            BaseDeveloperProjectDetailsFragmentSubcomponent.Factory builder);

    @PerFragment
    public interface BaseDeveloperProjectDetailsFragmentSubcomponent extends AndroidInjector<BaseDeveloperProjectDetailsFragment> {
        interface Factory extends AndroidInjector.Factory<BaseDeveloperProjectDetailsFragment> {
        }
    }
}
