/*
 * Chooses which remote backlog data source serves a board. Classic boards always get the REST
 * implementation. Next-gen boards get the GraphQL implementation only while the account-scoped
 * feature flag is on, and fall back to REST otherwise.
 */
package com.atlassian.android.jira.core.features.backlog.data.remote

import com.atlassian.android.jira.core.base.di.qualifier.featureflags.ConfigClient
import com.atlassian.mobilekit.module.featureflags.BooleanKey
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import javax.inject.Inject
import javax.inject.Provider

class RemoteBacklogDataSourceFactoryImpl @Inject constructor(
    private val rest: Provider<RemoteBacklogDataSourceImpl>,
    private val gql: Provider<GraphqlRemoteBacklogDataSource>,
    @ConfigClient(scope = ConfigClient.Scope.Account)
    private val featureFlagClient: FeatureFlagClient
) : RemoteBacklogDataSourceFactory {

    override fun create(type: RemoteBacklogDataSourceFactory.Type): RemoteBacklogDataSource =
        when (type) {
            RemoteBacklogDataSourceFactory.Type.Classic -> rest.get()
            // The flag is read on every call, with false as the default. A flag change therefore
            // affects only data sources created after it, and an unresolved flag keeps next-gen
            // boards on REST.
            RemoteBacklogDataSourceFactory.Type.NextGen ->
                if (featureFlagClient.getCurrentFlagValue(fetchBacklogFromAgg, false)) {
                    gql.get()
                } else rest.get()
        }

    companion object {
        /**
         * The feature flag key and its description that create checks for next-gen boards.
         */
        val fetchBacklogFromAgg = BooleanKey(
            "android-backlog-from-agg",
            "Whether next gen backlog is fetched from AGG"
        )
    }
}
