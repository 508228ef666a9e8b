/*
 * Runs a callback the first time the player reports the ready state, then removes itself so later
 * ready transitions do not call it again.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

internal class OnReadyListener(private val onReady: () -> Unit, private val exoPlayer: ExoPlayer) : Player.Listener {
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
            onReady()
            exoPlayer.removeListener(this)
        }
    }
}
