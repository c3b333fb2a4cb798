/*
 * The subcomponent that injects ListingDetailsFragment, its factory, and an abstract method that
 * offers the factory as AndroidInjector.Factory<?>.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;
import com.dormefen.android.apps.feature.listing.ListingDetailsFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeNewListingDetailsFragment {
    private FragmentContributorModule_ContributeNewListingDetailsFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ListingDetailsFragmentSubcomponent.Factory builder);

    /**
     * Scoped PerFragment, so a binding of that scope yields one instance per injected
     * ListingDetailsFragment.
     */
    @PerFragment
    public interface ListingDetailsFragmentSubcomponent extends AndroidInjector<ListingDetailsFragment> {
        interface Factory extends AndroidInjector.Factory<ListingDetailsFragment> {
        }
    }
}
