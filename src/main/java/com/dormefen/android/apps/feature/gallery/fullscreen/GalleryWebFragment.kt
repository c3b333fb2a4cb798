/*
 * Shows one web page full screen in a web view built in code, with no layout file. newInstance
 * puts the url in the fragment arguments, onViewCreated loads it, and the view is paused and
 * resumed along with the fragment.
 */
package com.dormefen.android.apps.feature.gallery.fullscreen

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import com.dormefen.android.apps.feature.gallery.GalleryActivity
import com.dormefen.android.apps.ui.fragment.BaseFragment

/**
 * A gallery page for media that is neither an image nor a playable file (a virtual tour, an
 * embedded video): its url loads in a web view, and navigation stays inside it.
 */
class GalleryWebFragment : BaseFragment() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return WebView(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // With a plain WebViewClient, links the page follows load in this view instead of
            // being handed to another app.
            webViewClient = WebViewClient()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there is no url argument, nothing loads and the view stays blank.
        arguments?.getString(GalleryActivity.EXTRA_URL)?.let { (view as WebView).loadUrl(it) }
    }

    override fun onResume() {
        super.onResume()
        (view as? WebView)?.onResume()
    }

    /**
     * The view is paused before the fragment's own pause and resumed only after the fragment's
     * resume.
     */
    override fun onPause() {
        (view as? WebView)?.onPause()
        super.onPause()
    }

    companion object {
        /**
         * The url goes through arguments, so a fragment that the system re-creates loads it again.
         */
        fun newInstance(url: String): GalleryWebFragment {
            return GalleryWebFragment().apply {
                arguments = Bundle().apply { putString(GalleryActivity.EXTRA_URL, url) }
            }
        }
    }
}
