/*
 * Shows one image URL, passed in the arguments bundle, full screen in a zoomable PhotoView. Taps
 * toggle the host activity's view state, and any scale change asks the host to hide, so the host
 * must implement OnViewChangeListener.
 */
package com.dormefen.android.apps.feature.gallery.fullscreen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dormefen.android.apps.feature.gallery.GalleryActivity
import com.dormefen.android.apps.feature.gallery.OnViewChangeListener
import com.dormefen.android.apps.ui.fragment.BaseFragment
import com.dormefen.android.apps.util.AnimUtils
import com.github.chrisbanes.photoview.PhotoView

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class GalleryImageFragment : BaseFragment() {

    @Inject
    lateinit var animUtils: AnimUtils

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so that animUtils is set before onViewCreated
        // loads the image.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return PhotoView(inflater.context).apply {
            // The view is built in code rather than inflated, so it needs its own layout params to
            // fill the page.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a URL argument no image is loaded, but the tap and scale listeners are still
        // attached.
        arguments?.getString(GalleryActivity.EXTRA_URL)?.let {
            animUtils.fadeInImage(view.context, view as PhotoView, it, false, false)
        }
        with(view as PhotoView) {
            setOnClickListener { toggleViewState() }
            setOnScaleChangeListener { _, _, _ ->
                updateViewState(false)
            }
        }
    }

    private fun updateViewState(visible: Boolean) {
        (activity as OnViewChangeListener).updateViewState(visible)
    }

    private fun toggleViewState() {
        (activity as OnViewChangeListener).toggleViewState()
    }

    companion object {
        fun newInstance(url: String): GalleryImageFragment {
            return GalleryImageFragment().apply {
                // The URL travels in the arguments, so it is available again when the fragment is
                // recreated.
                arguments = Bundle().apply { putString(GalleryActivity.EXTRA_URL, url) }
            }
        }
    }
}
