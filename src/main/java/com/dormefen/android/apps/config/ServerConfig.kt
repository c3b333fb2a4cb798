/*
 * Holds the base host string for each backend service, read from string resources, with a country
 * code choosing a host label that is passed into the legacy API, web and embed formats. One lazily
 * created instance is built from the application context using the default country. configure
 * re-runs config on that same instance for a given country, overwriting every host field. The
 * companion getters read those fields as they stand at call time. The environment helpers report
 * production no matter which context is passed.
 */
package com.dormefen.android.apps.config

import android.content.Context
import com.eldelor.android.R
import com.dormefen.android.apps.BaseObroLioApplication

/**
 * Configuration for server settings.
 *
 */
class ServerConfig(context: Context) {

    // Server hosts that will be configured by country.
    private lateinit var API_LEGACY_HOST: String
    /**
     * Each field is set on every config call, so none is read uninitialised once the constructor
     * returns.
     */
    private lateinit var API_HOST: String
    private lateinit var AUTH_HOST: String
    private lateinit var BILLING_HOST: String
    private lateinit var WEB_HOST: String
    private lateinit var EMBED_HOST: String
    private lateinit var FORCE_UPDATE_HOST: String
    private lateinit var TRACK_HOST: String
    private lateinit var API_GMAPS_PROXY_HOST: String
    private lateinit var API_GMAPS_HOST: String
    private lateinit var PRICING_CUE_HOST: String
    private lateinit var STATIC_CONTENT_HOST: String
    private lateinit var SPOTLIGHT_HOST: String
    private lateinit var ADPRODUCT_HOST: String
    private lateinit var POI_HOST: String
    private lateinit var BFF_HOST: String
    private lateinit var LISTING_FEEDBACK_HOST: String

    /**
     * A null country makes config fall back to the DEFAULT_COUNTRY resource, so every host is
     * filled before any getter can run.
     */
    init {
        config(context, null)
    }

    private fun config(context: Context, country: String?) {
        // A non-null country bypasses the default entirely; for example "sg" selects HOST_SG,
        // while an unlisted code such as "vn" leaves the label null and null is passed as the
        // format argument.
        val hostLabel: String? = when (country ?: context.getString(R.string.DEFAULT_COUNTRY)) {
            COUNTRY_SG -> context.getString(R.string.HOST_SG)
            COUNTRY_ID -> context.getString(R.string.HOST_ID)
            COUNTRY_MY -> context.getString(R.string.HOST_MY)
            COUNTRY_TH -> context.getString(R.string.HOST_TH)
            else -> null
        }

        // Only this host and WEB_HOST and EMBED_HOST receive the country label; the rest are the
        // same for every country.
        API_LEGACY_HOST = context.getString(R.string.API_LEGACY_HOST,
            "",
            hostLabel)
        API_HOST = context.getString(R.string.API_HOST, "")
        AUTH_HOST = context.getString(R.string.AUTH_HOST, "")
        BILLING_HOST = context.getString(R.string.BILLING_HOST, "")
        WEB_HOST = context.getString(R.string.WEB_HOST, "", hostLabel)
        EMBED_HOST = context.getString(R.string.EMBED_HOST, "", hostLabel)
        // FORCE_UPDATE_HOST and TRACK_HOST are read without format arguments.
        FORCE_UPDATE_HOST = context.getString(R.string.FORCE_UPDATE_HOST)
        TRACK_HOST = context.getString(R.string.TRACK_HOST)
        API_GMAPS_PROXY_HOST = context.getString(R.string.GMAPS_PROXY_API_HOST, "")
        API_GMAPS_HOST = context.getString(R.string.GMAPS_API_HOST, "")
        PRICING_CUE_HOST = context.getString(R.string.PRICE_CUE_API_HOST, "")
        STATIC_CONTENT_HOST = context.getString(R.string.STATIC_CONTENT_HOST, "")
        SPOTLIGHT_HOST = context.getString(R.string.SPOTLIGHT_HOST, "")
        ADPRODUCT_HOST = context.getString(R.string.ADPRODUCT_HOST, "")
        POI_HOST = context.getString(R.string.POI_HOST, "")
        BFF_HOST = context.getString(R.string.BFF_HOST, "")
        LISTING_FEEDBACK_HOST = context.getString(R.string.LISTING_FEEDBACK_HOST, "")
    }

    companion object {

        // Preferences

        val PREFERENCE = ServerConfig::class.java.name + ".Preference"

        // Country
        const val COUNTRY_MY = "my"
        const val COUNTRY_ID = "id"
        const val COUNTRY_SG = "sg"
        const val COUNTRY_TH = "th"

        // Environments
        const val STAGING = "Staging"
        const val PRODUCTION = "Production"


        /**
         * Created on the first call to configure or to any host getter, using the application
         * instance as context; Kotlin's default lazy lets only one thread run this initialiser.
         */
        private val instance by lazy { ServerConfig(BaseObroLioApplication.getInstance()) }

        /**
         * Changes the shared instance in place: later getter calls return the new country's hosts,
         * while strings read earlier keep their old values.
         */
        @JvmStatic
        fun configure(context: Context, country: String?) {
            instance.config(context, country)
        }

        /**
         * Always true; together with get and getEnvironment, which ignore their context and return
         * PRODUCTION, no staging value is ever produced here.
         */
        @JvmStatic
        val isProduction: Boolean
            get() = true

        @JvmStatic
        fun get(context: Context) = PRODUCTION

        @JvmStatic
        fun getEnvironment(context: Context) = PRODUCTION

        /**
         * This and every host getter below read the field at call time rather than caching it, so
         * each reflects the latest configure call.
         */
        @JvmStatic
        val legacyApiHost: String
            get() {
                return instance.API_LEGACY_HOST
            }

        @JvmStatic
        val apiHost: String
            get() {
                return instance.API_HOST
            }

        @JvmStatic
        val authHost: String
            get() {
                return instance.AUTH_HOST
            }

        @JvmStatic
        val embedHost: String
            get() {
                return instance.EMBED_HOST
            }

        @JvmStatic
        val forceUpdateHost: String
            get() = instance.FORCE_UPDATE_HOST

        @JvmStatic
        val trackHost: String
            get() = instance.TRACK_HOST

        @JvmStatic
        val webHost: String
            get() {
                return instance.WEB_HOST
            }

        @JvmStatic
        val billingApiHost: String
            get() {
                return instance.BILLING_HOST
            }

        @JvmStatic
        val pricingCueApiHost: String
            get() {
                return instance.PRICING_CUE_HOST
            }

        @JvmStatic
        val spotlightApiHost: String
            get() {
                return instance.SPOTLIGHT_HOST
            }

        @JvmStatic
        val adProductApiHost: String
            get() {
                return instance.ADPRODUCT_HOST
            }

        @JvmStatic
        val bffApiHost: String
            get() {
                return instance.BFF_HOST
            }

        @JvmStatic
        val listingFeedbackApiHost: String
            get() {
                return instance.LISTING_FEEDBACK_HOST
            }

        /**
         * Ignores the context and returns the fixed value -1.
         */
        @JvmStatic
        fun getTimeout(context: Context): Long = TIMEOUT
        private const val TIMEOUT = -1L

        @JvmStatic
        val gmapsProxyApiHost: String
            get() {
                return instance.API_GMAPS_PROXY_HOST
            }

        @JvmStatic
        val gmapsApiHost: String
            get() {
                return instance.API_GMAPS_HOST
            }

        @JvmStatic
        val staticApiHost: String
            get() {
                return instance.STATIC_CONTENT_HOST
            }

        @JvmStatic
        val poiApiHost: String
            get() {
                return instance.POI_HOST
            }
    }
}
