/*
 * A MediaViewable with no data; data object supplies equality and toString.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer

data object OriginalFile : MediaViewable
