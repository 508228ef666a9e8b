/*
 * Dagger module that binds the recent-issues interfaces and the home screen tracker to their
 * implementations, and exposes the recent-issues DAO. Each provider is @Reusable, so Dagger may
 * cache and share instances but does not guarantee a single one. The methods are open, so a
 * subclass can override individual bindings.
 */
package com.atlassian.android.jira.core.features.home.data.recentissues

import com.atlassian.android.jira.core.common.internal.data.local.sql.AuthenticatedRoomDatabase
import com.atlassian.android.jira.core.features.home.data.RecentIssuesDao
import com.atlassian.android.jira.core.features.home.data.recentissues.local.LocalRecentIssuesDataSource
import com.atlassian.android.jira.core.features.home.data.recentissues.local.LocalRecentIssuesDataSourceImpl
import com.atlassian.android.jira.core.features.home.data.recentissues.remote.RemoteRecentIssuesDataSource
import com.atlassian.android.jira.core.features.home.data.recentissues.remote.RemoteRecentIssuesDataSourceImpl
import com.atlassian.android.jira.core.features.home.domain.HomeScreenTracker
import com.atlassian.android.jira.core.features.home.domain.HomeScreenTrackerImpl
import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
open class RecentIssuesDataModule {

    @Provides
    @Reusable
    open fun provideRecentIssuesRepository(repository: HomeRecentIssuesRepositoryImpl): HomeRecentIssuesRepository = repository

    @Provides
    @Reusable
    open fun provideRecentIssuesDao(db: AuthenticatedRoomDatabase): RecentIssuesDao = db.getRecentIssuesDao()

    @Provides
    @Reusable
    open fun provideLocalRecentIssuesDataSource(dataSource: LocalRecentIssuesDataSourceImpl): LocalRecentIssuesDataSource = dataSource

    @Provides
    @Reusable
    open fun provideRemoteRecentIssuesDataSource(dataSource: RemoteRecentIssuesDataSourceImpl): RemoteRecentIssuesDataSource = dataSource

    @Provides
    @Reusable
    open fun provideHomeTracker(tracker: HomeScreenTrackerImpl): HomeScreenTracker = tracker

    @Provides
    @Reusable
    open fun provideGetRecentIssuesUseCase(recentIssuesUseCase: GetRecentIssuesUseCaseImpl): GetRecentIssuesUseCase = recentIssuesUseCase
}
