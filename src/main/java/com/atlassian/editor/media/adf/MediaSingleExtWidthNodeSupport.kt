package com.atlassian.editor.media.adf

/**
 * Differs from MediaSingleNodeSupport only in having the extended width types.
 */
data object MediaSingleExtWidthNodeSupport : BaseMediaSingleNodeSupport(
    withCaption = true,
    withExtendedWidthTypes = true
)
