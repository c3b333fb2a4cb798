/*
 * Endpoint URLs, request header values and credentials that the API factories read when building
 * clients.
 */
package com.obrolio.android.network

interface ApiConfiguration {
    val baseUrl: String
    val bffUrl: String
    val authUrl: String
    val userAgent: String
    val gMapsReferer: String
    val gMapsProxyBaseUrl: String
    val listingFeedbackUrl: String
    val accessToken: String
    val locale: String
    val region: String
    val POIBaseUrl: String
}
