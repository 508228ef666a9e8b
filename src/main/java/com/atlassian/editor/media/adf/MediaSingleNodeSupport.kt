package com.atlassian.editor.media.adf

/**
 * Same base as MediaSingleExtWidthNodeSupport but with includeLength = false.
 */
data object MediaSingleNodeSupport : BaseMediaSingleNodeSupport(
    includeLayoutAttrs = true,
    includeLength = false
)
