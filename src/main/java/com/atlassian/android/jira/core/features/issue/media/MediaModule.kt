/*
 * Dagger module that supplies the media objects for one issue scope: an uploaders manager, a media
 * view factory, the new-uploader feature flag and the media repository. Each provider is marked
 * @IssueScope, so a component of that scope builds each binding once and hands the same instance
 * to every consumer. The flag feeds the uploaders manager, and that manager feeds the view
 * factory, so the factory and direct injections of the manager share one object.
 */
package com.atlassian.android.jira.core.features.issue.media

import android.content.Context
import android.content.ContextWrapper
import com.atlassian.android.jira.core.base.di.qualifier.featureflags.ConfigClient
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.environment.EnvironmentProvider
import com.atlassian.android.jira.core.common.external.newrelic.NewRelicLogger
import com.atlassian.android.jira.core.features.issue.common.di.IssueScope
import com.atlassian.android.jira.core.features.issue.media.data.MediaStore
import com.atlassian.android.jira.core.features.issue.media.data.MediaStoreRepository
import com.atlassian.jira.feature.issue.media.domain.MediaRepository
import com.atlassian.android.jira.core.features.issue.view.AppTypeInfoProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import com.atlassian.android.jira.core.common.internal.presentation.message.error.Process
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope
import rx.Scheduler

private typealias JiraMediaUploadersManager = @JvmSuppressWildcards MediaUploadersManager
private typealias JiraMediaViewFactory = @JvmSuppressWildcards MediaViewFactory

/**
 * Open class with open providers, so a subclass can replace any single binding.
 */
@Module
open class MediaModule {

    /**
     * If the injected context is a ContextWrapper (an Activity and the Application both are), only
     * its baseContext is passed on, one level deep; any other Context passes through unchanged.
     * The flag comes from provideUseNewUploaderFlag below.
     */
    @Provides
    @IssueScope
    open fun provideMediaUploadersManager(
        context: Context,
        @Io ioScheduler: Scheduler,
        @Main mainScheduler: Scheduler,
        atlassianUserTracking: AtlassianAnonymousTracking,
        mediaStore: MediaStore,
        jiraUserEventTracker: JiraUserEventTracker,
        newRelicLogger: NewRelicLogger,
        environmentProvider: EnvironmentProvider,
        useNewUploaderFlag: UseNewUploaderFlag,
        @Process applicationScope: CoroutineScope
    ): JiraMediaUploadersManager =
        DefaultMediaUploadersManager(
            context = if (context is ContextWrapper) context.baseContext else context,
            ioScheduler = ioScheduler,
            mainScheduler = mainScheduler,
            atlassianUserTracking = atlassianUserTracking,
            mediaStore = mediaStore,
            jiraUserEventTracker = jiraUserEventTracker,
            newRelicLogger = newRelicLogger,
            environmentProvider = environmentProvider,
            useNewUploaderFlag = useNewUploaderFlag,
            applicationScope = applicationScope
        )

    /**
     * Takes the scoped uploaders manager, so the factory works with the same instance other
     * consumers in this scope get; the context is unwrapped one level, as above.
     */
    @Provides
    @IssueScope
    open fun provideMediaViewFactory(
        context: Context,
        @Io ioScheduler: Scheduler,
        @Main mainScheduler: Scheduler,
        atlassianUserTracking: AtlassianAnonymousTracking,
        jiraUserEventTracker: JiraUserEventTracker,
        mediaStore: MediaStore,
        mediaUploadersManager: JiraMediaUploadersManager,
        newRelicLogger: NewRelicLogger,
        environmentProvider: EnvironmentProvider,
        appTypeInfoProvider: AppTypeInfoProvider
    ): JiraMediaViewFactory =
        DefaultMediaViewFactory(
            context = if (context is ContextWrapper) context.baseContext else context,
            ioScheduler = ioScheduler,
            mainScheduler = mainScheduler,
            atlassianUserTracking = atlassianUserTracking,
            jiraUserEventTracker = jiraUserEventTracker,
            mediaStore = mediaStore,
            mediaUploadersManager = mediaUploadersManager,
            newRelicLogger = newRelicLogger,
            environmentProvider = environmentProvider,
            appTypeInfoProvider = appTypeInfoProvider
        )

    /**
     * Built from the account-scoped feature flag client.
     */
    @Provides
    @IssueScope
    open fun provideUseNewUploaderFlag(
        @ConfigClient(scope = ConfigClient.Scope.Account) featureFlagClient: FeatureFlagClient
    ): UseNewUploaderFlag = UseNewUploaderFlag(featureFlagClient)

    /**
     * Exposes the MediaStoreRepository under the MediaRepository interface; no new object is made.
     */
    @Provides
    @IssueScope
    open fun provideMediaRepository(repository: MediaStoreRepository): MediaRepository = repository
}
