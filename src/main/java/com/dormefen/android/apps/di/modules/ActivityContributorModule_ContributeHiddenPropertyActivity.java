/*
 * Provides HiddenPropertyActivity's injector: a @PerActivity subcomponent that is created through
 * its nested Factory.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;
import com.dormefen.android.apps.ui.hiddenproperty.HiddenPropertyActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for HiddenPropertyActivity.
 */
public abstract class ActivityContributorModule_ContributeHiddenPropertyActivity {

    /**
     * Private constructor, so this abstract class has no outside subclasses or instances.
     */
    private ActivityContributorModule_ContributeHiddenPropertyActivity() {
    }

    /**
     * Injector subcomponent for HiddenPropertyActivity.
     */
    @PerActivity
    public interface HiddenPropertyActivitySubcomponent extends AndroidInjector<HiddenPropertyActivity> {
        /**
         * create(activity), inherited from AndroidInjector.Factory, builds the injector bound to
         * that activity.
         */
        interface Factory extends AndroidInjector.Factory<HiddenPropertyActivity> {
        }
    }

    /**
     * Abstract; it declares the hidden-property Factory as an AndroidInjector.Factory of any type.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HiddenPropertyActivitySubcomponent.Factory builder);
}
