/*
 * Declares the injector subcomponent for AuthenticateFragment and binds its Factory to the general
 * AndroidInjector.Factory type, from which an injector for a single fragment instance is created.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;
import com.dormefen.android.apps.ui.authenticate.AuthenticateFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeAuthenticateFragment {
    private FragmentContributorModule_ContributeAuthenticateFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AuthenticateFragmentSubcomponent.Factory builder);

    /**
     * Bindings scoped with PerFragment are kept once per subcomponent instance.
     */
    @PerFragment
    public interface AuthenticateFragmentSubcomponent extends AndroidInjector<AuthenticateFragment> {
        interface Factory extends AndroidInjector.Factory<AuthenticateFragment> {
        }
    }
}
