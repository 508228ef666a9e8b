package com.atlassian.editor.media.adf

/**
 * Differs from MediaSingleNodeSupport only in passing includeLength = true.
 */
data object MediaSingleExtWidthNodeSupport : BaseMediaSingleNodeSupport(
    includeLayoutAttrs = true,
    includeLength = true
)
