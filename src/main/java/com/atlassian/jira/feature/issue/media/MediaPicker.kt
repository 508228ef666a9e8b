package com.atlassian.jira.feature.issue.media

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.atlassian.android.jira.core.arch.onEvent
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticNamespace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.features.issue.media.AttachmentType
import com.atlassian.android.jira.core.features.screenrecorder.client.ScreenRecordingClient
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.picker.ActivityLauncher
import com.atlassian.mobilekit.module.mediaservices.picker.listener.MediaPickerListener
import com.atlassian.mobilekit.module.mediaservices.picker.model.MediaPickerError
import com.atlassian.mobilekit.module.mediaservices.picker.MediaPicker as LibraryMediaPicker

private const val HOST_FRAGMENT_TAG = "issue-media-picker-host"

/**
 * Picks photos, videos and files for an issue through the media library's picker, and records
 * the screen through the screen recording client. Both run in a host fragment added to the
 * screen's child fragment manager, which gives them the screen's activity and lifecycle; the
 * picked or recorded files go to the listener. Activities are started through the screen's
 * launcher, so their results come back to the screen, which hands them to [handleActivityResult].
 */
class MediaPicker(
    private val mediaFilesListener: MediaFilesListener,
    private val activityLauncher: ActivityLauncher,
    private val analyticsScreenType: AnalyticsScreenTypes,
    private val screenRecordingClientFactory: ScreenRecordingClient.Factory,
    private val fragmentManager: FragmentManager
) {

    private var libraryPicker: LibraryMediaPicker? = null
    private var screenRecordingClient: ScreenRecordingClient? = null

    private val pickerListener = object : MediaPickerListener {
        override fun onFilesPicked(mediaPicker: LibraryMediaPicker, mediaUploadItems: List<MediaUploadItem>) {
            mediaFilesListener.onFilesPicked(mediaUploadItems)
        }

        override fun onMediaPickerError(mediaPicker: LibraryMediaPicker, mediaPickerError: MediaPickerError) {
            mediaFilesListener.onMediaPickerError(IllegalStateException(mediaPickerError.name))
        }
    }

    fun pick(attachmentType: AttachmentType) {
        when (attachmentType) {
            AttachmentType.Photo -> picker().pickFromCamera()
            AttachmentType.Video -> picker().pickVideoFromCamera()
            AttachmentType.File -> picker().pickFile()
            AttachmentType.ScreenRecording -> recordingClient().startRecording()
        }
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        libraryPicker?.handleActivityResult(requestCode, resultCode, data)
    }

    private fun picker(): LibraryMediaPicker =
        libraryPicker ?: LibraryMediaPicker(
            host().requireActivity(),
            pickerListener,
            activityLauncher = activityLauncher::startActivityForResult
        ).apply {
            setMultiPickingEnabled(true)
            libraryPicker = this
        }

    private fun recordingClient(): ScreenRecordingClient =
        screenRecordingClient ?: host().let { host ->
            screenRecordingClientFactory.get(
                host,
                AnalyticStackTrace(AnalyticNamespace.AnalyticScreenNamespace(analyticsScreenType)),
                analyticsScreenType
            ).also { client ->
                host.onEvent(client.recordingFinished) { file ->
                    mediaFilesListener.onFilesPicked(listOf(MediaUploadItem(file)))
                }
                screenRecordingClient = client
            }
        }

    private fun host(): Fragment =
        fragmentManager.findFragmentByTag(HOST_FRAGMENT_TAG)
            ?: MediaPickerHostFragment().also {
                fragmentManager.beginTransaction()
                    .add(it, HOST_FRAGMENT_TAG)
                    .commitNowAllowingStateLoss()
            }
}

/**
 * A fragment without a view that holds the picker's place in the screen.
 */
class MediaPickerHostFragment : Fragment()
