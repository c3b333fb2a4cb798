/*
 * Carries no data, so creating an instance is itself the signal given to
 * MrtSearchScreenEventTracker.
 */
package com.obrolio.android.analytics.models

class MrtSearchScreenEvent
