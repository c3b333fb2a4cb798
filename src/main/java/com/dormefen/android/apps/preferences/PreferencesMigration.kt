/*
 * One step converting preferences of type T from startVersion to endVersion.
 */
package com.dormefen.android.apps.preferences

abstract class PreferencesMigration<T>(val startVersion: Int, val endVersion: Int) {
    abstract fun migrate(preferences: T)
}
