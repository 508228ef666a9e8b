/*
 * Adapts the media services MediaPicker to CreateMediaPicker for the sheet it is built with.
 * MediaPicker launches through the fragment's startActivityForResult, so results arrive in the
 * fragment's onActivityResult, which must forward them to onActivityResult here. MediaPicker then
 * calls onFilesPicked, which passes the items to the registered listener.
 */
package com.atlassian.android.jira.core.features.issue.media

import android.content.Intent

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.picker.MediaPicker
import com.atlassian.mobilekit.module.mediaservices.picker.listener.MediaPickerListener
import com.atlassian.mobilekit.module.mediaservices.picker.model.MediaPickerError
import javax.inject.Inject

private const val LOG_TAG = "CreateMediaPicker"

class DefaultCreateMediaPicker @Inject constructor(
    fragment: CreateIssueFromMediaBottomSheet
) : CreateMediaPicker, MediaPickerListener {

    /**
     * Null until setResultListener runs; picked files are dropped while none is set.
     */
    private var resultListener: CreateMediaPicker.ResultListener? = null

    /**
     * Built when this object is constructed, so the fragment must already have an activity or
     * requireActivity throws.
     */
    private val mediaPicker: MediaPicker = run {
        val activity = fragment.requireActivity()
        val requestCode = 1
        MediaPicker(
            activity,
            this,
            requestCode.toShort(),
            fragment::startActivityForResult
        ).apply {
            setMultiPickingEnabled(true)
        }
    }

    override fun setResultListener(resultListener: CreateMediaPicker.ResultListener) {
        this.resultListener = resultListener
    }

    override fun pick(attachmentType: AttachmentType) {
        when (attachmentType) {
            AttachmentType.Photo -> mediaPicker.pickFromCamera()
            AttachmentType.Video -> mediaPicker.pickVideoFromCamera()
            AttachmentType.File -> mediaPicker.pickFile()
            // Callers must send this type to the screen recording client instead.
            AttachmentType.ScreenRecording -> throw IllegalArgumentException("screen recording not supported")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        mediaPicker.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onFilesPicked(mediaPicker: MediaPicker, mediaUploadItems: List<MediaUploadItem>) {
        resultListener?.onResult(mediaUploadItems)
    }

    /**
     * Errors are only logged, reported as a missing permission; the listener is not called.
     */
    override fun onMediaPickerError(mediaPicker: MediaPicker, mediaPickerError: MediaPickerError) {
        Sawyer.safe.wtf(
            LOG_TAG,
            SecurityException("requires permission: ${mediaPickerError.name}"),
            "error while selecting media"
        )
    }
}
