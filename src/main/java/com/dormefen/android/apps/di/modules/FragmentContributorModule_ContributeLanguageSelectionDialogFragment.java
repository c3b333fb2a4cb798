/*
 * Declares a PerFragment injector subcomponent for LanguageSelectionDialogFragment and binds the
 * subcomponent's Factory to AndroidInjector.Factory<?>.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;
import com.dormefen.android.apps.ui.settings.LanguageSelectionDialogFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeLanguageSelectionDialogFragment {
    private FragmentContributorModule_ContributeLanguageSelectionDialogFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            LanguageSelectionDialogFragmentSubcomponent.Factory builder);

    @PerFragment
    public interface LanguageSelectionDialogFragmentSubcomponent extends AndroidInjector<LanguageSelectionDialogFragment> {
        /**
         * Adds nothing to the base factory; its inherited create takes the dialog fragment and
         * returns an injector for that one instance.
         */
        interface Factory extends AndroidInjector.Factory<LanguageSelectionDialogFragment> {
        }
    }
}
