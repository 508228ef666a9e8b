/*
 * Dagger module wiring the home tab's quick-access data layer: it builds the REST client from
 * Retrofit, takes the quick-access DAO from the authenticated Room database, and binds the use
 * case, repository and data sources to their implementations. A request for the use case resolves
 * down through the repository to the local and remote data-source bindings, all declared here.
 */
package com.atlassian.android.jira.core.features.home.tab.data.quickaccess

import com.atlassian.android.jira.core.common.internal.data.local.sql.AuthenticatedRoomDatabase
import com.atlassian.android.jira.core.features.home.data.local.QuickAccessDao
import com.atlassian.android.jira.core.features.home.tab.data.quickaccess.local.LocalQuickAccessDataSource
import com.atlassian.android.jira.core.features.home.tab.data.quickaccess.local.LocalQuickAccessDataSourceImpl
import com.atlassian.android.jira.core.features.home.tab.data.quickaccess.remote.RemoteQuickAccessDataSource
import com.atlassian.android.jira.core.features.home.tab.data.quickaccess.remote.RemoteQuickAccessDataSourceImpl
import com.atlassian.android.jira.core.features.home.tab.data.quickaccess.remote.RestQuickAccessClient
import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
open class QuickAccessDataModule {

    /**
     * Retrofit generates the client from the RestQuickAccessClient interface, using the base URL
     * and converters of whichever Retrofit the graph supplies. The binding is unscoped, so each
     * request calls create again.
     */
    @Provides
    fun provideRestQuickAccessClient(retrofit: Retrofit): RestQuickAccessClient =
        retrofit.create(RestQuickAccessClient::class.java)

    @Provides
    fun provideQuickAccessDao(authenticatedRoomDatabase: AuthenticatedRoomDatabase): QuickAccessDao =
        authenticatedRoomDatabase.getQuickAccessDao()

    @Provides
    fun provideGetQuickAccessUseCase(
        quickAccessUseCaseImpl: GetQuickAccessUseCaseImpl
    ): GetQuickAccessUseCase = quickAccessUseCaseImpl

    @Provides
    fun provideLocalQuickAccessDataSource(
        localQuickAccessDataSourceImpl: LocalQuickAccessDataSourceImpl
    ): LocalQuickAccessDataSource = localQuickAccessDataSourceImpl

    @Provides
    fun provideQuickAccessRepository(
        quickAccessRepositoryImpl: QuickAccessRepositoryImpl
    ): QuickAccessRepository = quickAccessRepositoryImpl

    @Provides
    fun provideRemoteQuickAccessDataSource(
        remoteQuickAccessDataSourceImpl: RemoteQuickAccessDataSourceImpl
    ): RemoteQuickAccessDataSource = remoteQuickAccessDataSourceImpl
}
