/*
 * Declares an annotation with no parameters, using default retention and targets.
 */
package com.dormefen.android.apps.di.scopes

annotation class AppScope
