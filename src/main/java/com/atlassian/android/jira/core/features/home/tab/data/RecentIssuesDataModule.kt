/*
 * Dagger module for the home tab's recent-issues feature: it binds the feature's interfaces to
 * their implementations and takes the recent-issues DAO from the authenticated Room database. Each
 * binding method receives the implementation as a parameter and returns it typed as the interface.
 * Dagger must therefore be able to build that implementation from the graph.
 */
package com.atlassian.android.jira.core.features.home.tab.data

import com.atlassian.android.jira.core.common.internal.data.local.sql.AuthenticatedRoomDatabase
import com.atlassian.android.jira.core.features.home.data.RecentIssuesDao
import com.atlassian.android.jira.core.features.home.tab.data.recentissues.GetRecentIssuesUseCase
import com.atlassian.android.jira.core.features.home.tab.data.recentissues.GetRecentIssuesUseCaseImpl
import com.atlassian.android.jira.core.features.home.tab.data.recentissues.HomeRecentIssuesRepository
import com.atlassian.android.jira.core.features.home.tab.data.recentissues.HomeRecentIssuesRepositoryImpl
import com.atlassian.android.jira.core.features.home.tab.data.recentissues.local.LocalRecentIssuesDataSource
import com.atlassian.android.jira.core.features.home.tab.data.recentissues.local.LocalRecentIssuesDataSourceImpl
import com.atlassian.android.jira.core.features.home.tab.data.recentissues.remote.RemoteRecentIssuesDataSource
import com.atlassian.android.jira.core.features.home.tab.data.recentissues.remote.RemoteRecentIssuesDataSourceImpl
import com.atlassian.android.jira.core.features.home.tab.domain.HomeScreenTracker
import com.atlassian.android.jira.core.features.home.tab.domain.HomeScreenTrackerImpl
import dagger.Module
import dagger.Provides

@Module
open class RecentIssuesDataModule {

    /**
     * None of these bindings is scoped, so Dagger calls the method on every request for the
     * interface. The lifetime of the returned object depends on how its own class is provided.
     */
    @Provides
    fun provideGetRecentIssuesUseCase(
        recentIssuesUseCase: GetRecentIssuesUseCaseImpl
    ): GetRecentIssuesUseCase = recentIssuesUseCase

    @Provides
    fun provideRecentIssuesRepository(
        repository: HomeRecentIssuesRepositoryImpl
    ): HomeRecentIssuesRepository = repository

    @Provides
    fun provideLocalRecentIssuesDataSource(
        dataSource: LocalRecentIssuesDataSourceImpl
    ): LocalRecentIssuesDataSource = dataSource

    @Provides
    fun provideRemoteRecentIssuesDataSource(
        dataSource: RemoteRecentIssuesDataSourceImpl
    ): RemoteRecentIssuesDataSource = dataSource

    /**
     * The DAO comes from the authenticated database, so this binding needs an
     * AuthenticatedRoomDatabase somewhere in the graph.
     */
    @Provides
    fun provideRecentIssuesDao(db: AuthenticatedRoomDatabase): RecentIssuesDao = db.getRecentIssuesDao()

    @Provides
    fun provideHomeTracker(tracker: HomeScreenTrackerImpl): HomeScreenTracker = tracker
}
