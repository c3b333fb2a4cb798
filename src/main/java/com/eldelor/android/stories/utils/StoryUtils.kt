package com.eldelor.android.stories.utils

import android.content.Context
import com.bumptech.glide.Glide

object StoryUtils {

    /**
     * Loads the images into Glide's cache ahead of display.
     */
    fun preLoadImages(context: Context, urls: List<String>) {
        urls.forEach {
            Glide.with(context).load(it).preload()
        }
    }
}
