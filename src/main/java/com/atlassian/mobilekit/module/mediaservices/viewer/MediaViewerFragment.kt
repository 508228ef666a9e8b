/*
 * Shows one media item inside a fragment whose dependencies are injected from the hosting
 * MediaViewerActivity's component when the fragment attaches. The item position and auto-present
 * flag are read from the arguments to create a LoadingHelper. Its MediaLoadingListener callbacks
 * replace the presenter on the main dispatcher with a loading, preview or error presenter.
 * Visibility from setUserVisibleHint and from pause/resume is forwarded to both the loading helper
 * and the current presenter. The share and download menu items depend on the presenter and on the
 * device data-export policy.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.content.Context

import androidx.fragment.app.Fragment

import com.atlassian.mobilekit.devicepolicy.DevicePolicy
import com.atlassian.mobilekit.module.mediaservices.viewer.dagger.MediaViewerActivityComponent
import com.atlassian.mobilekit.module.mediaservices.viewer.databinding.MediaservicesViewerFragmentBinding
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.download.FileDownloader
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.share.FileSharer
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.MediaView
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.MediaViewPresenter
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.MediaViewRenderer
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.ViewerException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch

class MediaViewerFragment : Fragment(), CoroutineScope {

    /**
     * Every coroutine launched from this scope runs on the main thread, so listener callbacks can
     * touch the media view directly.
     */
    override val coroutineContext: MainCoroutineDispatcher = Dispatchers.Main
    /**
     * Defaults to the host activity's component; the cast and !! throw if the activity is not a
     * MediaViewerActivity or its component is null. Being an internal var, it can be replaced
     * before attach.
     */
    @Suppress("RemoveExplicitTypeArguments")
    internal var parentComponentProvider: () -> MediaViewerActivityComponent =
        { (activity as MediaViewerActivity).component!! }

    /**
     * These lateinit fields are filled by inject in onAttach; reading any of them earlier throws.
     */
    lateinit var fileDownloader: FileDownloader
    lateinit var fileSharer: FileSharer
    lateinit var mediaViewRenderer: MediaViewRenderer
    lateinit var fullscreenManager: FullscreenManager
    lateinit var loadingHelperFactory: LoadingHelperFactory
    lateinit var mediaViewerEvents: MediaViewerEvents

    private var _binding: MediaservicesViewerFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding: MediaservicesViewerFragmentBinding get() = _binding!!
    /**
     * Holds a visibility hint set before the fragment was added, so that onStart can apply it.
     */
    private var initialUserVisibleHint = false
    /**
     * Set when onPause reported invisibility, so that onResume reports visibility again only in
     * that case.
     */
    private var signalledInvisibleOnPause = false
    private lateinit var loadingHelper: LoadingHelper

    internal var autoPresent = false
    internal var presenter: MediaViewPresenter? = null

    override fun onAttach(context: Context) {
        // Injection must come before initialise, which uses fullscreenManager and
        // loadingHelperFactory.
        parentComponentProvider().inject(this)
        super.onAttach(context)
        initialise()
    }

    override fun onStart() {
        super.onStart()
        // Re-applies the stored hint now that the fragment is added, so setUserVisibleHint takes
        // its full path with loadingHelper.
        userVisibleHint = initialUserVisibleHint
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = MediaservicesViewerFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A loading presenter is installed before any metadata arrives; the block is dispatched to
        // Main, so the presenter is assigned after this method returns.
        launchIfViewExists { presenter = mediaViewRenderer.renderLoading(it) }
        loadingHelper.onCreated()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Before attach, loadingHelper does not exist yet, so the value is only remembered.
        if (!isAdded) {
            initialUserVisibleHint = isVisibleToUser
            return
        }
        if (isVisibleToUser) {
            signalledInvisibleOnPause = false
            loadingHelper.onVisible()
            // Until a presenter exists, fullscreen state, visibility and the screen-shown event
            // are skipped; later render callbacks apply them.
            presenter?.also {
                notifyPresenterOfFullscreen()
                it.onViewVisible()
                logScreenShownEvent()
            }
        } else {
            loadingHelper.onInvisible()
            presenter?.onViewInvisible()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.mediaservices_viewerng_actions, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // With no presenter, both items are hidden.
        val visible = presenter?.showOptionsMenu() ?: false
        menu.findItem(R.id.download).isVisible = !DevicePolicy.enforceDataExportRestriction && visible
        menu.findItem(R.id.share).isVisible = !DevicePolicy.enforceDataExportRestriction && visible
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // With no loaded item, no action runs and false lets other handlers process the selection.
        itemOrNull()?.also { mediaViewerItem ->
            when (menuItem.itemId) {
                R.id.share -> {
                    // The overlay callbacks tell the presenter when the sharing progress overlay
                    // appears and disappears.
                    fileSharer.share(
                        mediaViewerItem,
                        binding.sharingProgress,
                        { presenter?.onOverlayShown() },
                        { presenter?.onOverlayHidden() }
                    )
                    mediaViewerEvents.shareButtonClicked(mediaViewerItem)
                }
                R.id.download -> {
                    fileDownloader.download(mediaViewerItem)
                    mediaViewerEvents.downloadButtonClicked(mediaViewerItem)
                }
                else -> return false
            }
            return true
        }
        return false
    }

    override fun onPause() {
        super.onPause()
        // Only a page that is currently visible reports invisibility on pause.
        if (userVisibleHint) {
            signalledInvisibleOnPause = true
            loadingHelper.onInvisible()
            presenter?.onViewInvisible()
        }
    }

    override fun onResume() {
        super.onResume()
        if (signalledInvisibleOnPause) {
            signalledInvisibleOnPause = false
            // The hint may have turned false while paused; setUserVisibleHint has then already
            // reported invisibility.
            if (userVisibleHint) {
                loadingHelper.onVisible()
                presenter?.onViewVisible()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingHelper.onDestroyed()
        presenter?.onViewDestroyed()
        // Removes the listener registered in initialise.
        fullscreenManager.removeListener(::notifyPresenterOfFullscreen)
    }

    fun isCurrentItemLoaded() = presenter != null

    private fun itemOrNull() = presenter?.mediaViewerItem

    private fun initialise() {
        // Missing arguments throw ViewerException; a bundle lacking the key yields position 0 and
        // autoPresent false instead.
        val itemPosition = arguments?.getInt(ITEM_POSITION) ?: throw ViewerException()
        autoPresent = arguments?.getBoolean(AUTO_PRESENT) ?: throw ViewerException()
        setHasOptionsMenu(true)
        fullscreenManager.addListener(::notifyPresenterOfFullscreen)
        loadingHelper = loadingHelperFactory.create(itemPosition, MediaLoadingListener())
    }

    // Runs the block on the main dispatcher only while the view binding is alive
    private fun launchIfViewExists(block: suspend (MediaView) -> Unit) {
        _binding?.mediaView?.also {
            launch { block(it) }
        }
    }

    /**
     * The fullscreen listener passes the new state; other callers use the default, which reads the
     * current state.
     */
    internal fun notifyPresenterOfFullscreen(isFullscreen: Boolean = fullscreenManager.isFullscreen()) {
        presenter.also {
            if (isFullscreen) it?.onFullscreenEnabled() else it?.onFullscreenDisabled()
        }
    }

    /**
     * Passed to renderers as the retry action: it clears the view to a spinner and asks the
     * loading helper to load again.
     */
    internal fun reload() {
        binding.mediaView.showSpinnerAndClearView()
        loadingHelper.reload()
    }

    internal fun logScreenShownEvent() {
        mediaViewerEvents.mediaScreenShown(itemOrNull())
    }

    internal fun invalidateMenu() {
        // Invalidating is skipped while the fragment is detached or hidden.
        if (isAdded && !isHidden) {
            activity?.invalidateOptionsMenu()
        }
    }

    inner class MediaLoadingListener : LoadingHelper.LoadingListener {
        override fun onMetadataLoaded(mediaViewerItem: MediaViewerItem) {
            launchIfViewExists {
                // A loading presenter that carries the item lets the menu reflect it before the
                // preview is ready.
                presenter = mediaViewRenderer.renderLoading(it, mediaViewerItem)
                if (isAdded) {
                    notifyPresenterOfFullscreen()
                    invalidateMenu()
                }
            }
        }

        override fun onPreviewLoaded(mediaViewerItem: MediaViewerItem) {
            launchIfViewExists {
                // The preview presenter gets reload so that it can retry.
                val newPresenter = mediaViewRenderer.render(it, mediaViewerItem, ::reload)
                presenter = newPresenter
                if (isAdded) {
                    notifyPresenterOfFullscreen()
                    it.showView()
                    invalidateMenu()
                    if (userVisibleHint) {
                        logScreenShownEvent()
                        // The auto-present action and the screen-shown event happen only for the
                        // page the user is seeing.
                        if (autoPresent) newPresenter.onViewAutoPresent()
                    }
                } else {
                    // If the fragment is no longer added, the new presenter is shut down at once,
                    // because it would receive no later lifecycle calls.
                    newPresenter.onViewInvisible()
                    newPresenter.onViewDestroyed()
                }
            }
        }

        override fun onError(throwable: Throwable) {
            launchIfViewExists {
                // The error presenter also gets reload so that the user can retry.
                presenter = mediaViewRenderer.renderError(it, throwable, ::reload)
                if (isAdded) {
                    it.showView()
                    invalidateMenu()
                }
            }
        }

        override fun onCancelled() {
            // Cancellation only resets the view to a spinner; the current presenter is left in
            // place.
            launchIfViewExists { it.showSpinnerAndClearView() }
        }
    }

    companion object {

        private const val ITEM_POSITION = "itemPosition"
        private const val AUTO_PRESENT = "autoPresent"

        /**
         * Builds the arguments that initialise reads back; a missing key there throws
         * ViewerException.
         */
        fun createBundle(itemPosition: Int, autoPresent: Boolean) = Bundle().also {
            it.putInt(ITEM_POSITION, itemPosition)
            it.putBoolean(AUTO_PRESENT, autoPresent)
        }

        fun newInstance(itemPosition: Int, autoPresent: Boolean) = MediaViewerFragment().also {
            it.arguments = createBundle(itemPosition, autoPresent)
        }
    }
}
