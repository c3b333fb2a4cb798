/*
 * Sets up an injector subcomponent for InfoFragment and exposes its Factory as a wildcard
 * AndroidInjector.Factory.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;
import com.dormefen.android.apps.feature.info.InfoFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeInfoFragment {
    private FragmentContributorModule_ContributeInfoFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            InfoFragmentSubcomponent.Factory builder);

    /**
     * The PerFragment scope keeps scoped bindings to one instance per subcomponent, that is, per
     * injector created for an InfoFragment.
     */
    @PerFragment
    public interface InfoFragmentSubcomponent extends AndroidInjector<InfoFragment> {
        interface Factory extends AndroidInjector.Factory<InfoFragment> {
        }
    }
}
