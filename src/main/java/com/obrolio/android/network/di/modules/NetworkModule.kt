/*
 * Supplies the networking objects: one Gson with a fixed date pattern, a 10 MiB cache in the app's
 * cache directory, several API factories, and the API interfaces they create. Which backend an API
 * uses is set only by the factory type in its provider's parameters. Each mock provider builds a
 * MockResponseInterceptor over a bundled asset file, assigns it to the MockApiFactory's mutable
 * property, then calls create. The assignment must come first, and a shared factory instance keeps
 * whichever interceptor was set last.
 */
package com.obrolio.android.network.di.modules

import android.app.Application
import android.content.res.AssetManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obrolio.android.network.ApiConfiguration
import com.obrolio.android.network.ApiFactory
import com.obrolio.android.network.BaseApiFactory
import com.obrolio.android.network.BffApiFactory
import com.obrolio.android.network.GMapsProxyApiFactory
import com.obrolio.android.network.MockApiFactory
import com.obrolio.android.network.PropertyTransactionApiFactory
import com.obrolio.android.network.api.AgentApi
import com.obrolio.android.network.api.AlertApi
import com.obrolio.android.network.api.AuthorisationApi
import com.obrolio.android.network.api.DeeplinkApi
import com.obrolio.android.network.api.FilterConfigApi
import com.obrolio.android.network.api.FilterReferenceDataApi
import com.obrolio.android.network.api.FormsApi
import com.obrolio.android.network.api.GMapsProxyApi
import com.obrolio.android.network.api.ListingFeedbackApi
import com.obrolio.android.network.api.ListingsApi
import com.obrolio.android.network.api.MalaysiaDistrictStateApi
import com.obrolio.android.network.api.PropertyTransactionApi
import com.obrolio.android.network.api.ReferenceDataApi
import com.obrolio.android.network.api.RegisterApi
import com.obrolio.android.network.api.ResetPasswordApi
import com.obrolio.android.network.api.ShortListApi
import com.obrolio.android.network.api.WorldPoiApi
import com.obrolio.android.network.interceptor.GMapsProxyInterceptor
import com.obrolio.android.network.interceptor.MockResponseInterceptor
import com.obrolio.android.network.interceptor.ReferenceDataInterceptor
import okhttp3.Cache

class NetworkModule {

    /**
     * Every date this Gson reads or writes uses this one pattern, which has no zone or
     * fraction-of-second field. The GMaps, mock and BFF factories built here all receive this
     * Gson.
     */
    fun providesGson(): Gson =
        GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create()

    // 10 MiB network cache
    fun providesNetworkCache(app: Application): Cache =
        Cache(
            directory = app.cacheDir,
            maxSize = 10485760L
        )

    /**
     * Built from BaseApiFactory, the same factory used for reset password, forms and reference
     * data, rather than from ApiFactory.
     */
    fun providesAuthorizationApi(
        baseApiFactory: BaseApiFactory
    ): AuthorisationApi = baseApiFactory.create(AuthorisationApi::class.java)

    /**
     * The GMaps factory is the only factory here given its own interceptor at construction, and
     * GMapsProxyApi is created from it.
     */
    fun providesGMapsProxyApiFactory(
        apiConfiguration: ApiConfiguration,
        gson: Gson,
        cache: Cache,
        gMapsProxyInterceptor: GMapsProxyInterceptor
    ) = GMapsProxyApiFactory(apiConfiguration, gson, cache, gMapsProxyInterceptor)

    /**
     * ListingsApi, AgentApi, ShortListApi, AlertApi, RegisterApi and ListingFeedbackApi all come
     * from ApiFactory.
     */
    fun providesListingsApi(
        apiFactory: ApiFactory
    ): ListingsApi = apiFactory.create(ListingsApi::class.java)

    fun providesAgentApi(
        apiFactory: ApiFactory
    ): AgentApi = apiFactory.create(AgentApi::class.java)

    fun providesShortListApi(
        apiFactory: ApiFactory
    ): ShortListApi = apiFactory.create(ShortListApi::class.java)

    fun providesAlertApi(
        apiFactory: ApiFactory
    ): AlertApi = apiFactory.create(AlertApi::class.java)

    fun providesResetPasswordApi(
        apiFactory: BaseApiFactory
    ): ResetPasswordApi = apiFactory.create(ResetPasswordApi::class.java)

    fun providesRegisterApi(
        apiFactory: ApiFactory
    ): RegisterApi = apiFactory.create(RegisterApi::class.java)

    fun providesGMapsProxyApi(
        apiFactory: GMapsProxyApiFactory
    ): GMapsProxyApi = apiFactory.create(GMapsProxyApi::class.java)

    fun providesFormsApi(
        apiFactory: BaseApiFactory
    ): FormsApi = apiFactory.create(FormsApi::class.java)

    /**
     * This is the only provider that passes an extra interceptor into create, handing
     * ReferenceDataInterceptor along for this API alone.
     */
    fun providesReferenceDataApi(
        apiFactory: BaseApiFactory,
        interceptor: ReferenceDataInterceptor
    ): ReferenceDataApi = apiFactory.create(ReferenceDataApi::class.java, interceptor)

    fun providesAssetManager(
        app: Application
    ) : AssetManager = app.assets

    /**
     * The four providers below each set this factory's interceptor before creating their own API.
     */
    fun providesMockApiFactory(
        apiConfiguration: ApiConfiguration,
        gson: Gson,
        cache: Cache
    ): MockApiFactory = MockApiFactory(apiConfiguration, gson, cache)

    fun providesWorldPoiApi(
        apiFactory: MockApiFactory,
        assetManager: AssetManager
    ) : WorldPoiApi {
        // Set before create so this API is built while the MRT list file is assigned. If the
        // factory instance is shared, a later mock provider replaces this interceptor on it.
        apiFactory.mockResponseInterceptor = (
            MockResponseInterceptor(
                assetManager,
                "response_mrt_list.json"
            )
        )
        return apiFactory.create(WorldPoiApi::class.java)
    }

    fun providesFilterConfigApi(
        apiFactory: MockApiFactory,
        assetManager: AssetManager,
        countryCode: String
    ) : FilterConfigApi {
        // Matching is exact and case-sensitive. Only "MY" picks the Malaysia file, so "my" or any
        // other code such as "ID" falls back to the Singapore file.
        val mockFileName = when (countryCode) {
            "SG" -> "response_filter_config_sg.json"
            "MY" -> "response_filter_config_my.json"
            else -> "response_filter_config_sg.json"
        }
        apiFactory.mockResponseInterceptor = (
            MockResponseInterceptor(
                assetManager,
                mockFileName
            )
        )
        return apiFactory.create(FilterConfigApi::class.java)
    }

    fun providesFilterReferenceDataApi(
        apiFactory: MockApiFactory,
        assetManager: AssetManager,
        countryCode: String
    ) : FilterReferenceDataApi {
        // Same fallback as the filter config: any code other than an exact "MY" reads the
        // Singapore reference file.
        val mockFileName = when (countryCode) {
            "SG" -> "response_filter_reference_sg.json"
            "MY" -> "response_filter_reference_my.json"
            else -> "response_filter_reference_sg.json"
        }
        apiFactory.mockResponseInterceptor = (
            MockResponseInterceptor(
                assetManager,
                mockFileName
            )
        )
        return apiFactory.create(FilterReferenceDataApi::class.java)
    }

    fun providesMYDistrictStateApi(
        apiFactory: MockApiFactory,
        assetManager: AssetManager
    ) : MalaysiaDistrictStateApi {
        // District and state data is always served from one fixed asset file, whatever the country
        // code.
        apiFactory.mockResponseInterceptor = (
            MockResponseInterceptor(
                assetManager,
                "response_malaysia_district_state.json"
            )
        )
        return apiFactory.create(MalaysiaDistrictStateApi::class.java)
    }

    /**
     * PropertyTransactionApiFactory arrives as a parameter instead of being built here like the
     * mock and BFF factories.
     */
    fun providesPropertyTransactionApi(
        apiFactory: PropertyTransactionApiFactory
    ): PropertyTransactionApi = apiFactory.create(PropertyTransactionApi::class.java)

    fun providesBffApiFactory(
        apiConfiguration: ApiConfiguration,
        gson: Gson,
        cache: Cache
    ): BffApiFactory = BffApiFactory(apiConfiguration, gson, cache)

    /**
     * Returns DeeplinkApi, the only interface built from BffApiFactory here.
     */
    fun providesBffApi(
        apiFactory: BffApiFactory
    ): DeeplinkApi = apiFactory.create(DeeplinkApi::class.java)

    fun provideListingFeedbackApi(
        apiFactory: ApiFactory
    ): ListingFeedbackApi = apiFactory.create(ListingFeedbackApi::class.java)
}
