/*
 * Supplies the project data layer to Dagger. It creates the three Retrofit REST clients from the
 * shared Retrofit instance and exposes the local source, the remote source and the repository
 * through their interfaces. The repository implementation can then depend on the two source
 * interfaces rather than on concrete classes. Every provider is open, so a subclass can replace
 * any single binding.
 */
package com.atlassian.android.jira.core.features.project

import com.atlassian.android.jira.core.features.project.data.ProjectRepository
import com.atlassian.android.jira.core.features.project.data.ProjectRepositoryImpl
import com.atlassian.android.jira.core.features.project.data.local.LocalProjectDataSource
import com.atlassian.android.jira.core.features.project.data.local.LocalProjectDataSourceImpl
import com.atlassian.android.jira.core.features.project.data.remote.ProjectApiInterface
import com.atlassian.android.jira.core.features.project.data.remote.RemoteProjectDataSource
import com.atlassian.android.jira.core.features.project.data.remote.RemoteProjectDataSourceImpl
import com.atlassian.android.jira.core.features.project.data.remote.RestCategoryClient
import com.atlassian.android.jira.core.features.project.data.remote.RestQueueIssueCountClient

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
open class ProjectDataModule {

    /**
     * Retrofit generates a proxy for ProjectApiInterface, using the base URL, converters and
     * client of the injected Retrofit.
     */
    @Provides
    open fun provideCommentRestApi(retrofit: Retrofit): ProjectApiInterface =
        retrofit.create(ProjectApiInterface::class.java)

    /**
     * This client is built the same way and shares that Retrofit configuration.
     */
    @Provides
    open fun provideQueueIssueCountClient(retrofit: Retrofit): RestQueueIssueCountClient =
        retrofit.create(RestQueueIssueCountClient::class.java)

    @Provides
    open fun provideRestCategoryClient(retrofit: Retrofit): RestCategoryClient =
        retrofit.create(RestCategoryClient::class.java)

    /**
     * Returns the injected implementation as the interface. These methods carry no scope
     * annotation, so any instance reuse depends on how the implementation classes themselves are
     * scoped.
     */
    @Provides
    open fun provideLocalProjectDataSource(localProjectDataSourceImpl: LocalProjectDataSourceImpl):
            LocalProjectDataSource = localProjectDataSourceImpl

    @Provides
    open fun provideProjectRepository(instance: ProjectRepositoryImpl):
            ProjectRepository = instance

    /**
     * Callers that ask for RemoteProjectDataSource get RemoteProjectDataSourceImpl.
     */
    @Provides
    open fun provideRemoteProjectDataSource(dataSource: RemoteProjectDataSourceImpl):
            RemoteProjectDataSource = dataSource
}
