/*
 * Plays one video path from the arguments bundle in a VideoView, with a MediaController anchored
 * to the fragment's root view. The playback position is saved in onSaveInstanceState and, once the
 * player is prepared, restored by seeking to it. Taps on the video toggle the host activity's view
 * state, so the host must implement OnViewChangeListener.
 */
package com.dormefen.android.apps.feature.gallery.fullscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController

import com.dormefen.android.apps.R
import com.dormefen.android.apps.feature.gallery.GalleryActivity
import com.dormefen.android.apps.feature.gallery.OnViewChangeListener
import com.dormefen.android.apps.ui.fragment.BaseFragment

import kotlinx.android.synthetic.main.fragment_gallery_video.view.*

class GalleryVideoFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_gallery_video, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getString(GalleryActivity.EXTRA_URL)?.let { url ->
            val controller = MediaController(context).apply {
                setAnchorView(view)
            }
            with(requireView()) {
                videoView.setMediaController(controller)
                videoView.setVideoPath(url)
                videoView.requestFocus()
                videoView.setOnPreparedListener { player ->
                    val position = savedInstanceState?.getInt(CURRENT_POSITION) ?: 0
                    videoView.seekTo(position)
                    if (position == 0) {
                        videoView.start()
                    }
                    player.setOnVideoSizeChangedListener { _, _, _ ->
                        controller.setAnchorView(view)
                    }
                }
                videoView.setOnClickListener { toggleViewState() }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The position is saved only while the view exists, and it is read back under the same key
        // when the player is prepared.
        view?.let { outState.putInt(CURRENT_POSITION, it.videoView.currentPosition) }
    }

    private fun toggleViewState() {
        (activity as OnViewChangeListener).toggleViewState()
    }

    companion object {

        private const val CURRENT_POSITION = "CURRENT_POSITION"

        fun newInstance(url: String): GalleryVideoFragment {
            return GalleryVideoFragment().apply {
                arguments = Bundle().apply { putString(GalleryActivity.EXTRA_URL, url) }
            }
        }
    }
}
