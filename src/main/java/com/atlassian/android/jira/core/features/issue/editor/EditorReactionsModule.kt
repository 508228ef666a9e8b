/*
 * Builds the reactions feature for the editor under its scope. A single ReactionsCache is created
 * per editor component and passed into the JiraReactionService, which also takes the HTTP client
 * and current account, so every reaction call in one editor shares that cache. A separate
 * analytics context provider is derived from the user tracking of the view-issue screen. The
 * ReactionFactory hands the reactions module the same scoped service together with the experience
 * tracker.
 */
package com.atlassian.android.jira.core.features.issue.editor

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.base.di.qualifier.GlobalAnalyticsServerV3
import com.atlassian.android.jira.core.features.issue.reactions.JiraReactionService
import com.atlassian.android.jira.core.features.issue.reactions.ReactionsCache
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.mobilekit.module.analytics.atlassian.ConcurrentExperienceTracker
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.toAnalyticsContextProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.atlassian.mobilekit.module.reactions.ReactionFactory
import com.atlassian.mobilekit.module.reactions.ReactionService

import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient

@Module
class EditorReactionsModule {
    @Provides
    @EditorScope
    fun provideReactionsCache() = ReactionsCache()

    @Provides
    @EditorScope
    fun provideReactionService(
        okHttpClient: OkHttpClient,
        reactionsCache: ReactionsCache,
        account: Account
    ): ReactionService =
        JiraReactionService(okHttpClient, account, reactionsCache)

    @Provides
    @EditorScope
    fun provideReactionsAnalyticsContextProvider(@GlobalAnalyticsServerV3 atlassianUserTracking: AtlassianUserTracking): AnalyticsContextProvider {
        return atlassianUserTracking.userScreenTracker(
            AnalyticsScreenTypes.viewIssue.screenName
        ).toAnalyticsContextProvider()
    }

    @Provides
    @EditorScope
    fun provideReactionFactory(reactionService: ReactionService, experienceTracker: ConcurrentExperienceTracker): ReactionFactory {
        // The anonymous factory returns the already-injected instances on each call rather than
        // building new ones, so callers see the scoped service and tracker.
        return object : ReactionFactory {
            override fun reactionService() = reactionService
            override fun concurrentExperienceTracker() = experienceTracker
        }
    }
}
