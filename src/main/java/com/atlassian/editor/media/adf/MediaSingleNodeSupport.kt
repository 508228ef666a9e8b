package com.atlassian.editor.media.adf

/**
 * Same base as MediaSingleExtWidthNodeSupport but without the extended width types.
 */
data object MediaSingleNodeSupport : BaseMediaSingleNodeSupport(
    withCaption = true,
    withExtendedWidthTypes = false
)
