/*
 * Handles navigation requests from the messaging library. News feed actions run unchanged. A URI
 * action with a non-blank address opens the app index screen as a new task, with the URI as its
 * data and extras marking the content card origin.
 */
package com.dormefen.android.apps.ui.contentcard

import android.content.Context
import android.content.Intent
import com.dormefen.android.apps.R
import com.dormefen.android.apps.ui.GuruActivity
import com.dormefen.android.apps.ui.index.AppIndexActivity
import com.appboy.IAppboyNavigator
import com.appboy.support.StringUtils
import com.appboy.ui.actions.NewsfeedAction
import com.appboy.ui.actions.UriAction

class ContentCardsCustomNavigator : IAppboyNavigator {
    override fun gotoNewsFeed(context: Context, newsfeedAction: NewsfeedAction) {
        newsfeedAction.execute(context)
    }

    override fun gotoUri(context: Context, uriAction: UriAction) {
        val url = uriAction.uri.toString()
        // Blank URIs are ignored, so nothing starts.
        if (StringUtils.isNullOrBlank(url)) return

        // NEW_TASK is needed because the given context may not be an activity, and the application
        // context is used to build the intent.
        context.startActivity(Intent(context.applicationContext, AppIndexActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).apply {
                    data = uriAction.uri
                    putExtra(AppIndexActivity.EXTRA_SHOW_FILTER_ON_BACK, false)
                    putExtra(AppIndexActivity.EXTRA_CALLING_PAGE, "ContentCard")
                    putExtra(GuruActivity.EXTRA_ORIGIN, context.getString(R.string.content_cards_origin))
                })
    }
}
