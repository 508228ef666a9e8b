package com.atlassian.android.jira.core.features.issue.media

import com.atlassian.android.jira.core.base.di.qualifier.GlobalAnalyticsServerV3
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.apdex.ApdexTimers
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AuthenticatedEventTracker
import com.atlassian.android.jira.core.common.external.newrelic.NewRelicLogger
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
     * Generates the injector that AndroidSupportInjection.inject(this) in
     * MediaBottomSheet.onAttach depends on.
     */
    @ContributesAndroidInjector
    internal abstract fun getMediaBottomSheet(): MediaBottomSheet

    @ContributesAndroidInjector(modules = [CreateIssueFromMediaBottomSheetModule::class])
    abstract fun getCreateIssueFromMediaBottomSheet(): CreateIssueFromMediaBottomSheet

    @ContributesAndroidInjector(modules = [ScreenRecordingCtaModule::class])
    abstract fun getScreenRecordingCta(): ScreenRecordingCta

    companion object {
        @Provides
        fun provideJiraUserEventTracker(
            atlassianUserTracking: AtlassianUserTracking,
            @GlobalAnalyticsServerV3 gasV3UserTracking: AtlassianUserTracking,
            appInteractionRepository: AppInteractionRepository,
            @Io ioScheduler: Scheduler,
            apdexTimers: ApdexTimers,
            newRelicLogger: NewRelicLogger,
            errorEventLogger: ErrorEventLogger,
        ): AuthenticatedEventTracker {
            // Arguments are positional and both trackers share a type, so swapping them would
            // still compile but would route events to the wrong tracker.
            return AuthenticatedEventTracker(atlassianUserTracking, gasV3UserTracking, appInteractionRepository, ioScheduler, apdexTimers, newRelicLogger, errorEventLogger)
        }
    }
}
