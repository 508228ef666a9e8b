/*
 * Three ViewerException subclasses, each fixing one Reason (file not supported, no artifact,
 * processing failed) for the item that failed, which may be null. A helper turns an optional cause
 * into a single line of text.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter

import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem

class FileNotSupportedException(mediaViewerItem: MediaViewerItem?) :
    ViewerException(Reason.fileNotSupported, mediaViewerItem)

class NoArtifactException(mediaViewerItem: MediaViewerItem?) :
    ViewerException(Reason.noArtifact, mediaViewerItem)

class ProcessingFailedException(mediaViewerItem: MediaViewerItem?) :
    ViewerException(Reason.processingFailed, mediaViewerItem)

/**
 * The cause's class and message, or "null".
 */
internal fun stringifyCause(cause: Throwable?): String =
    cause?.let { "${it.javaClass.name}: ${it.message}" } ?: "null"
