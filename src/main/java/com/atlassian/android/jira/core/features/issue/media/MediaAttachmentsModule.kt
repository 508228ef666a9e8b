/*
 * Dagger module that generates Android injectors for the media bottom sheet, the
 * create-issue-from-media sheet and the screen-recording call to action. The last two also pull in
 * their own modules. Its companion provides an AuthenticatedEventTracker assembled from GAS v3
 * user tracking, the interaction repository, the IO scheduler, the error logger and the UFO
 * experience tracker.
 */
package com.atlassian.android.jira.core.features.issue.media

import com.atlassian.android.jira.core.base.di.qualifier.GlobalAnalyticsServerV3
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AuthenticatedEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUfoExperienceTracker
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import rx.Scheduler

@Module
abstract class MediaAttachmentsModule {

    /**
     * The JvmName pins this internal function's JVM name to a fixed string, and the Suppress lets
     * that annotation sit on an abstract member.
     */
    @ContributesAndroidInjector
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("getMediaBottomSheet\$base_prodRelease")
    internal abstract fun getMediaBottomSheet(): MediaBottomSheet

    @ContributesAndroidInjector(modules = [CreateIssueFromMediaBottomSheetModule::class])
    abstract fun getCreateIssueFromMediaBottomSheet(): CreateIssueFromMediaBottomSheet

    @ContributesAndroidInjector(modules = [ScreenRecordingCtaModule::class])
    abstract fun getScreenRecordingCta(): ScreenRecordingCta

    companion object {
        /**
         * Dagger binds this by its return type, AuthenticatedEventTracker, not by the method name,
         * and because it has no scope annotation each injection gets a new instance.
         */
        @Provides
        fun provideJiraUserEventTracker(
            @GlobalAnalyticsServerV3 gasV3UserTracking: AtlassianUserTracking,
            appInteractionRepository: AppInteractionRepository,
            @Io ioScheduler: Scheduler,
            errorEventLogger: ErrorEventLogger,
            jiraUfoExperienceTracker: JiraUfoExperienceTracker,
        ): AuthenticatedEventTracker {
            return AuthenticatedEventTracker(gasV3UserTracking, appInteractionRepository, ioScheduler, errorEventLogger, jiraUfoExperienceTracker)
        }
    }
}
