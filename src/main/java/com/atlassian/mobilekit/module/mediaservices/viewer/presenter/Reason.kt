/*
 * Failure categories carried by ViewerException; unknown is the default.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter

enum class Reason {
    unknown,
    noArtifact,
    fileNotSupported,
    processingFailed,
    cannotOpenPdf,
    exoPlayerError,
    glideError
}
