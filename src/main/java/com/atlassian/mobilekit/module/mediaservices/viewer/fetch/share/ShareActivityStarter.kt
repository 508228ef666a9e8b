/*
 * Opens a share chooser for an item's original file. The file is handed out as a FileProvider
 * content URI whose authority is the app's package name, and the intent is typed with the item's
 * MIME type.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch.share

import android.content.Context
import android.content.Intent

import androidx.core.content.FileProvider

import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem
import com.atlassian.mobilekit.module.mediaservices.viewer.R

class ShareActivityStarter : (Context, MediaViewerItem) -> Unit {
    override fun invoke(context: Context, mediaViewerItem: MediaViewerItem) {
        val shareFileIntent = Intent(Intent.ACTION_SEND)
        shareFileIntent.putExtra(
            Intent.EXTRA_STREAM,
            FileProvider.getUriForFile(context, context.packageName, mediaViewerItem.originalFile)
        )
        // Read permission on the URI lets the chosen app open the file; NEW_TASK is required when
        // the context is not an activity.
        shareFileIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_GRANT_READ_URI_PERMISSION
        shareFileIntent.type = mediaViewerItem.mimeType
        @Suppress("QueryPermissionsNeeded")
        val chooser = Intent.createChooser(shareFileIntent, context.getText(R.string.mediaservices_viewer_alert_share_via))
        chooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(chooser)
    }
}
