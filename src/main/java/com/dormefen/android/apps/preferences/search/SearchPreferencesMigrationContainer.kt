/*
 * Binds the generic migration container to SearchPreferences; callers register steps through
 * addMigration.
 */
package com.dormefen.android.apps.preferences.search

import com.dormefen.android.apps.preferences.PreferencesMigrationContainer

class SearchPreferencesMigrationContainer(
        preferences: SearchPreferences
) : PreferencesMigrationContainer<SearchPreferences>(preferences)
