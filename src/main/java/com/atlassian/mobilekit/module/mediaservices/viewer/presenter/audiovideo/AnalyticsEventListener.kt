/*
 * Reports playback interactions on an audio/video viewer item to MediaViewerEvents and logs player
 * errors through Sawyer. Construction binds the controls found under the player view, and the init
 * block attaches a scrub listener to the progress bar and click listeners to the play and pause
 * buttons. Each handler captures a PlaybackTime from the player's current position and duration,
 * then forwards it with the item. The scrub callbacks share the scrubberMoved flag, which decides
 * whether a seek is reported as dragged or clicked.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo

import android.view.View
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerEvents
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem
import com.atlassian.mobilekit.module.mediaservices.viewer.PlaybackTime
import com.atlassian.mobilekit.module.mediaservices.viewer.R
import com.atlassian.mobilekit.module.mediaservices.viewer.SeekerInput
import com.atlassian.mobilekit.module.mediaservices.viewer.databinding.MediaservicesViewerAvControlsBinding
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.TimeBar
import com.google.auto.factory.AutoFactory
import com.google.auto.factory.Provided

@AutoFactory
class AnalyticsEventListener(
    @Provided private val mediaViewerEvents: MediaViewerEvents,
    private val exoPlayer: ExoPlayer,
    playerView: View,
    private val mediaViewerItem: MediaViewerItem,
) : Player.Listener {

    /**
     * Requires the player view to contain a view with id controls; the binding is made once and
     * reused by all listeners.
     */
    private val controlsBinding = MediaservicesViewerAvControlsBinding.bind(playerView.findViewById(R.id.controls))
    /**
     * Set by any scrub movement and cleared after a completed seek is reported, so a stop with no
     * preceding move counts as a click.
     */
    private var scrubberMoved = false

    init {
        addTimeBarListener()
        addPlayPauseListener()
    }

    override fun onPlayerError(error: PlaybackException) {
        // Log the underlying cause for known ExoPlayer error types, otherwise the error itself
        Sawyer.safe.wtf(
            "AnalyticsEventListener",
            when ((error as? ExoPlaybackException)?.type) {
                ExoPlaybackException.TYPE_SOURCE -> error.sourceException
                ExoPlaybackException.TYPE_RENDERER -> error.rendererException
                ExoPlaybackException.TYPE_UNEXPECTED -> error.unexpectedException
                else -> error
            }!!,
            "exoPlayer exception of type [${(error as? ExoPlaybackException)?.type}] for ${mediaViewerItem.id}",
        )
    }

    private fun addTimeBarListener() {
        controlsBinding.exoProgress.addListener(object : TimeBar.OnScrubListener {
            // Assigned in onScrubStart, which must run before onScrubStop reads it.
            private lateinit var startTime: PlaybackTime

            override fun onScrubStart(timeBar: TimeBar, position: Long) {
                startTime = createPlaybackTime(position)
            }

            override fun onScrubMove(timeBar: TimeBar, position: Long) {
                scrubberMoved = true
            }

            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                // Canceled scrubs report no seek event.
                if (!canceled) {
                    mediaViewerEvents.audioVideoSeek(
                        mediaViewerItem,
                        startTime,
                        createPlaybackTime(position),
                        if (scrubberMoved) SeekerInput.dragged else SeekerInput.clicked,
                    )
                    scrubberMoved = false
                }
            }
        })
    }

    private fun addPlayPauseListener() {
        controlsBinding.exoPlay.setOnClickListener {
            // After playback has ended, seeking to C.TIME_UNSET moves to the current window's
            // default position, so pressing play starts the item again instead of staying at the
            // end.
            if (exoPlayer.playbackState == Player.STATE_ENDED) {
                exoPlayer.seekTo(exoPlayer.currentWindowIndex, C.TIME_UNSET)
            }
            exoPlayer.playWhenReady = true
            mediaViewerEvents.playButtonClicked(mediaViewerItem, createPlaybackTime())
        }

        controlsBinding.exoPause.setOnClickListener {
            exoPlayer.playWhenReady = false
            mediaViewerEvents.pauseButtonClicked(mediaViewerItem, createPlaybackTime())
        }
    }

    /**
     * Defaults to the player's live position; scrub callbacks pass the bar position instead.
     */
    private fun createPlaybackTime(currentPosition: Long = exoPlayer.currentPosition): PlaybackTime {
        val duration = exoPlayer.duration
        // A zero position skips the division below, so position 0 yields PlaybackTime(0, 0) rather
        // than dividing by zero.
        return if (currentPosition == 0L) {
            PlaybackTime(0L, 0)
        } else {
            // The second value is the integer quotient of duration by position: duration 60000 ms
            // at position 15000 ms gives 4.
            PlaybackTime(currentPosition, (duration / currentPosition).toInt())
        }
    }
}
