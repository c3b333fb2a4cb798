/*
 * Connects CommuteMapWidgetFragment to an injector subcomponent scoped PerFragment; the abstract
 * method exposes the subcomponent's Factory under the wildcard AndroidInjector.Factory type.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;
import com.dormefen.android.apps.feature.commute.mapwidget.CommuteMapWidgetFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeCommuteMapWidgetFragment {
    /**
     * Private, so the holder cannot be created or subclassed from outside.
     */
    private FragmentContributorModule_ContributeCommuteMapWidgetFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CommuteMapWidgetFragmentSubcomponent.Factory builder);

    @PerFragment
    public interface CommuteMapWidgetFragmentSubcomponent extends AndroidInjector<CommuteMapWidgetFragment> {
        interface Factory extends AndroidInjector.Factory<CommuteMapWidgetFragment> {
        }
    }
}
