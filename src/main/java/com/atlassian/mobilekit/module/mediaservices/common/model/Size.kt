package com.atlassian.mobilekit.module.mediaservices.common.model

/**
 * A size in pixels.
 */
data class Size(val width: Int, val height: Int)
