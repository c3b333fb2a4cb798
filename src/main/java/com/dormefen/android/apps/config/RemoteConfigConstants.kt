package com.dormefen.android.apps.config

import com.obrolio.android.analytics.RemoteConfigUtil

object RemoteConfigConstants {

    const val REMOTE_MIN_APP_VERSION = "minimum_app_version"
    const val REMOTE_ENABLE_CONTENT_CARDS = "content_cards_enabled"
    const val REMOTE_ENABLE_LISTING_FEEDBACK = "listing_feedback_enabled"
    const val REMOTE_SHOW_RECENTLY_VIEWED_LISTINGS = "ac_recently_viewed_listings"
    const val REMOTE_AGENT_LINK_IS_NEW = "agent_link_is_new"
    const val REMOTE_SHOW_HIDE_REVIEW_OPTIONS = "ac_enable_hide_review"
    const val REMOTE_SHOW_ZERO_SEARCH_RECOMMENDATIONS = "show_zero_search_recommendations"
    const val REMOTE_SHOW_FILTER_V2 = "showFilterRevampV2"
    const val REMOTE_SHOW_LISTING_STORIES_NEW_LABEL = "show_listing_stories_new_label"
    const val REMOTE_SHOULD_HIDE_CONDO_DIRECTORY = "ac_should_hide_condo_directory"
    const val REMOTE_COMMUTE_WIDGET = "isCommuteWidgetVisible"
    const val REMOTE_LISTING_STORIES_IMAGE_COUNT = "listing_stories_image_count"
    const val REMOTE_END_OF_SEARCH_RESULTS = "showEndOfSearchResultsRecommendations"

    /**
     * Comma-separated names of the currently running experiments.
     */
    const val RUNNING_EXPERIMENTS = "runningExperiments"

    /**
     * Any experiments that are running
     * (i.e. listed in the remote config parameter
     * [RemoteConfigConstants.RUNNING_EXPERIMENTS])
     * will have an entry in the map, e.g. { "searchPage":"B", "homePage":"A" }
     * @return map of any currently running experiments
     */
    @JvmStatic
    fun getExperimentMap(remoteConfig: RemoteConfigUtil?): Map<String, String> {
        return buildMap {
            // Gives an empty map when remoteConfig is null or the list is unset. Names are split
            // on commas without trimming, so "a, b" yields the key " b". Empty pieces from ",," or
            // a trailing comma are skipped.
            remoteConfig?.getStringValue(RUNNING_EXPERIMENTS, null)?.split(",")?.forEach { currentExperiment ->
                if (currentExperiment.isNotEmpty()) {
                    // Each experiment name is itself a config key, and unset keys default to
                    // "false". Example: "searchPage,homePage" with only searchPage = "B" gives
                    // {searchPage=B, homePage=false}.
                    val stringValue = remoteConfig.getStringValue(currentExperiment, "false")
                    put(currentExperiment, stringValue)
                }
            }
        }
    }

}
