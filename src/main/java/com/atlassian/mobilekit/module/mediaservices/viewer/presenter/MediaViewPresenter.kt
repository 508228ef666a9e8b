package com.atlassian.mobilekit.module.mediaservices.viewer.presenter

import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem

/**
 * Shows one item in the viewer's page and follows the page's life: shown, hidden, destroyed, the
 * overlay and fullscreen mode. Every event but render does nothing unless a presenter needs it.
 */
interface MediaViewPresenter {
    val mediaViewerItem: MediaViewerItem?

    suspend fun render(mediaView: MediaView)

    fun onViewVisible() = Unit
    fun onViewInvisible() = Unit
    fun onViewDestroyed() = Unit
    fun onViewAutoPresent() = Unit
    fun onOverlayShown() = Unit
    fun onOverlayHidden() = Unit
    fun onFullscreenEnabled() = Unit
    fun onFullscreenDisabled() = Unit

    /**
     * Whether the page's options (share, download) apply to what it shows.
     */
    fun showOptionsMenu(): Boolean = true
}
