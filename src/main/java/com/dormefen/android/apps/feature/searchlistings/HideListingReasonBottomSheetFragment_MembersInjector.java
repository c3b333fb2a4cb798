/*
 * Sets the ViewModel factory field of the hide-listing-reason bottom sheet. The constructor and
 * create only store the provider; injectMembers reads it once per fragment and hands the value to
 * the static injectVmFactory, which writes the field and can also be called alone.
 */
package com.dormefen.android.apps.feature.searchlistings;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HideListingReasonBottomSheetFragment_MembersInjector implements MembersInjector<HideListingReasonBottomSheetFragment> {
    private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

    public HideListingReasonBottomSheetFragment_MembersInjector(
            Provider<ViewModelProvider.Factory> vmFactoryProvider) {
        this.vmFactoryProvider = vmFactoryProvider;
    }

    public static MembersInjector<HideListingReasonBottomSheetFragment> create(
            Provider<ViewModelProvider.Factory> vmFactoryProvider) {
        return new HideListingReasonBottomSheetFragment_MembersInjector(vmFactoryProvider);
    }

    @Override
    public void injectMembers(HideListingReasonBottomSheetFragment instance) {
        // One provider call per injection, so two sheets injected in a row each receive their own
        // get() result.
        injectVmFactory(instance, vmFactoryProvider.get());
    }

    public static void injectVmFactory(HideListingReasonBottomSheetFragment instance,
            ViewModelProvider.Factory vmFactory) {
        // Assigns straight to the field; renaming it or making it private breaks this class, which
        // reaches it from outside the fragment.
        instance.vmFactory = vmFactory;
    }
}
