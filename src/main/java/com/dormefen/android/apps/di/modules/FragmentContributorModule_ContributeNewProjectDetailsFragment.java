/*
 * Sets up NewProjectDetailsFragment injection: a subcomponent extending AndroidInjector for it, a
 * factory, and an abstract method from that factory to AndroidInjector.Factory<?>.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;
import com.dormefen.android.apps.ui.newprojects.NewProjectDetailsFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeNewProjectDetailsFragment {
    private FragmentContributorModule_ContributeNewProjectDetailsFragment() {
    }

    /**
     * Declaration only: it has no body and widens the fragment's factory type to a wildcard one.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            NewProjectDetailsFragmentSubcomponent.Factory builder);

    @PerFragment
    public interface NewProjectDetailsFragmentSubcomponent extends AndroidInjector<NewProjectDetailsFragment> {
        interface Factory extends AndroidInjector.Factory<NewProjectDetailsFragment> {
        }
    }
}
