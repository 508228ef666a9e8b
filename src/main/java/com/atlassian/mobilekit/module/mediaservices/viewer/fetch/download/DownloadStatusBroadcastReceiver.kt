/*
 * Tracks DownloadManager downloads and reports how each one ends as a MediaViewerEvents call. Each
 * registered id gets its own receiver for the download-complete broadcast. That receiver queries
 * the id's status, fires the success or failure event, then unregisters itself. The pending set
 * lets the owner drop any receivers still waiting.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch.download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.atlassian.mobilekit.module.mediaservices.dagger.ActivityScope
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerEvents
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem

@ActivityScope
class DownloadStatusBroadcastReceiver(private val context: Context,
                                      private val mediaViewerEvents: MediaViewerEvents) {

    private val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    /**
     * Receivers registered with the context whose download has not yet been seen finishing.
     */
    private val pendingReceivers = mutableSetOf<BroadcastReceiver>()

    /**
     * The id must come from DownloadManager.enqueue, so this runs after enqueueing.
     */
    internal fun register(downloadId: Long, mediaViewerItem: MediaViewerItem) {
        val broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Every registered receiver gets each broadcast, so after register(7, item) a
                // broadcast carrying id 9 returns here and only id 7 reaches the query.
                val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L)
                if (id != downloadId) {
                    return // Not our download
                }
                val query = DownloadManager.Query().setFilterById(downloadId)
                downloadManager.query(query).use { cursor ->
                    if (cursor.moveToFirst()) {
                        when (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                            DownloadManager.STATUS_SUCCESSFUL -> mediaViewerEvents.fileDownloadSucceeded(mediaViewerItem)
                            DownloadManager.STATUS_FAILED -> mediaViewerEvents.fileDownloadFailed(mediaViewerItem, cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON)).toString())
                        }
                        // Runs for any status the row holds, including ones other than successful
                        // or failed, so each receiver handles at most one completion.
                        context.unregisterReceiver(this)
                        pendingReceivers.remove(this)
                    }
                }
            }
        }
        pendingReceivers.add(broadcastReceiver)
        context.registerReceiver(broadcastReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }

    internal fun unregisterPendingReceivers() {
        pendingReceivers.forEach { context.unregisterReceiver(it) }
    }

}
