/*
 * How RateListingReasonBottomSheetFragment is injected: a PerFragment subcomponent, its factory,
 * and an abstract method that takes that factory and returns it as AndroidInjector.Factory<?>.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;
import com.dormefen.android.apps.feature.listing.RateListingReasonBottomSheetFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeRateListingReasonBottomSheetFragment {
    /**
     * Private constructor on an abstract class, so no instance or outside subclass can exist.
     */
    private FragmentContributorModule_ContributeRateListingReasonBottomSheetFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            RateListingReasonBottomSheetFragmentSubcomponent.Factory builder);

    @PerFragment
    public interface RateListingReasonBottomSheetFragmentSubcomponent extends AndroidInjector<RateListingReasonBottomSheetFragment> {
        interface Factory extends AndroidInjector.Factory<RateListingReasonBottomSheetFragment> {
        }
    }
}
