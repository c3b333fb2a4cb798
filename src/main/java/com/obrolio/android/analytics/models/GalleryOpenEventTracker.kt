/*
 * Declares a single track method that takes one GalleryOpenEvent; implementations decide where it
 * goes.
 */
package com.obrolio.android.analytics.models

interface GalleryOpenEventTracker {
    fun track(event: GalleryOpenEvent)
}
