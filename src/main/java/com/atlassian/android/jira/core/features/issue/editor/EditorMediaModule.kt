/*
 * Supplies per-issue factories for media services: each binding is a function from an issue id or
 * key to a new configuration or collection request. Callers invoke the function once they know
 * which issue they are editing, and every invocation builds a fresh object. The configuration
 * factory is unscoped, so each injection site gets its own lambda. The collection request factory
 * is held once per editor scope. Both use the IO scheduler and the shared MediaRepository.
 */
package com.atlassian.android.jira.core.features.issue.editor

import android.content.Context

import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.features.issue.editor.media.IssueMediaCollectionRequest
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.jira.feature.issue.media.domain.MediaRepository
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaCollectionRequest
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration

import dagger.Module
import dagger.Provides
import rx.Scheduler

@Module
class EditorMediaModule {

    @Provides
    fun provideGetMediaServicesConfiguration(
        context: Context,
        @Io ioScheduler: Scheduler,
        @Main mainScheduler: Scheduler,
        atlassianAnonymousTracking: AtlassianAnonymousTracking,
        mediaRepository: MediaRepository
    ): (@JvmWildcard IdOrKey.IssueIdOrKey) -> @JvmWildcard MediaServicesConfiguration = { issueIdOrKey ->
        IssueMediaServicesConfiguration(
            issueIdOrKey,
            context,
            ioScheduler,
            mainScheduler,
            atlassianAnonymousTracking,
            mediaRepository
        )
    }

    /**
     * Unlike the configuration factory, this takes no main scheduler, context or tracking; the
     * request only needs the repository and the IO scheduler.
     */
    @Provides
    @EditorScope
    fun provideGetIssueMediaCollectionRequest(
        @Io ioScheduler: Scheduler,
        mediaRepository: MediaRepository
    ): (@JvmWildcard IdOrKey.IssueIdOrKey) -> @JvmWildcard MediaCollectionRequest = { issueIdOrKey ->
        IssueMediaCollectionRequest(issueIdOrKey, mediaRepository, ioScheduler)
    }
}
