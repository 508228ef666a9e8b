/*
 * Saves a media item's binary into the public Downloads folder through the system DownloadManager.
 * It builds an authenticated URI for the item and turns it into a request that uses the item's
 * name as the file name and shows a notification. After enqueueing, it reports the start and hands
 * the returned id to the status receiver, which later reports success or failure. Any exception
 * along the way ends in a toast posted on the main thread.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch.download

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

import com.atlassian.mobilekit.module.mediaservices.common.util.NotificationUtils
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerEvents
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem
import com.atlassian.mobilekit.module.mediaservices.viewer.R
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.AuthenticatedUriBuilder
import com.google.auto.factory.AutoFactory
import com.google.auto.factory.Provided

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Downloads the file to the public Downloads directory through the DownloadManager
 */
@AutoFactory
class PublicDownloader(@Provided private val context: Context,
                       @Provided private val authenticatedUriBuilder: AuthenticatedUriBuilder,
                       @Provided private val mediaViewerEvents: MediaViewerEvents,
                       @Provided private val downloadStatusBroadcastReceiver: DownloadStatusBroadcastReceiver) {

    private val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    /**
     * May be called from any dispatcher; only the failure toast is switched to Main.
     */
    internal suspend fun download(mediaViewerItem: MediaViewerItem) {
        try {
            // For an item with id 42 the relative path is "file/42/binary", which the builder
            // turns into an authenticated URI.
            val url = authenticatedUriBuilder.forItem(mediaViewerItem, "file/${mediaViewerItem.id}/binary")
            enqueueDownload(createDownloadManagerRequest(mediaViewerItem, url), mediaViewerItem)
        } catch (th: Throwable) {
            withContext(Dispatchers.Main) {
                NotificationUtils.showToast(context, R.string.mediaservices_viewer_notification_download_failed)
            }
        }
    }

    private fun enqueueDownload(downloadRequest: DownloadManager.Request, mediaViewerItem: MediaViewerItem) {
        // Lets the media scanner index the finished file so it becomes visible to other apps.
        downloadRequest.allowScanningByMediaScanner()

        // The commenced event and receiver registration need the id returned here; if enqueue
        // throws, neither runs and download shows the failure toast.
        downloadManager.enqueue(downloadRequest).also { downloadId ->
            mediaViewerEvents.fileDownloadCommenced(mediaViewerItem)
            downloadStatusBroadcastReceiver.register(downloadId, mediaViewerItem)
        }
    }

    private fun createDownloadManagerRequest(mediaViewerItem: MediaViewerItem, uri: Uri): DownloadManager.Request =
        DownloadManager.Request(uri)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, mediaViewerItem.name)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
}
