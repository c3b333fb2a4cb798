package com.obrolio.android.core

import backend.BackendServer
import com.obrolio.android.core.di.components.CoreComponent
import com.obrolio.android.core.di.components.DaggerCoreComponent
import com.obrolio.android.network.ApiConfiguration
import org.robolectric.RuntimeEnvironment

/**
 * The core graph as the app builds it, its hosts pointed at the backend stand-in on this machine.
 */
object CoreTestGraph {

    val backend: BackendServer by lazy { BackendServer.start(0) }

    val baseUrl: String get() = "http://localhost:${backend.port}/"

    /**
     * A test may point the hosts elsewhere, e.g. at a closed port to be offline. The Loopa host is read when
     * loopaAnalytics is taken from the component.
     */
    fun component(apiHost: String = baseUrl, loopaUrl: String = baseUrl): CoreComponent {
        System.setProperty("loopa.url", loopaUrl)
        return DaggerCoreComponent.builder()
            .application(RuntimeEnvironment.getApplication())
            .apiConfiguration(TestApiConfiguration(apiHost))
            .countryCode("SG")
            .countryName("Singapore")
            .deviceId("test-device")
            .applicationId("com.eldelor.android.consumer.sg")
            .build()
    }

    private class TestApiConfiguration(host: String) : ApiConfiguration {
        override val baseUrl = host
        override val bffUrl = host
        override val authUrl = host
        override val userAgent = "test"
        override val gMapsReferer = "test"
        override val gMapsProxyBaseUrl = host + "gmaps/"
        override val listingFeedbackUrl = host
        override val accessToken = "app-token"
        override val locale = "en"
        override val region = "sg"
        override val POIBaseUrl = host + "forms/"
    }
}
