/*
 * Supplies the ApiConfiguration that the network layer reads. Host URLs come from ServerConfig.
 * The access token, region, locale, user agent and maps referer are resolved from string resources
 * through the context that the injected LocaleContextWrapper returns. Every property is a getter,
 * so each read sees the current ServerConfig values and the current locale context, and nothing is
 * cached here.
 */
package com.dormefen.android.apps.data

import android.content.Context

import com.dormefen.android.apps.BuildConfig
import com.dormefen.android.apps.R
import com.dormefen.android.apps.config.ServerConfig
import com.dormefen.android.apps.util.LocaleManager
import com.obrolio.android.network.ApiConfiguration

/**
 * Provides the ApiConfiguration data to generate the network api clients
 */
class ApiConfigurationProvider(private val contextWrapper: LocaleContextWrapper) : ApiConfiguration {

    override val authUrl: String
        get() = ServerConfig.authHost

    override val baseUrl: String
        get() = ServerConfig.apiHost

    val legacyBaseUrl: String
        get() = ServerConfig.legacyApiHost

    override val gMapsProxyBaseUrl: String
        get() = ServerConfig.gmapsProxyApiHost

    fun getGMapsBaseUrl() : String =
            ServerConfig.gmapsApiHost

    override val POIBaseUrl: String
        get() = ServerConfig.poiApiHost

    override val accessToken: String
        get() = localeContext.getString(R.string.APPLICATION_ACCESS_TOKEN)

    override val region: String
        get() = localeContext.getString(R.string.APPLICATION_COUNTRY)

    override val locale: String
        get() = LocaleManager.getDisplayedSelectedLanguage(localeContext)

    override val userAgent: String
        get() = localeContext.getString(R.string.user_agent, BuildConfig.VERSION_NAME)

    /**
     * Formats the referer resource with a fixed number and the lowercased region, so it always
     * matches the country that region reports.
     */
    override val gMapsReferer: String
        get() = localeContext.getString(R.string.gmaps_proxy_referer, 202100929, region.toLowerCase())

    override val bffUrl: String
        get() = ServerConfig.bffApiHost

    override val listingFeedbackUrl: String
        get() = ServerConfig.listingFeedbackApiHost

    /**
     * Fetched from the wrapper on every access, so each resource lookup uses whatever context the
     * wrapper returns at that moment.
     */
    private val localeContext: Context
        get() = contextWrapper.localeContext
}
