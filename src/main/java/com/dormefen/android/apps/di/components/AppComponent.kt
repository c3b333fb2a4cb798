/*
 * Defines an app-scoped injector interface: inject fills ObroLioApplication's members, and
 * getSessionHandler hands out the SessionHandler binding.
 */
package com.dormefen.android.apps.di.components

import com.dormefen.android.apps.ObroLioApplication
import com.dormefen.android.apps.di.scopes.AppScope
import com.obrolio.android.core.SessionHandler

import dagger.android.AndroidInjector

@AppScope
interface AppComponent : AndroidInjector<ObroLioApplication> {

    override fun inject(instance: ObroLioApplication)
    fun getSessionHandler(): SessionHandler
}
