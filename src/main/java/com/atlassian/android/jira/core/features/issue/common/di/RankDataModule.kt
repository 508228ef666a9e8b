/*
 * Exposes AgileApiRemoteDataSourceImpl through the AgileApiRemoteDataSource interface. The method
 * adds no scope of its own, and it is open so that a subclass module can override the provider.
 */
package com.atlassian.android.jira.core.features.issue.common.di

import com.atlassian.android.jira.core.features.issue.common.data.AgileApiRemoteDataSource
import com.atlassian.android.jira.core.features.issue.common.data.remote.AgileApiRemoteDataSourceImpl
import dagger.Module
import dagger.Provides

@Module
internal open class RankDataModule {

    @Provides
    open fun provideAgileApiRemoteDataSource(
        agileApiRemoteDataSource: AgileApiRemoteDataSourceImpl
    ): AgileApiRemoteDataSource = agileApiRemoteDataSource

}
