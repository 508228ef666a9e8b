/*
 * Dagger module for RecordingPreviewActivity's injector: binds the authenticated screen tracker as
 * the @ScreenTracker JiraUserEventTracker and supplies the @FromPrevScreen AnalyticStackTrace for
 * the activity.
 */
package com.atlassian.android.jira.core.features.screenrecorder.di

import com.atlassian.android.jira.core.base.di.qualifier.ScreenTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.FromPrevScreen
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AuthenticatedScreenEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.features.screenrecorder.client.RecordingPreviewActivity
import dagger.Binds
import dagger.Module
import dagger.Provides

@Suppress("unused")
@Module
internal abstract class RecordingPreviewActivityModule {

    @ScreenTracker
    @Binds
    abstract fun tracker(tracker: AuthenticatedScreenEventTracker): JiraUserEventTracker

    companion object {
        @FromPrevScreen
        @Provides
        fun namespaces(activity: RecordingPreviewActivity): AnalyticStackTrace {
            // Namespaces are read from the Intent the activity was started with, so they reflect
            // whatever was put into that intent.
            return RecordingPreviewActivity.getNamespaces(activity.intent)
        }
    }
}
