/*
 * Dagger module that binds each roadmap interface to its implementation, so any class that injects
 * RoadmapRepository, LocalRoadmapDataSource, RemoteRoadmapDataSource, RoadmapTracker or
 * DisplayModeLocalDataSource receives the matching Impl class. The five methods are abstract and
 * are never called directly. Dagger reads only their parameter and return types to build the
 * graph. Each Impl must itself be constructible by Dagger, and each parameter type must be a
 * subtype of the return type it is bound to.
 */
package com.atlassian.android.jira.core.features.roadmap.di

import com.atlassian.android.jira.core.features.roadmap.data.RoadmapRepositoryImpl
import com.atlassian.android.jira.core.features.roadmap.data.RoadmapTrackerImpl
import com.atlassian.android.jira.core.features.roadmap.data.local.DisplayModeLocalDataSource
import com.atlassian.android.jira.core.features.roadmap.data.local.DisplayModeLocalDataSourceImpl
import com.atlassian.android.jira.core.features.roadmap.data.local.LocalRoadmapDataSource
import com.atlassian.android.jira.core.features.roadmap.data.local.LocalRoadmapDataSourceImpl
import com.atlassian.android.jira.core.features.roadmap.data.remote.RemoteRoadmapDataSource
import com.atlassian.android.jira.core.features.roadmap.data.remote.RemoteRoadmapDataSourceImpl
import com.atlassian.android.jira.core.features.roadmap.domain.RoadmapRepository
import com.atlassian.android.jira.core.features.roadmap.domain.RoadmapTracker
import dagger.Binds
import dagger.Module

@Module
abstract class RoadmapModule {
    @Binds
    abstract fun bindRoadmapRepository(repository: RoadmapRepositoryImpl): RoadmapRepository

    @Binds
    abstract fun bindLocalRoadmapDataSource(dataSource: LocalRoadmapDataSourceImpl): LocalRoadmapDataSource

    @Binds
    abstract fun bindRemoteRoadmapDataSource(dataSource: RemoteRoadmapDataSourceImpl): RemoteRoadmapDataSource

    @Binds
    abstract fun bindRoadmapTracker(tracker: RoadmapTrackerImpl) : RoadmapTracker

    @Binds
    abstract fun bindDisplayModeLocalDataSource(dataSource: DisplayModeLocalDataSourceImpl): DisplayModeLocalDataSource
}
