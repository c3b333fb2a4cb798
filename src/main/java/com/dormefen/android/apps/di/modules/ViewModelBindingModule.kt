/*
 * Makes ConsumerViewModelFactory the ViewModelProvider.Factory that Dagger injects; Binds aliases
 * it, so no wrapper or extra instance is created.
 */
package com.dormefen.android.apps.di.modules

import androidx.lifecycle.ViewModelProvider

import com.dormefen.android.apps.util.ConsumerViewModelFactory

import dagger.Binds
import dagger.Module

@Module
abstract class ViewModelBindingModule {
    @Binds
    abstract fun bindViewModelFactory(factory: ConsumerViewModelFactory): ViewModelProvider.Factory
}
