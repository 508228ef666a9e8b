package com.atlassian.mobilekit.renderer.ui

/**
 * Pairs a zoom factor with its display text; used by the zoomable table dialog.
 */
internal data class ZoomOption(
    val zoomFactor: Float,
    val text: String,
)
