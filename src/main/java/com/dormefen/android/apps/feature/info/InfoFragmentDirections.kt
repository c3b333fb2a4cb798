/*
 * Builds the navigation action that opens a web page. The action carries a URL and an optional
 * title as arguments. Callers get it only through the companion factory, because the constructor
 * is private.
 */
package com.dormefen.android.apps.feature.info

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dormefen.android.apps.R

class InfoFragmentDirections private constructor() {

    private data class OpenWebPage(val url: String, val title: String?) : NavDirections {
        override fun getActionId(): Int {
            return R.id.openWebPage
        }

        override fun getArguments(): Bundle {
            // A fresh Bundle is built on each call. A null title is stored under its key as null.
            val result = Bundle()
            result.putString("url", this.url)
            result.putString("title", this.title)
            return result
        }
    }

    companion object {
        fun openWebPage(url: String, title: String?): NavDirections = OpenWebPage(url, title)
    }
}
