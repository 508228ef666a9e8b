package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.image

/**
 * A bitmap's size in pixels.
 */
internal data class Size(val width: Int, val height: Int)
