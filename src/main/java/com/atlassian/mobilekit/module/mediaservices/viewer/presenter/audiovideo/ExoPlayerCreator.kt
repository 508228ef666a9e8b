/*
 * Builds a new SimpleExoPlayer from the given context, with default builder settings, on each
 * create call.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo

import android.content.Context
import com.google.android.exoplayer2.SimpleExoPlayer

internal class ExoPlayerCreator(private val context: Context) {
    fun create(): SimpleExoPlayer {
        return SimpleExoPlayer.Builder(context).build()
    }
}
