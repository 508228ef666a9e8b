/*
 * Builds the media viewer's page for one image item. The layout is inflated once, when the
 * presenter is constructed. render then sets up the zoomable image view, binds the bottom bar,
 * hands the root view to the MediaView and starts the image load. A single tap toggles fullscreen
 * through FullscreenManager, and the fullscreen callbacks hide or show the bottom bar. Zoom
 * changes from the view become zoom-in or zoom-out events.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.image

import android.view.LayoutInflater
import com.atlassian.mobilekit.module.mediaservices.extension.setVisible
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerEvents
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem
import com.atlassian.mobilekit.module.mediaservices.viewer.databinding.MediaservicesViewerImageBinding
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.MediaView
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.MediaViewPresenter
import com.google.auto.factory.AutoFactory
import com.google.auto.factory.Provided
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase

@AutoFactory
internal class ImagePresenter(
    @Provided private val layoutInflater: LayoutInflater,
    @Provided private val fullscreenManager: FullscreenManager,
    @Provided private val imageLoader: ImageLoader,
    @Provided private val mediaViewerEvents: MediaViewerEvents,
    override val mediaViewerItem: MediaViewerItem,
) : MediaViewPresenter {
    /**
     * render and both fullscreen callbacks act on this one binding.
     */
    private val binding: MediaservicesViewerImageBinding =
        MediaservicesViewerImageBinding.inflate(layoutInflater)

    override suspend fun render(mediaView: MediaView) {
        binding.imageViewTouch.apply {
            displayType = ImageViewTouchBase.DisplayType.FIT_IF_BIGGER
            setSingleTapListener { fullscreenManager.toggleFullscreen() }
            // The view calls this with the scale it last reported and the new scale.
            onZoomListener = this@ImagePresenter::onZoomChanged
        }
        binding.bottomBar.bindTo(mediaViewerItem)
        // The layout is handed to the MediaView before the load starts, so the image is loaded
        // into a view that is already shown.
        mediaView.render(binding.root)
        imageLoader.load(mediaViewerItem, binding.imageViewTouch)
    }

    override fun onFullscreenEnabled() {
        binding.bottomBar.setVisible(false)
    }

    override fun onFullscreenDisabled() {
        binding.bottomBar.setVisible(true)
    }

    /**
     * Equal factors report nothing. For example, 1.0 to 2.5 reports zoomedIn(2.5), and 2.5 to 1.0
     * reports zoomedOut(1.0).
     */
    private fun onZoomChanged(oldScaleFactor: Float, scaleFactor: Float) {
        if (oldScaleFactor < scaleFactor) {
            mediaViewerEvents.zoomedIn(scaleFactor)
        } else if (oldScaleFactor > scaleFactor) {
            mediaViewerEvents.zoomedOut(scaleFactor)
        }
    }
}
