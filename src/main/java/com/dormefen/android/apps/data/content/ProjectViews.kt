/*
 * Plain holder for project-view records, with the content-provider URI, MIME types and column
 * names that address them. buildUri appends a project id to CONTENT_URI, and getProjectId reads
 * the second path segment back.
 */
package com.dormefen.android.apps.data.content

import android.net.Uri

import com.dormefen.android.sqlite.BaseProvider

/**
 * Wrapper for the ProjectViews table
 */
class ProjectViews(
        val id: Int = 0,

        val projectId: String
) {

    object Columns {
        const val ID = "_id"
        const val PROJECT_ID = "project_id"
    }

    companion object {
        private const val PATH_PROJECT_VIEWS = "project_views"

        @JvmField
        val CONTENT_URI: Uri = BaseProvider.BASE_CONTENT_URI.buildUpon()
                .appendPath(PATH_PROJECT_VIEWS)
                .build()

        const val CONTENT_TYPE = "vnd.android.cursor.dir/vnd.agentnet.projectview"
        const val CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.agentnet.projectview"

        @JvmStatic
        fun buildUri(projectId: String): Uri {
            return Uri.withAppendedPath(CONTENT_URI, projectId)
        }

        @JvmStatic
        fun getProjectId(uri: Uri): String {
            // No size check here: a URI with fewer than two path segments throws
            // IndexOutOfBoundsException instead of returning null.
            return uri.pathSegments[1]
        }
    }
}
