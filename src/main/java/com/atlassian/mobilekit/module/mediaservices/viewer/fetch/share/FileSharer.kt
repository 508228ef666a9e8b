/*
 * Shares a media item's original file, downloading it first when it is not ready. share either
 * starts the share chooser at once or calls downloadThenShare. That method shows the progress
 * overlay through a FileSharerHelper and launches the download in this scope, on the io dispatcher
 * under one long-lived job. Progress updates, hiding and the cancel button all go through the
 * helper, which posts them to the UI thread. The failure toast is switched to the main dispatcher
 * explicitly.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch.share

import android.content.Context

import com.atlassian.mobilekit.module.mediaservices.common.util.NotificationUtils
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem
import com.atlassian.mobilekit.module.mediaservices.viewer.R
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.MediaViewerItemLoader
import com.atlassian.mobilekit.module.mediaservices.viewer.util.CoroutineDispatchers

import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileSharer(
    private val context: Context,
    private val mediaViewerItemLoader: MediaViewerItemLoader,
    private val notificationUtils: NotificationUtils,
    private val shareActivityStarter: ShareActivityStarter,
    private val coroutineDispatchers: CoroutineDispatchers
) : CoroutineScope {

    /**
     * Parent of every download this sharer launches; cancelChildren stops them without completing
     * the job, so later shares can still launch.
     */
    private var job: CompletableJob = Job()

    override val coroutineContext: CoroutineContext = coroutineDispatchers.io + job

    internal fun share(
        mediaViewerItem: MediaViewerItem,
        circularProgressIndicator: CircularProgressIndicator,
        onOverlayShown: () -> Unit = {},
        onOverlayHidden: () -> Unit = {}
    ) {
        if (mediaViewerItem.isOriginalFileReady()) {
            shareActivityStarter.invoke(context, mediaViewerItem)
        } else {
            downloadThenShare(mediaViewerItem, FileSharerHelper(circularProgressIndicator, onOverlayShown, onOverlayHidden))
        }
    }

    private fun downloadThenShare(mediaViewerItem: MediaViewerItem, helper: FileSharerHelper) {
        // The cancel button cancels every running child of the job, not only this download.
        helper.showSharingProgressOverlay { job.cancelChildren() }
        launch {
            try {
                mediaViewerItemLoader.shareFile(mediaViewerItem) { helper.setProgress(it) }
                helper.hideSharingProgressOverlay()
                shareActivityStarter.invoke(context, mediaViewerItem)
            } catch (e: Exception) {
                helper.hideSharingProgressOverlay()
                // A cancellation, as from the cancel button, is silent; any other failure hides
                // the overlay and shows a download-failed toast.
                if (e !is CancellationException) {
                    withContext(coroutineDispatchers.main) {
                        notificationUtils.showLongToast(
                            context,
                            R.string.mediaservices_viewer_notification_download_failed
                        )
                    }
                }
            }
        }
    }
}
