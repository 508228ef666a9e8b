package com.atlassian.mobilekit.module.mediaservices.viewer

/**
 * What the viewer shows of an item: its image preview, one of its artifacts, or the original file.
 */
interface MediaViewable
