/*
 * Dagger module that wires the quick access data layer: the Retrofit client and Room DAO, plus
 * each interface bound to its injected implementation. Because every class and method is open, a
 * subclass can override any of these provisions.
 */
package com.atlassian.android.jira.core.features.home.data.quickaccess

import com.atlassian.android.jira.core.common.internal.data.local.sql.AuthenticatedRoomDatabase
import com.atlassian.android.jira.core.features.home.data.local.QuickAccessDao
import com.atlassian.android.jira.core.features.home.data.quickaccess.local.LocalQuickAccessDataSource
import com.atlassian.android.jira.core.features.home.data.quickaccess.local.LocalQuickAccessDataSourceImpl
import com.atlassian.android.jira.core.features.home.data.quickaccess.remote.RemoteQuickAccessDataSource
import com.atlassian.android.jira.core.features.home.data.quickaccess.remote.RemoteQuickAccessDataSourceImpl
import com.atlassian.android.jira.core.features.home.data.quickaccess.remote.RestQuickAccessClient

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
open class QuickAccessDataModule {

    /**
     * Retrofit builds the REST client at runtime from the interface's annotations.
     */
    @Provides
    open fun provideRestQuickAccessClient(retrofit: Retrofit): RestQuickAccessClient =
        retrofit.create(RestQuickAccessClient::class.java)

    /**
     * The DAO comes from the authenticated Room database, so cached quick access data sits in that
     * database.
     */
    @Provides
    open fun provideQuickAccessDao(
        authenticatedRoomDatabase: AuthenticatedRoomDatabase
    ): QuickAccessDao {
        return authenticatedRoomDatabase.getQuickAccessDao()
    }

    /**
     * The next three bindings expose each implementation only through its interface, so consumers
     * depend on the abstraction and not on the concrete constructor.
     */
    @Provides
    open fun provideGetQuickAccessUseCase(quickAccessUseCaseImpl: GetQuickAccessUseCaseImpl): GetQuickAccessUseCase =
        quickAccessUseCaseImpl

    @Provides
    open fun provideLocalQuickAccessDataSource(
        localQuickAccessDataSourceImpl: LocalQuickAccessDataSourceImpl
    ): LocalQuickAccessDataSource = localQuickAccessDataSourceImpl

    @Provides
    open fun provideQuickAccessRepository(quickAccessRepositoryImpl: QuickAccessRepositoryImpl): QuickAccessRepository =
        quickAccessRepositoryImpl

    @Provides
    open fun provideRemoteQuickAccessDataSource(
        remoteQuickAccessDataSourceImpl: RemoteQuickAccessDataSourceImpl
    ): RemoteQuickAccessDataSource = remoteQuickAccessDataSourceImpl
}
