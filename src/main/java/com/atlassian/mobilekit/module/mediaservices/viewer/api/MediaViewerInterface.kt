package com.atlassian.mobilekit.module.mediaservices.viewer.api

import android.content.Context

/**
 * Contract for starting the viewer from a context with file locators.
 */
interface MediaViewerInterface {
    fun start(context: Context, fileLocators: FileLocators)
}
