/*
 * Wraps a media picker that takes photos, records video or chooses files, and sends every picked
 * batch through one listener. That listener first hands the whole batch to the FilesListener. It
 * then uploads the items within the size limit through the uploader for the configured usage type
 * and reports only the first oversized item. Items passed to attach take the same path as picker
 * results, while an image given to attachImage is uploaded without any size check. Activity and
 * permission results are forwarded to the picker.
 */
package com.atlassian.android.jira.core.features.issue.media

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.atlassian.android.jira.core.common.external.mobilekit.media.JiraMediaServicesUsageType
import com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler.AttachmentTooLargeErrorHandler
import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.picker.ActivityLauncher
import com.atlassian.mobilekit.module.mediaservices.picker.MediaPicker
import com.atlassian.mobilekit.module.mediaservices.picker.listener.MediaPickerListener

/**
 * Bytes in one mebibyte (1024 × 1024), used to turn the byte limit into whole megabytes for the
 * error.
 */
private const val ONE_MB = 1048576

class DefaultMediaPickerManager(
    private val activity: FragmentActivity,
    private val activityLauncher: ActivityLauncher,
    private val mediaUploadersManager: MediaUploadersManager,
    filesListener: FilesListener,
    uploadSizeLimit: Long,
    private val usageType: JiraMediaServicesUsageType
) : MediaPickerManager {

    private val mediaPickerListener =
        object : MediaPickerListener {
            override fun onFilesPicked(mediaPicker: MediaPicker, mediaUploadItems: List<MediaUploadItem>) {
                filesListener.onFilesPicked(mediaUploadItems)

                // Items exactly at the limit are uploaded. If none fit, no uploader call is made,
                // and a null uploader also skips the upload without any report.
                mediaUploadItems.filter { it.size <= uploadSizeLimit }
                    .takeUnless { it.isEmpty() }?.let { uploadItems ->
                        getMediaUploader()?.uploadAndFinalize(uploadItems)
                    }
                // Only the first oversized item is reported. For example, a 3,145,728-byte limit
                // puts 3 in the exception, and integer division rounds a 2.5 MB limit down to 2.
                mediaUploadItems.firstOrNull { it.size > uploadSizeLimit }?.also {
                    filesListener.onFileTooLarge(
                        it.size,
                        AttachmentTooLargeErrorHandler.AttachmentTooLargeException(uploadSizeLimit / ONE_MB)
                    )
                }
            }
        }

    /**
     * Must come after mediaPickerListener, because property initialisers run in declaration order
     * and the picker is built with that listener.
     */
    private val mediaPicker = newMediaPicker(mediaPickerListener)

    /**
     * Looked up on each call rather than cached, and it may be null.
     */
    private fun getMediaUploader(): MediaUploader? = mediaUploadersManager.getMediaUploader(usageType)

    override fun show() {
        mediaPicker.show()
    }

    override fun addAttachment(attachmentType: AttachmentType) {
        when (attachmentType) {
            AttachmentType.Photo ->
                mediaPicker.pickFromCamera()
            AttachmentType.Video ->
                mediaPicker.pickVideoFromCamera()
            AttachmentType.File ->
                mediaPicker.pickFile()
            AttachmentType.ScreenRecording ->
                throw UnsupportedOperationException("screen recording not yet implemented")
        }
    }

    override fun attachImage(image: Uri) {
        getMediaUploader()?.uploadAndFinalize(MediaUploadItem(activity.applicationContext, image))
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        mediaPicker.handleActivityResult(requestCode, resultCode, data)
    }

    override fun handlePermissionRequest(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // arrayOf with the spread operator copies the incoming array into a new Array<String> for
        // the picker's parameter type.
        mediaPicker.handlePermissionRequest(requestCode, arrayOf(*permissions), grantResults)
    }

    override fun attach(items: List<MediaUploadItem>) {
        // Runs external items through the same listener as picker results, so they get the same
        // notification, size filter and too-large report.
        mediaPickerListener.onFilesPicked(mediaPicker, items.toMutableList())
    }

    private fun newMediaPicker(listener: MediaPickerListener) =
        MediaPicker(
            activity,
            listener,
            activityLauncher = activityLauncher::startActivityForResult
        ).apply {
            // Lets one picking session return several items, which is why the listener works on
            // lists.
            setMultiPickingEnabled(true)
        }
}
