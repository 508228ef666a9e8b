package com.atlassian.android.jira.core.features.board.data.remote

import com.atlassian.android.jira.agql.graphql.MobileMutationCreateColumnMutation
import com.atlassian.android.jira.agql.graphql.MobileMutationDeleteColumnMutation
import com.atlassian.android.jira.agql.graphql.MobileMutationRankColumnMutation
import com.atlassian.android.jira.agql.graphql.MobileMutationRenameColumnMutation
import com.atlassian.android.jira.agql.graphql.MobileMutationSetColumnLimitMutation
import com.atlassian.android.jira.core.base.di.qualifier.graphql.GraphQl
import com.atlassian.android.jira.core.base.di.qualifier.graphql.GraphQlType
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import com.atlassian.android.jira.core.features.board.data.ColumnManagementDataSource
import com.atlassian.android.jira.core.features.board.data.conversion.getAri
import com.atlassian.android.jira.core.graphql.GraphQLClient
import com.atlassian.android.jira.core.graphql.GraphQLDataException
import rx.Completable

/**
 * Performs board column changes through GraphQL mutations. Each call completes only when the
 * response has no errors and the mutation reports success.
 */
class GqlColumnManagementDataSource(
    private val siteProvider: SiteProvider,
    @param:GraphQl(GraphQlType.ATLASSIAN) private val graphQLClient: GraphQLClient
) : ColumnManagementDataSource {

    override fun updateColumnName(boardId: Long, moduleKey: String, columnId: Long, name: String): Completable {
        // The board is addressed by an ARI built from the board id and the current site's cloud
        // id. The site is read on every call, so a site change applies to the next request.
        val ari = getAri(boardId, siteProvider.site.cloudId)
        val mutation = MobileMutationRenameColumnMutation.builder()
            .boardId(ari.toString())
            .columnId(columnId.toString())
            .columnName(name)
            .build()

        // The exception thrown here reaches subscribers as an error from the returned Completable.
        return graphQLClient.execute(mutation) { response ->
            val success = response.data?.setColumnName?.fragments?.agqlMutationResponse?.isSuccess
            // A missing data, fragment or success field leaves success null, which counts as
            // failure just like an explicit false. Any error in the response fails the call even
            // if success is true.
            if (response.hasErrors() || success != true) {
                throw GraphQLDataException(response)
            }
        }.toCompletable()
    }

    override fun reorderColumn(boardId: Long, moduleKey: String, columnId: Long, position: Int): Completable {
        val ari = getAri(boardId, siteProvider.site.cloudId)
        // The mutation receives one less than the position passed in, so a position of 3 is sent
        // as 2.
        val mutation = MobileMutationRankColumnMutation.builder()
            .boardId(ari.toString())
            .columnId(columnId.toString())
            .position(position - 1)
            .build()

        return graphQLClient.execute(mutation) { response ->
            val success = response.data?.rankColumn?.fragments?.agqlMutationResponse?.isSuccess
            if (response.hasErrors() || success != true) {
                throw GraphQLDataException(response)
            }
        }.toCompletable()
    }

    override fun updateColumnLimits(boardId: Long, moduleKey: String, columnId: Long, maxLimit: Int?, minLimit: Int?): Completable {
        val ari = getAri(boardId, siteProvider.site.cloudId)
        val mutation = MobileMutationSetColumnLimitMutation.builder()
            .boardId(ari.toString())
            .columnId(columnId.toString())
            .limit(maxLimit)
            .build()

        return graphQLClient.execute(mutation) { response ->
            val success = response.data?.setColumnLimit?.fragments?.agqlMutationResponse?.isSuccess
            if (response.hasErrors() || success != true) {
                throw GraphQLDataException(response)
            }
        }.toCompletable()
    }

    override fun removeColumn(boardId: Long, moduleKey: String, columnId: Long): Completable {
        val ari = getAri(boardId, siteProvider.site.cloudId)
        val mutation = MobileMutationDeleteColumnMutation.builder()
            .boardId(ari.toString())
            .columnId(columnId.toString())
            .build()

        return graphQLClient.execute(mutation) { response ->
            val success = response.data?.deleteColumn?.fragments?.agqlMutationResponse?.isSuccess
            if (response.hasErrors() || success != true) {
                throw GraphQLDataException(response)
            }
        }.toCompletable()
    }

    override fun addColumn(boardId: Long, moduleKey: String, name: String): Completable {
        val ari = getAri(boardId, siteProvider.site.cloudId)
        val mutation = MobileMutationCreateColumnMutation.builder()
            .boardId(ari.toString())
            .columnName(name)
            .build()

        return graphQLClient.execute(mutation) { response ->
            val success = response.data?.createColumn?.fragments?.agqlMutationResponse?.isSuccess
            if (response.hasErrors() || success != true) {
                throw GraphQLDataException(response)
            }
        }.toCompletable()
    }
}
