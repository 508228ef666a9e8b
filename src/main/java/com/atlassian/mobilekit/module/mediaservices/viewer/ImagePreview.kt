package com.atlassian.mobilekit.module.mediaservices.viewer

/**
 * The image the media service makes of a file, at the size the viewer asks for.
 */
data object ImagePreview : MediaViewable
