package com.atlassian.mobilekit.renderer.nativerenderer

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItem

/**
 * Stands for a media node of a type the renderer can't show.
 */
object UnknownMediaItem : MediaItem("")
