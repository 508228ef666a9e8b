package com.atlassian.android.jira.core.features.screenrecorder.client

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.atlassian.android.jira.core.arch.EventLiveData
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import java.io.File

interface ScreenRecordingClient {
    /**
     * Starts the recording session.
     *
     * The result can be obtained by [recordingFinished].
     */
    fun startRecording()

    /** Cancel the current recording session. */
    fun cancelRecording()

    /** [EventLiveData] that holds the [File] of the recording. */
    val recordingFinished: EventLiveData<File>

    /** @return Indicates if a recording session is in progress. */
    val isRecording: Boolean

    /**
     * @return Returns *true* if the consumer can start a recording session.
     */
    val canStartRecording: Boolean

    /**
     * The activity overload scopes the client to the activity's fragment manager, the fragment
     * overload to the fragment's child manager, so the client lives as long as that host.
     */
    interface Factory {
        /**
         * Retrieve an instance of the [ScreenRecordingClient] for a given [FragmentActivity].
         *
         * @param activity The [FragmentActivity] to attach the client to.
         * @param namespaces The namespaces used in analytics tracking.
         * @param screen The [AnalyticsScreenTypes] to initiate the recording from.
         *
         * @return returns A [ScreenRecordingClient].
         */
        operator fun get(activity: FragmentActivity, namespaces: AnalyticStackTrace, screen: AnalyticsScreenTypes): ScreenRecordingClient

        /**
         * Retrieve an instance of the [ScreenRecordingClient] for a given [Fragment].
         *
         * @param fragment The [Fragment] to attach the client to.
         * @param namespaces The namespaces used in analytics tracking.
         * @param screen The [AnalyticsScreenTypes] to initiate the recording from.
         *
         * @return returns A [ScreenRecordingClient].
         */
        operator fun get(fragment: Fragment, namespaces: AnalyticStackTrace, screen: AnalyticsScreenTypes): ScreenRecordingClient
    }
}
