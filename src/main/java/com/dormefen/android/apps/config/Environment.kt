package com.dormefen.android.apps.config

/**
 * Constants used to specify environment.
 *
 */
object Environment {

    /** Production environment */
    const val PRODUCTION = "Production"

    /** Staging environment */
    const val STAGING = "Staging"

    /** Integration environment */
    const val INTEGRATION = "Integration"

    /** Sandbox environment */
    const val SANDBOX = "Sandbox"

    /** Mock environment */
    const val MOCK = "Mock"
}
