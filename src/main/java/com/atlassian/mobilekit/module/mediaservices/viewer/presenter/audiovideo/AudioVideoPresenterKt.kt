/*
 * Counts a player as playing only when it should play and is ready.
 */
@file:JvmName("AudioVideoPresenterKt")

package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo

import com.google.android.exoplayer2.Player

internal val Player.isPlaying: Boolean
    get() = playWhenReady && playbackState == Player.STATE_READY
