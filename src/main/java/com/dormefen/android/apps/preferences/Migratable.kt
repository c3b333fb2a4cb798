/*
 * Lets a preferences store report its stored and latest version.
 */
package com.dormefen.android.apps.preferences

interface Migratable {

    var version: Int

    fun getLatestVersion(): Int

}
