/*
 * Converts the fragment's navigation arguments to and from a Bundle under the keys "url" and
 * "title". toBundle always writes both keys, so its output passes the checks in fromBundle.
 */
package com.dormefen.android.apps.feature.webpage

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebPageFragmentArgs(
  val url: String,
  val title: String?
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("url", this.url)
    result.putString("title", this.title)
    return result
  }

  companion object {
    /**
     * Both keys must be present, or an IllegalArgumentException is thrown. "url" must also be
     * non-null, while "title" may hold null as long as its key exists.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebPageFragmentArgs {
      bundle.setClassLoader(WebPageFragmentArgs::class.java.classLoader)
      val __url : String
      if (bundle.containsKey("url")) {
        __url = bundle.getString("url")
            ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      return WebPageFragmentArgs(__url, __title)
    }
  }
}
