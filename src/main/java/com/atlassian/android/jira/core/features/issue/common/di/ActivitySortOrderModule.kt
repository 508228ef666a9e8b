/*
 * Dagger module for the activity sort order repository. Each data source interface is met by its
 * injected implementation, returned as it is. The repository is then built by hand from those two
 * interfaces. Every provider is open, so a subclass can replace any of them.
 */
package com.atlassian.android.jira.core.features.issue.common.di

import com.atlassian.android.jira.core.features.issue.view.activity.sort.ActivitySortOrderLocalDataSource
import com.atlassian.android.jira.core.features.issue.view.activity.sort.ActivitySortOrderLocalDataSourceImpl
import com.atlassian.android.jira.core.features.issue.view.activity.sort.ActivitySortOrderRemoteDataSource
import com.atlassian.android.jira.core.features.issue.view.activity.sort.ActivitySortOrderRemoteDataSourceImpl
import com.atlassian.android.jira.core.features.issue.view.activity.sort.ActivitySortOrderRepository
import com.atlassian.android.jira.core.features.issue.view.activity.sort.ActivitySortOrderRepositoryImpl
import dagger.Module
import dagger.Provides

@Module
open class ActivitySortOrderModule {

    /**
     * Builds a new ActivitySortOrderRepositoryImpl on each request, because no scope annotation is
     * present. Callers get the interfaces from the two providers below, not the implementations.
     */
    @Provides
    open fun provideActivitySortOrderRepository(
        remoteDataSource: ActivitySortOrderRemoteDataSource,
        localDataSource: ActivitySortOrderLocalDataSource
    ): ActivitySortOrderRepository =
        ActivitySortOrderRepositoryImpl(remoteDataSource, localDataSource)

    /**
     * Dagger must be able to build ActivitySortOrderLocalDataSourceImpl itself, for example
     * through an injectable constructor. This provider only narrows the type to the interface.
     */
    @Provides
    open fun provideActivitySortOrderLocalDataSource(impl: ActivitySortOrderLocalDataSourceImpl): ActivitySortOrderLocalDataSource =
        impl

    @Provides
    open fun provideActivitySortOrderRemoteDataSource(impl: ActivitySortOrderRemoteDataSourceImpl): ActivitySortOrderRemoteDataSource =
        impl
}
