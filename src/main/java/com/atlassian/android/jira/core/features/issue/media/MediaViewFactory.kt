/*
 * Contract for building the media UI pieces of an issue: a picker manager tied to a host activity,
 * a view manager, the uploaders manager, a media recycler view, a media picker and a permission
 * handler for a fragment. The picker manager is built per call from the given activity, launcher,
 * listener, size limit and usage type, while the view manager and uploaders manager getters take
 * no arguments.
 */
package com.atlassian.android.jira.core.features.issue.media

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.media.JiraMediaServicesUsageType
import com.atlassian.android.jira.core.features.screenrecorder.client.ScreenRecordingClient
import com.atlassian.jira.feature.issue.media.AttachmentPermissionHandler
import com.atlassian.jira.feature.issue.media.MediaFilesListener
import com.atlassian.jira.feature.issue.media.MediaPicker
import com.atlassian.mobilekit.module.mediaservices.picker.ActivityLauncher

interface MediaViewFactory {

    fun getMediaPickerManager(
        activity: FragmentActivity,
        activityLauncher: ActivityLauncher,
        filesListener: FilesListener,
        uploadSizeLimit: Long,
        usageType: JiraMediaServicesUsageType
    ): MediaPickerManager

    fun getMediaViewManager(): MediaViewManager

    /**
     * Returns the same MediaUploadersManager interface that MediaModule binds per issue scope.
     */
    fun getMediaUploadManager(): MediaUploadersManager

    fun getMediaRecyclerView(context: Context): RecyclerView

    fun getMediaPicker(
        context: Context,
        mediaFilesListener: MediaFilesListener,
        activityResultCallback: ActivityLauncher,
        analyticsScreenType: AnalyticsScreenTypes,
        screenRecordingClientFactory: ScreenRecordingClient.Factory,
        childFragmentManager: FragmentManager
    ): MediaPicker

    fun getAttachmentPermissionHandler(fragment: Fragment): AttachmentPermissionHandler
}
