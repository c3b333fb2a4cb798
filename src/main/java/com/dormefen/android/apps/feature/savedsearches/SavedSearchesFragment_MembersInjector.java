/*
 * Sets the one injectable field of SavedSearchesFragment, its ViewModel factory. injectMembers
 * asks the held provider for a value on each call and passes it to the static injectVmFactory,
 * which callers holding a factory already can also use directly.
 */
package com.dormefen.android.apps.feature.savedsearches;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SavedSearchesFragment_MembersInjector implements MembersInjector<SavedSearchesFragment> {
    private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

    public SavedSearchesFragment_MembersInjector(
            Provider<ViewModelProvider.Factory> vmFactoryProvider) {
        this.vmFactoryProvider = vmFactoryProvider;
    }

    public static MembersInjector<SavedSearchesFragment> create(
            Provider<ViewModelProvider.Factory> vmFactoryProvider) {
        return new SavedSearchesFragment_MembersInjector(vmFactoryProvider);
    }

    @Override
    public void injectMembers(SavedSearchesFragment instance) {
        // The provider is read at injection time, not in the constructor, so each injected
        // fragment gets whatever the provider returns at that moment.
        injectVmFactory(instance, vmFactoryProvider.get());
    }

    public static void injectVmFactory(SavedSearchesFragment instance,
            ViewModelProvider.Factory vmFactory) {
        // Direct field write from another class, so vmFactory must stay non-private in this
        // package for this line to compile.
        instance.vmFactory = vmFactory;
    }
}
