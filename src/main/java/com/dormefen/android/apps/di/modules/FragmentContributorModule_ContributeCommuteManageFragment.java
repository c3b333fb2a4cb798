/*
 * Sets up an injector subcomponent for CommuteManageFragment and binds the subcomponent's Factory
 * to AndroidInjector.Factory<?> through an abstract, bodiless method.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;
import com.dormefen.android.apps.feature.commute.manage.CommuteManageFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeCommuteManageFragment {
    private FragmentContributorModule_ContributeCommuteManageFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CommuteManageFragmentSubcomponent.Factory builder);

    /**
     * The inherited inject(CommuteManageFragment) fills that fragment's injected members;
     * PerFragment bindings last as long as this subcomponent.
     */
    @PerFragment
    public interface CommuteManageFragmentSubcomponent extends AndroidInjector<CommuteManageFragment> {
        interface Factory extends AndroidInjector.Factory<CommuteManageFragment> {
        }
    }
}
