/*
 * Declares the app-wide object graph contract: read-only properties expose the Application,
 * account and session handlers, coroutine contexts, analytics, data sources, a feedback database
 * and a viewed-listing cache. A nested Builder gathers the Application, API configuration, country
 * code and name, device id and application id, and build() then produces the component. Each
 * Builder setter returns the Builder, so calls chain before the final build(). Consumers depend on
 * the interface types listed here, not on implementation classes.
 */
package com.obrolio.android.core.di.components

import android.app.Application
import com.obrolio.android.core.AccountHandler
import com.obrolio.android.core.SessionHandler
import com.obrolio.android.core.coroutines.CoroutineContexts
import com.obrolio.android.core.data.agents.AgentDataSource
import com.obrolio.android.core.data.alert.AlertDataSource
import com.obrolio.android.core.data.authorisation.AuthorisationDataSource
import com.obrolio.android.core.data.commute.CommuteDataSource
import com.obrolio.android.core.data.deeplink.DeeplinkDataSource
import com.obrolio.android.core.data.filter.IFilterDataSource
import com.obrolio.android.core.data.listings.ListingsDataSource
import com.obrolio.android.core.data.malaysiageo.MalaysiaGeoDatasource
import com.obrolio.android.core.data.mrt.MrtDataSource
import com.obrolio.android.core.data.propertytransactions.PropertyTransactionDataSource
import com.obrolio.android.core.data.reference.ReferenceDataSource
import com.obrolio.android.core.data.register.RegisterDataSource
import com.obrolio.android.core.data.resetpassword.ResetPasswordDataSource
import com.obrolio.android.core.data.shortlists.ShortListDataSource
import com.obrolio.android.core.data.story.StoryDataSource
import com.obrolio.android.loopaanalytics.LoopaAnalytics
import com.obrolio.android.network.ApiConfiguration
import com.obrolio.android.persistence.ListingFeedbackDatabase
import com.obrolio.android.persistence.ViewedListingCache

interface CoreComponent {
    val application: Application
    val accountHandler: AccountHandler
    val sessionHandler: SessionHandler
    val coroutineContexts: CoroutineContexts
    val loopaAnalytics: LoopaAnalytics

    /**
     * Properties named Repository are typed as data-source interfaces, so the bound implementation
     * can change without touching callers.
     */
    val propertyTransactionRepository: PropertyTransactionDataSource
    val agentsRepository: AgentDataSource
    val alertRepository: AlertDataSource
    val deeplinkRepository: DeeplinkDataSource
    val commuteRepository: CommuteDataSource
    val listingsRepository: ListingsDataSource
    val shortListRepository: ShortListDataSource
    val storyRepository: StoryDataSource
    val authorisationRepository: AuthorisationDataSource
    val registerRepository: RegisterDataSource
    val resetPasswordRepository: ResetPasswordDataSource
    val mrtRepository: MrtDataSource
    val referenceDataRepository: ReferenceDataSource
    /**
     * A database sits beside the repositories here, so callers get it directly rather than through
     * a data source.
     */
    val feedbackReviewDatabase: ListingFeedbackDatabase
    val filterRepository: IFilterDataSource
    val malaysiaGeoRepository: MalaysiaGeoDatasource

    val viewedListingCache: ViewedListingCache

    /**
     * Setters only record inputs; nothing in this interface fixes an order among them, and build()
     * is the call that yields the CoreComponent.
     */
    interface Builder {
        fun application(application: Application): Builder
        fun apiConfiguration(apiConfiguration: ApiConfiguration): Builder
        fun countryCode(countryCode: String): Builder
        fun countryName(countryName: String): Builder
        fun deviceId(deviceId: String): Builder
        fun applicationId(applicationId: String): Builder
        fun build(): CoreComponent
    }
}
