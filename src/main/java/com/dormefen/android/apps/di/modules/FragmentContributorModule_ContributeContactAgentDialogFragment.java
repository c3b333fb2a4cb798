/*
 * Gives ContactAgentDialogFragment an injector subcomponent and widens its Factory to a wildcard
 * AndroidInjector.Factory through the abstract bind method.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;
import com.dormefen.android.apps.ui.agents.ContactAgentDialogFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeContactAgentDialogFragment {
    private FragmentContributorModule_ContributeContactAgentDialogFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ContactAgentDialogFragmentSubcomponent.Factory builder);

    @PerFragment
    public interface ContactAgentDialogFragmentSubcomponent extends AndroidInjector<ContactAgentDialogFragment> {
        /**
         * The inherited create(ContactAgentDialogFragment) builds the injector that later fills
         * that dialog's injected members.
         */
        interface Factory extends AndroidInjector.Factory<ContactAgentDialogFragment> {
        }
    }
}
