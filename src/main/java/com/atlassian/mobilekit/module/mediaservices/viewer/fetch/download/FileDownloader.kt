/*
 * Starts a public download of a viewer item from the activity and shows a toast if it fails. The
 * loader's downloadFilePublic runs off the main thread. The class is its own coroutine scope bound
 * to the main dispatcher, so launched work begins on the UI thread. A suspending helper wraps the
 * callback-based Consent storage-permission request so a coroutine can wait for the user's answer.
 * It continues normally on grant and throws on decline.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch.download

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE

import androidx.appcompat.app.AlertDialog

import com.atlassian.mobilekit.fabric.consent.Consent
import com.atlassian.mobilekit.fabric.consent.DeclinedPermissions
import com.atlassian.mobilekit.fabric.consent.PermissionRequest
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.mediaservices.common.util.NotificationUtils
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerActivity
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem
import com.atlassian.mobilekit.module.mediaservices.viewer.R
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.MediaViewerItemLoader
import com.atlassian.mobilekit.module.mediaservices.common.R as CommonR

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private val TAG = FileDownloader::class.java.simpleName

class FileDownloader(private val mediaViewerActivity: MediaViewerActivity, private val mediaViewerItemLoader: MediaViewerItemLoader) : CoroutineScope {

    /**
     * Launched coroutines start on the main thread, which the toast in the catch block relies on.
     */
    override val coroutineContext: MainCoroutineDispatcher = Dispatchers.Main

    internal fun download(mediaViewerItem: MediaViewerItem) {
        Sawyer.safe.d(TAG, "enqueue download requested")
        launch {
            try {
                // The loader call runs on the default dispatcher, and anything it throws is
                // rethrown here back on the main thread.
                withContext(Dispatchers.Default) {
                    mediaViewerItemLoader.downloadFilePublic(mediaViewerItem)
                }
            } catch (th: Throwable) {
                // Any Throwable is caught, so a failed download ends with this toast instead of
                // escaping the coroutine.
                NotificationUtils.showToast(mediaViewerActivity, R.string.mediaservices_viewer_notification_download_failed)
            }
        }
    }

    private suspend fun requestStoragePermission() {
        // Suspends until one of the Consent callbacks resumes the continuation; exactly one may
        // run, since resuming twice throws.
        suspendCoroutine<Unit> { continuation ->
            arrayOf(WRITE_EXTERNAL_STORAGE).also { permissions ->
                Consent.request(object : PermissionRequest(mediaViewerActivity, permissions) {
                    // Fills in the title and message of the explanation dialog that Consent shows
                    // for the storage permission.
                    override fun onExplanationRequested(builder: AlertDialog.Builder, permissionsToExplain: Array<String>): AlertDialog.Builder {
                        return builder
                            .setTitle(CommonR.string.mediaservices_common_alert_permission)
                            .setMessage(R.string.mediaservices_viewer_message_permission_storage_description)
                    }
                    override fun onPermissionsGranted() = continuation.resume(Unit)
                    override fun onPermissionsDeclined(declinedPermissions: DeclinedPermissions) {
                        NotificationUtils.goToSettingsSnackbar(mediaViewerActivity, mediaViewerActivity.viewPager, R.string.mediaservices_viewer_message_permission_storage_missing)
                        // The snackbar appears first, then the waiting caller gets this Throwable,
                        // so callers only continue when permission was granted.
                        continuation.resumeWithException(Throwable("permissions declined"))
                    }
                })
            }
        }
    }
}
