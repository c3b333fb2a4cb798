/*
 * Carries no data, so creating an instance is itself the signal given to LogoutEventTracker.
 */
package com.obrolio.android.analytics.models

class LogoutEvent
