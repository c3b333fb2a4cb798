/*
 * Declares a single track method that takes one GalleryCloseEvent; implementations decide where it
 * goes.
 */
package com.obrolio.android.analytics.models

interface GalleryCloseEventTracker {
    fun track(event: GalleryCloseEvent)
}
