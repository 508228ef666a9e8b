package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo

import com.google.android.exoplayer2.ExoPlayer
import javax.inject.Inject

/**
 * Runs a block the first time a player is ready to play.
 */
class ExecuteOnceOnReady @Inject constructor() {
    fun attach(exoPlayer: ExoPlayer, onReady: () -> Unit) {
        exoPlayer.addListener(OnReadyListener(onReady, exoPlayer))
    }
}
