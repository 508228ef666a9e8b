/*
 * Shows a loading placeholder for a media item. render asks the MediaView for its loading view,
 * passing a lambda that inflates the loading layout, then binds that view, attaches the bottom bar
 * to the item and makes a tap toggle fullscreen. The fullscreen callbacks hide or show the bottom
 * bar through the binding that render stores, so render must run before them.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.loading

import android.view.LayoutInflater
import com.atlassian.mobilekit.module.mediaservices.extension.setVisible
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem
import com.atlassian.mobilekit.module.mediaservices.viewer.databinding.MediaservicesViewerLoadingBinding
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.MediaView
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.MediaViewPresenter
import com.google.auto.factory.AutoFactory
import com.google.auto.factory.Provided

@AutoFactory
class LoadingPresenter(
    @Provided
    private val layoutInflater: LayoutInflater,
    @Provided
    private val fullscreenManager: FullscreenManager,
    override val mediaViewerItem: MediaViewerItem?
) : MediaViewPresenter {

    /**
     * Set only in render; the fullscreen callbacks read it, so calling them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: MediaservicesViewerLoadingBinding

    override suspend fun render(mediaView: MediaView) {
        val view = mediaView.renderLoadingOrGet {
            MediaservicesViewerLoadingBinding.inflate(layoutInflater).root
        }

        binding = MediaservicesViewerLoadingBinding.bind(view)
        binding.bottomBar.bindTo(mediaViewerItem)
        view.setOnClickListener {
            fullscreenManager.toggleFullscreen()
        }
    }

    override fun onFullscreenEnabled() {
        binding.bottomBar.setVisible(false)
    }

    override fun onFullscreenDisabled() {
        binding.bottomBar.setVisible(true)
    }

    override fun showOptionsMenu(): Boolean {
        // The options menu is offered only when there is an item for it to act on.
        return mediaViewerItem != null
    }
}
