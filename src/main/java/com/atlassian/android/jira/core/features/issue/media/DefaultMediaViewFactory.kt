/*
 * Builds the media components an issue screen needs from one set of shared dependencies given at
 * construction. Each call to getMediaViewManager or getMediaPickerManager creates a new instance.
 * getMediaUploadManager returns the same uploaders manager that those instances receive, so their
 * uploads go through one shared object. The recycler view, media picker and permission handler are
 * built only from the caller's arguments, without the factory's own dependencies.
 */
package com.atlassian.android.jira.core.features.issue.media

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.features.screenrecorder.client.ScreenRecordingClient
import com.atlassian.jira.feature.issue.media.AttachmentPermissionHandler
import com.atlassian.jira.feature.issue.media.MediaFilesListener
import com.atlassian.jira.feature.issue.media.MediaPicker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.environment.EnvironmentProvider
import com.atlassian.android.jira.core.common.external.mobilekit.media.JiraMediaServicesUsageType
import com.atlassian.android.jira.core.common.external.newrelic.NewRelicLogger
import com.atlassian.android.jira.core.features.issue.media.data.MediaStore
import com.atlassian.android.jira.core.features.issue.view.AppTypeInfoProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.mediaservices.embed.view.MediaRecyclerView
import com.atlassian.mobilekit.module.mediaservices.picker.ActivityLauncher
import rx.Scheduler

class DefaultMediaViewFactory(
    private val context: Context,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    private val atlassianUserTracking: AtlassianAnonymousTracking,
    private val jiraUserEventTracker: JiraUserEventTracker,
    private val mediaStore: MediaStore,
    private val mediaUploadersManager: MediaUploadersManager,
    private val newRelicLogger: NewRelicLogger,
    private val environmentProvider: EnvironmentProvider,
    private val appTypeInfoProvider: AppTypeInfoProvider
) : MediaViewFactory {

    /**
     * Uses the caller's context, not the constructor's, so the view belongs to the screen that
     * hosts it.
     */
    override fun getMediaRecyclerView(context: Context) = MediaRecyclerView(context)

    /**
     * Returns a fresh manager on every call, so a caller that needs one shared instance must keep
     * the returned object.
     */
    override fun getMediaViewManager(): DefaultMediaViewManager {
        // Arguments are positional and must match DefaultMediaViewManager's constructor order,
        // because the two Scheduler values have the same type and would swap silently.
        return DefaultMediaViewManager(
            context,
            ioScheduler,
            mainScheduler,
            atlassianUserTracking,
            jiraUserEventTracker,
            mediaStore,
            mediaUploadersManager,
            newRelicLogger,
            environmentProvider,
            appTypeInfoProvider
        )
    }

    override fun getMediaUploadManager(): MediaUploadersManager {
        return mediaUploadersManager
    }

    /**
     * Passes in the shared uploaders manager, so each picker manager uploads through the object
     * returned by getMediaUploadManager. The picker manager compares uploadSizeLimit against item
     * sizes in bytes.
     */
    override fun getMediaPickerManager(
        activity: FragmentActivity,
        activityLauncher: ActivityLauncher,
        filesListener: FilesListener,
        uploadSizeLimit: Long,
        usageType: JiraMediaServicesUsageType
    ): DefaultMediaPickerManager {
        return DefaultMediaPickerManager(
            activity,
            activityLauncher,
            mediaUploadersManager,
            filesListener,
            uploadSizeLimit,
            usageType
        )
    }

    /**
     * The application context is not needed: the picker works in the screen's activity, through
     * its host fragment.
     */
    override fun getMediaPicker(
        context: Context,
        mediaFilesListener: MediaFilesListener,
        activityResultCallback: ActivityLauncher,
        analyticsScreenType: AnalyticsScreenTypes,
        screenRecordingClientFactory: ScreenRecordingClient.Factory,
        childFragmentManager: FragmentManager
    ): MediaPicker = MediaPicker(
        mediaFilesListener,
        activityResultCallback,
        analyticsScreenType,
        screenRecordingClientFactory,
        childFragmentManager
    )

    /**
     * Creates a new handler on each call, bound to the given fragment.
     */
    override fun getAttachmentPermissionHandler(fragment: Fragment): AttachmentPermissionHandler =
        AttachmentPermissionHandler(fragment)
}
