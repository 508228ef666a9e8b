/*
 * Wires a PlayerView to a FullscreenManager. A gesture detector, fed by the view's touch listener,
 * turns each single tap into a fullscreen toggle. A controller visibility listener enters or
 * leaves fullscreen to match the playback controls, but only while the attached player reports it
 * is playing.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager
import com.google.android.exoplayer2.ui.PlayerView

/**
 * Toggles fullscreen on a single tap on the player and follows the controller
 * visibility while the player is playing.
 */
class ExoPlayerFullscreenHelper(
    private val context: Context,
    private val fullscreenManager: FullscreenManager
) {
    fun attach(playerView: PlayerView) {
        val gestureDetector = GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    fullscreenManager.toggleFullscreen()
                    return true
                }
            }
        )

        playerView.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            // Returning true consumes every event, so the view's own touch handling never runs and
            // taps reach only the detector.
            true
        }

        playerView.setControllerVisibilityListener {
            // With a null player or paused playback, fullscreen stays as it is; visibility values
            // other than GONE and VISIBLE, such as INVISIBLE, are ignored.
            if (playerView.player?.isPlaying == true) {
                when (it) {
                    View.GONE -> {
                        fullscreenManager.enableFullscreen()
                    }
                    View.VISIBLE -> {
                        fullscreenManager.disableFullscreen()
                    }
                }
            }
        }
    }
}
