package com.dormefen.android.apps.data.content

import com.dormefen.android.sqlite.ObroLioProvider

/**
 * The app's content provider: reference data, languages, listing and project views and recent
 * locations, under the app's authority.
 */
class ObroLioContentProvider : ObroLioProvider("com.eldelor.android.consumer.sg.provider")
