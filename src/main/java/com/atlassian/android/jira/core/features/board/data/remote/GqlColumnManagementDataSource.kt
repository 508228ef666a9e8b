/*
 * Sends board column changes (rename, move, set limit, delete, create) to the server as GraphQL
 * mutations and reports each outcome as an RxJava 1 Completable. Every method follows the same
 * path: it builds the board's ARI from the board id and the current site's cloud id, wraps the ids
 * as strings in a mutation, runs it through the injected client inside rxSingle, and checks the
 * mutation's success flag. A response with errors, or one whose flag is not true, throws
 * GraphQLDataException, which the Completable emits as an error.
 */
package com.atlassian.android.jira.core.features.board.data.remote

import com.apollographql.apollo3.api.Optional
import com.atlassian.android.jira.agql.graphql.MobileMutationCreateColumnMutation
import com.atlassian.android.jira.agql.graphql.MobileMutationDeleteColumnMutation
import com.atlassian.android.jira.agql.graphql.MobileMutationRankColumnMutation
import com.atlassian.android.jira.agql.graphql.MobileMutationRenameColumnMutation
import com.atlassian.android.jira.agql.graphql.MobileMutationSetColumnLimitMutation
import com.atlassian.android.jira.core.graphql.GraphQl
import com.atlassian.android.jira.core.graphql.GraphQlType
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.site
import com.atlassian.android.jira.core.features.board.data.ColumnManagementDataSource
import com.atlassian.android.jira.core.features.board.data.conversion.getAri
import com.atlassian.android.jira.core.graphql.GraphQLClient
import com.atlassian.android.jira.core.graphql.GraphQLDataException
import rx.Completable
import com.atlassian.kotlinx.coroutines.rx1.rxSingle
import javax.inject.Inject

/**
 * The client is injected with the ATLASSIAN GraphQL qualifier, so each mutation goes to that
 * endpoint.
 */
class GqlColumnManagementDataSource @Inject constructor(
    private val siteProvider: SiteProvider,
    @param:GraphQl(GraphQlType.ATLASSIAN) private val graphQLClient: GraphQLClient
) : ColumnManagementDataSource {

    override fun updateColumnName(boardId: Long, moduleKey: String, columnId: Long, name: String): Completable {
        // The site is read when this method is called, not when the Completable is subscribed, so
        // the cloud id is fixed at that moment.
        val ari = getAri(boardId, siteProvider.site.cloudId)
        val mutation = MobileMutationRenameColumnMutation(boardId = ari.toString(), columnId = columnId.toString(), columnName = name)

        return rxSingle { graphQLClient.execute(mutation) { response ->
            val success = response.data?.setColumnName?.aGQLMutationResponse?.success
            // A null data, field or flag also fails here because only an explicit true counts as
            // success.
            if (response.hasErrors() || success != true) {
                throw GraphQLDataException(response)
            }
        } }.toCompletable()
    }

    override fun reorderColumn(boardId: Long, moduleKey: String, columnId: Long, position: Int): Completable {
        val ari = getAri(boardId, siteProvider.site.cloudId)
        // The position is shifted down by one before sending: a requested position of 1 is sent as
        // 0, and 3 is sent as 2.
        val mutation = MobileMutationRankColumnMutation(boardId = ari.toString(), columnId = columnId.toString(), position = position - 1)

        return rxSingle { graphQLClient.execute(mutation) { response ->
            val success = response.data?.rankColumn?.aGQLMutationResponse?.success
            if (response.hasErrors() || success != true) {
                throw GraphQLDataException(response)
            }
        } }.toCompletable()
    }

    override fun updateColumnLimits(boardId: Long, moduleKey: String, columnId: Long, maxLimit: Int?, minLimit: Int?): Completable {
        val ari = getAri(boardId, siteProvider.site.cloudId)
        // Optional.present sends the limit field even when maxLimit is null, as an explicit null
        // rather than leaving the field out.
        val mutation = MobileMutationSetColumnLimitMutation(boardId = ari.toString(), columnId = columnId.toString(), limit = Optional.present(maxLimit))

        return rxSingle { graphQLClient.execute(mutation) { response ->
            val success = response.data?.setColumnLimit?.aGQLMutationResponse?.success
            // The check reads setColumnLimit, the field that matches this mutation.
            if (response.hasErrors() || success != true) {
                throw GraphQLDataException(response)
            }
        } }.toCompletable()
    }

    override fun removeColumn(boardId: Long, moduleKey: String, columnId: Long): Completable {
        val ari = getAri(boardId, siteProvider.site.cloudId)
        val mutation = MobileMutationDeleteColumnMutation(boardId = ari.toString(), columnId = columnId.toString())

        return rxSingle { graphQLClient.execute(mutation) { response ->
            val success = response.data?.deleteColumn?.aGQLMutationResponse?.success
            if (response.hasErrors() || success != true) {
                throw GraphQLDataException(response)
            }
        } }.toCompletable()
    }

    override fun addColumn(boardId: Long, moduleKey: String, name: String): Completable {
        val ari = getAri(boardId, siteProvider.site.cloudId)
        // Only the board ARI and the name are sent, because the new column has no id yet.
        val mutation = MobileMutationCreateColumnMutation(boardId = ari.toString(), columnName = name)

        return rxSingle { graphQLClient.execute(mutation) { response ->
            val success = response.data?.createColumn?.aGQLMutationResponse?.success
            if (response.hasErrors() || success != true) {
                throw GraphQLDataException(response)
            }
        } }.toCompletable()
    }
}
