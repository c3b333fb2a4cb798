/*
 * Gives HideListingReasonBottomSheetFragment a PerFragment injector subcomponent whose Factory is
 * exposed through the general AndroidInjector.Factory type.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;
import com.dormefen.android.apps.feature.searchlistings.HideListingReasonBottomSheetFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeHideListingReasonBottomSheetFragment {
    private FragmentContributorModule_ContributeHideListingReasonBottomSheetFragment() {
    }

    /**
     * Abstract and bodiless: it only widens the specific subcomponent Factory to the wildcard
     * factory type.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            HideListingReasonBottomSheetFragmentSubcomponent.Factory builder);

    @PerFragment
    public interface HideListingReasonBottomSheetFragmentSubcomponent extends AndroidInjector<HideListingReasonBottomSheetFragment> {
        interface Factory extends AndroidInjector.Factory<HideListingReasonBottomSheetFragment> {
        }
    }
}
