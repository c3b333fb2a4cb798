/*
 * Declares the PerFragment injector subcomponent for CommuteWidgetFragment and exposes its Factory
 * as AndroidInjector.Factory<?>.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;
import com.dormefen.android.apps.feature.commute.widget.CommuteWidgetFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeCommuteWidgetFragment {
    private FragmentContributorModule_ContributeCommuteWidgetFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CommuteWidgetFragmentSubcomponent.Factory builder);

    /**
     * One subcomponent instance injects a CommuteWidgetFragment; bindings scoped PerFragment are
     * shared only within that instance.
     */
    @PerFragment
    public interface CommuteWidgetFragmentSubcomponent extends AndroidInjector<CommuteWidgetFragment> {
        interface Factory extends AndroidInjector.Factory<CommuteWidgetFragment> {
        }
    }
}
