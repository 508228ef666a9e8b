/*
 * Runs one background load of the item at a fixed position: it waits for the item list from the
 * provider, reports metadata, downloads the file, then reports the preview and records timing
 * events. Lifecycle calls decide when this starts or stops, and the single job field records
 * whether a load was launched. A finished load stays recorded, so only reload starts it again;
 * cancelling an active load clears the field and lets the next onVisible launch a fresh one.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer

import com.atlassian.mobilekit.module.mediaservices.common.util.EventTiming
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.Connectivity
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.MediaViewerItemLoader
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FileNotSupportedException
import com.atlassian.mobilekit.module.mediaservices.viewer.util.CoroutineDispatchers
import com.google.auto.factory.AutoFactory
import com.google.auto.factory.Provided
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Performs loading of a single attachment item using [MediaViewerItemLoader].
 *
 * If there's WiFi connection, the loading starts automatically in [onCreated]. If there isn't, loading must be triggered
 * manually via [onVisible].
 *
 * [onInvisible] stops loading if there isn't WiFi connection.
 */
@AutoFactory
class LoadingHelper(
    @Provided coroutineDispatchers: CoroutineDispatchers,
    @Provided private val connectivity: Connectivity,
    @Provided private val mediaViewerEvents: MediaViewerEvents,
    @Provided private val mediaViewerItemLoader: MediaViewerItemLoader,
    @Provided private val mediaViewerItemsProvider: MediaViewerItemsProvider,
    private val itemPosition: Int,
    private val loadingListener: LoadingListener
) : CoroutineScope {

    /**
     * launch uses the IO dispatcher, so listener callbacks arrive on an IO thread rather than the
     * main thread.
     */
    override val coroutineContext: CoroutineDispatcher = coroutineDispatchers.io
    private val loadTime = EventTiming()

    private var job: Job? = null

    interface LoadingListener {
        fun onCancelled()
        fun onMetadataLoaded(mediaViewerItem: MediaViewerItem)
        fun onPreviewLoaded(mediaViewerItem: MediaViewerItem)
        fun onError(throwable: Throwable)
    }

    fun onCreated() {
        // Without WiFi, loading waits for onVisible.
        if (!executeCalled() && connectivity.isWifiConnected) {
            // Execute loading.
            execute()
        }
    }

    fun onVisible() {
        if (!executeCalled()) {
            // Execute loading.
            execute()
        }
    }

    fun onInvisible() {
        // On WiFi, an off-screen load keeps running.
        if (!connectivity.isWifiConnected) {
            // Cancel loading.
            cancelIfActive()
        }
    }

    fun onDestroyed() {
        if (executeCalled()) {
            // Cancel loading.
            cancelIfActive()
        }
    }

    /**
     * Cancels ongoing load call (if any) and starts a new one.
     */
    fun reload() {
        cancelIfActive()
        // The provider is restarted before execute, so the new job's get() runs after the restart.
        mediaViewerItemsProvider.restart()
        execute()
    }

    private fun executeCalled() = job != null

    private fun cancelIfActive() {
        // A finished job is neither cancelled nor reported to the listener, and it keeps the field
        // set.
        job?.takeIf { it.isActive }?.run {
            cancel(CancellationException("Cancelled by LoadingHelper").also { job = null })
            loadingListener.onCancelled()
        }
    }

    /**
     * Loads a single attachment item using [MediaViewerItemLoader].
     */
    private fun execute() {
        job = launch { prepareForPreview() }
    }

    private suspend fun prepareForPreview() {
        loadTime.start()
        var mediaViewerItem: MediaViewerItem? = null
        try {
            // get() yields a deferred list of per-item results; getOrThrow rethrows that item's
            // failure into the catch blocks below, before any metadata is reported.
            mediaViewerItem = mediaViewerItemsProvider.get().await()[itemPosition].getOrThrow()

            mediaViewerEvents.fileLoadCommenced(mediaViewerItem.id)
            loadingListener.onMetadataLoaded(mediaViewerItem)

            mediaViewerItemLoader.downloadFileInternal(mediaViewerItem)

            loadingListener.onPreviewLoaded(mediaViewerItem)

            loadTime.stop().let {
                mediaViewerEvents.fileLoadSucceeded(mediaViewerItem, it)
                mediaViewerEvents.trackFileLoadSuccess(mediaViewerItem, it)
            }
        } catch (e: FileNotSupportedException) {
            loadTime.stop().let {
                if (mediaViewerItem == null) {
                    mediaViewerEvents.fileLoadFailed(e, it)
                    mediaViewerEvents.trackFileLoadFailure(e, it)
                } else {
                    mediaViewerEvents.fileLoadSucceeded(mediaViewerItem, it)
                    mediaViewerEvents.trackFileLoadSuccess(mediaViewerItem, it)
                }
            }
            loadingListener.onError(e)
        } catch (e: Throwable) {
            // Cancellation is not timed or counted as a failure, but the listener still receives
            // it through onError.
            if (e !is CancellationException) {
                loadTime.stop().let {
                    mediaViewerEvents.fileLoadFailed(e, it)
                    mediaViewerEvents.trackFileLoadFailure(e, it)
                }
            }
            loadingListener.onError(e)
        }
    }
}
