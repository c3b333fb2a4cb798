/*
 * Brings a Migratable store up to its latest version by running registered steps one after another
 * and saving the new version after each. When no step fits, the version is set to latest without
 * changing any data.
 */
package com.dormefen.android.apps.preferences

abstract class PreferencesMigrationContainer<T : Migratable>(private val preferences: T) {

    private val migrations = LinkedHashMap<String, PreferencesMigration<in T>>()

    fun addMigration(migration: PreferencesMigration<in T>): PreferencesMigrationContainer<T> {
        // Keyed by start and end, so a second migration with the same pair replaces the first;
        // returns this for chaining.
        val key = "${migration.startVersion}_${migration.endVersion}"
        migrations[key] = migration

        return this
    }

    fun runMigrations() {
        val currentVersion = preferences.version
        val latestVersion = preferences.getLatestVersion()
        if (currentVersion < latestVersion) {
            val migration = findMigration(currentVersion, latestVersion)
            if (migration != null) {
                migration.migrate(preferences)
                preferences.version = migration.endVersion

                runMigrations()
            } else {
                preferences.version = latestVersion
            }
        }
    }

    /**
     * Prefers a direct step to latest, else the step from the current version with the smallest
     * end. For version 3 and latest 6 it tries 3_6, then 3_4, 3_5 and 3_6.
     */
    private fun findMigration(currentVersion: Int, latestVersion: Int): PreferencesMigration<in T>? {
        var key = "${currentVersion}_$latestVersion"
        var migration = migrations[key]

        if (migration == null) {
            // Look for the first migration starting at the current version
            var nextVer = currentVersion + 1
            while (nextVer <= latestVersion) {
                key = "${currentVersion}_$nextVer"
                migration = migrations[key]
                if (migration != null) {
                    break
                }

                nextVer += 1
            }
        }

        return migration
    }
}
