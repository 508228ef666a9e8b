/*
 * Wires the backlog's data layer for Dagger by binding each repository, data source, API and DAO
 * interface to its implementation. The only real decision is which remote backlog source the board
 * gets. Next-gen boards with the account-scoped flag on use the GraphQL source. Every other board
 * gets the REST source, built for the board's rank field.
 */
package com.atlassian.android.jira.core.features.backlog.di

import com.atlassian.android.jira.core.base.di.qualifier.featureflags.ConfigClient
import com.atlassian.android.jira.core.common.internal.data.local.sql.AuthenticatedRoomDatabase
import com.atlassian.android.jira.core.features.backlog.data.BacklogRepository
import com.atlassian.android.jira.core.features.backlog.data.BacklogRepositoryImpl
import com.atlassian.android.jira.core.features.backlog.data.local.BacklogDao
import com.atlassian.android.jira.core.features.backlog.data.local.LocalBacklogDataSource
import com.atlassian.android.jira.core.features.backlog.data.local.LocalBacklogDataSourceImpl
import com.atlassian.android.jira.core.features.backlog.data.remote.BacklogCommonApi
import com.atlassian.android.jira.core.features.backlog.data.remote.BacklogCommonApiImpl
import com.atlassian.android.jira.core.features.backlog.data.remote.GraphqlRemoteBacklogDataSource
import com.atlassian.android.jira.core.features.backlog.data.remote.RemoteBacklogDataSource
import com.atlassian.android.jira.core.features.backlog.data.remote.RemoteBacklogDataSourceImpl
import com.atlassian.android.jira.core.features.backlog.presentation.BoardMeta
import com.atlassian.mobilekit.module.featureflags.BooleanKey
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
object BacklogDataModule {

    /**
     * Read in provideBacklogDataSource with a default of false, so if the flag has no value the
     * board uses the REST source.
     */
    val fetchBacklogFromAgg = BooleanKey(
        identifier = "android-backlog-from-agg",
        description = "Whether next gen backlog is fetched from AGG"
    )

    @Provides
    fun provideBacklogDao(
        database: AuthenticatedRoomDatabase
    ): BacklogDao = database.backlogDao

    @Provides
    fun provideBacklogRepository(
        impl: BacklogRepositoryImpl
    ): BacklogRepository = impl

    @Provides
    fun provideLocalBacklogDataSource(
        impl: LocalBacklogDataSourceImpl
    ): LocalBacklogDataSource = impl

    /**
     * The GraphQL source comes in as a Provider so that it is only built when it is chosen. The
     * REST factory is always injected but is only called in the else branch.
     */
    @Provides
    fun provideBacklogDataSource(
        boardMeta: BoardMeta,
        graphqlRemoteDataSource: Provider<GraphqlRemoteBacklogDataSource>,
        restRemoteBacklogDataSourceFactory: RemoteBacklogDataSourceImpl.Factory,
        @ConfigClient(scope = ConfigClient.Scope.Account) featureFlagClient: FeatureFlagClient
    ): RemoteBacklogDataSource {
        // Both conditions must hold, and the flag is only read for next-gen boards. For example, a
        // classic board with the flag on still gets the REST source.
        val shouldUseGraphqlFetchingForBacklog =
            boardMeta.boardInfo.isNextGen && featureFlagClient.getCurrentFlagValue(
                fetchBacklogFromAgg,
                false
            )
        return if (shouldUseGraphqlFetchingForBacklog) {
            graphqlRemoteDataSource.get()
        } else {
            // The REST source needs the board's rank custom field id, which is taken from the same
            // BoardMeta that decides the branch.
            restRemoteBacklogDataSourceFactory.create(
                rankCustomFieldId = boardMeta.rankingCustomField,
            )
        }
    }

    @Provides
    fun backlogSprintApi(
        impl: BacklogCommonApiImpl
    ): BacklogCommonApi = impl
}
