package com.atlassian.mobilekit.module.mediaservices.viewer.dagger

/*
 * This is the top level component for the media viewer.
 */
interface MediaViewerComponent {
    fun newMediaViewerActivityComponent(): MediaViewerActivityComponent.Builder

    companion object Instance {
        /**
         * Null until assigned; activity components can only be built after it is set.
         */
        var mediaViewerComponent: MediaViewerComponent? = null
    }
}
