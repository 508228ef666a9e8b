package com.atlassian.mobilekit.renderer.ui

/**
 * Pairs a zoom factor with its display text; visible only in this file.
 */
private data class ZoomOption(
    val zoomFactor: Float,
    val text: String,
)
