/*
 * How TransactionFragment is injected: a subcomponent extending AndroidInjector for it, its
 * factory, and an abstract method from that factory to AndroidInjector.Factory<?>.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;
import com.dormefen.android.apps.feature.propertytransactions.TransactionFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeTransactionFragment {
    private FragmentContributorModule_ContributeTransactionFragment() {
    }

    /**
     * Abstract and bodiless; only its parameter and return types carry meaning.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            TransactionFragmentSubcomponent.Factory builder);

    @PerFragment
    public interface TransactionFragmentSubcomponent extends AndroidInjector<TransactionFragment> {
        interface Factory extends AndroidInjector.Factory<TransactionFragment> {
        }
    }
}
