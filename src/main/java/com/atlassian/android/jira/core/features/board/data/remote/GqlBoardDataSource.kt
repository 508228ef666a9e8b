/*
 * Fetches a board over GraphQL. The board id and the current site's cloud id form the board
 * identifier for the query, the query runs inside an Rx Single, and the response becomes a Board
 * using the site's base URL.
 */
package com.atlassian.android.jira.core.features.board.data.remote

import com.atlassian.android.jira.agql.graphql.MobileRequestNextgenUserBoardQuery
import com.atlassian.android.jira.core.graphql.GraphQl
import com.atlassian.android.jira.core.graphql.GraphQlType
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.site
import com.atlassian.android.jira.core.features.board.data.Board
import com.atlassian.android.jira.core.features.board.data.conversion.getAri
import com.atlassian.android.jira.core.features.board.data.conversion.toModel
import com.atlassian.android.jira.core.graphql.GraphQLClient
import com.atlassian.android.jira.core.graphql.GraphQLDataException
import rx.Single
import com.atlassian.kotlinx.coroutines.rx1.rxSingle
import javax.inject.Inject

class GqlBoardDataSource @Inject constructor(
  @GraphQl(GraphQlType.ATLASSIAN) private val graphQLClient: GraphQLClient,
  private val siteProvider: SiteProvider
) : RemoteBoardDataSource {

  override fun getBoard(
    id: Long,
    moduleKey: String,
    markAsViewed: Boolean,
    activeFilters: Collection<Long>,
    activeSprints: Collection<Long>
  ): Single<Board> {
    val boardAri = getAri(id, siteProvider.site.cloudId)
    val query = MobileRequestNextgenUserBoardQuery(boardId = boardAri.toString())
    // The Single is cold, so the query runs on each subscription and not when getBoard is called.
    return rxSingle { graphQLClient.execute(query) { response ->
      if (response.hasErrors() || response.data == null) {
        throw GraphQLDataException(response)
      }
      // The site is read again here at response time, not reused from the identifier step.
      response.toModel(siteProvider.site.baseUrl.toString())
    } }
  }
}
