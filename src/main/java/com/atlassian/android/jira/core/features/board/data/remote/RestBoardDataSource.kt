/*
 * Fetches a board from the REST API, converts it to the app's Board model, and can add roadmap
 * status from a GraphQL query. The public getBoard joins the filter and sprint ids into strings
 * and passes them to the private getBoard, which makes the API call and transforms the result.
 * When the classic roadmap config is on, that result is zipped with isRoadmapEnabled. The site
 * provider supplies the base URL used in the transformation and the cloud id used to build the
 * board's ARI.
 */
package com.atlassian.android.jira.core.features.board.data.remote

import com.atlassian.android.jira.agql.graphql.IsTimelineEnabledRequestQuery as IsRoadmapEnabledRequestQuery
import com.atlassian.android.jira.core.graphql.GraphQl
import com.atlassian.android.jira.core.graphql.GraphQlType
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.site
import com.atlassian.android.jira.core.features.board.data.Board
import com.atlassian.android.jira.core.features.board.data.BoardFeature
import com.atlassian.android.jira.core.features.roadmap.RoadmapConfig
import com.atlassian.android.jira.core.graphql.GraphQLClient
import com.atlassian.mobilekit.ari.Ari
import com.atlassian.mobilekit.ari.AriPrefix
import rx.Single
import com.atlassian.kotlinx.coroutines.rx1.rxSingle
import javax.inject.Inject

internal class RestBoardDataSource @Inject constructor(
    private val api: RestBoardApi,
    private val transformation: RestBoardTransformer,
    @GraphQl(GraphQlType.ATLASSIAN)
    private val graphQLClient: GraphQLClient,
    private val siteProvider: SiteProvider,
    private val roadmapConfig: RoadmapConfig
) : RemoteBoardDataSource {

    override fun getBoard(
        id: Long,
        moduleKey: String,
        markAsViewed: Boolean,
        activeFilters: Collection<Long>,
        activeSprints: Collection<Long>
    ): Single<Board> {
        // Ids are joined as comma-separated strings, so a collection of 1, 2 and 3 becomes
        // "1,2,3".
        val board = getBoard(id,
            moduleKey,
            markAsViewed,
            activeFilters.joinToString(","),
            activeSprints.joinToString(","))

        // The roadmap query is only made when the config flag is set; otherwise the board single
        // is returned unchanged.
        return if (roadmapConfig.isClassicRoadmapEnabled) {
            getBoardWithRoadmapConfig(id, board)
        } else {
            board
        }
    }

    /**
     * Marks the roadmap feature of [boardSingle] as enabled when the roadmap service reports it enabled,
     * adding the feature if the board does not list it.
     */
    private fun getBoardWithRoadmapConfig(boardId: Long, boardSingle: Single<Board>) =
        Single.zip(boardSingle, isRoadmapEnabled(boardId)) { board: Board, isRoadmapEnabled: Boolean ->
            if (isRoadmapEnabled) {
                val roadmapFeature = board.features.find {
                    it.key == "SIMPLE_ROADMAP"
                }

                // The found entry is removed and an enabled copy is added after the remaining
                // features, so the copy is not put back at its original position.
                val updatedFeatures = if (roadmapFeature != null) {
                    board.features -
                        roadmapFeature +
                        roadmapFeature.copy(status = BoardFeature.Status.ENABLED)
                } else {
                    // The new entry passes ENABLED and then DISABLED as its two statuses, with an
                    // empty string and an empty list for the rest.
                    board.features + BoardFeature(
                        "SIMPLE_ROADMAP",
                        BoardFeature.Status.ENABLED,
                        BoardFeature.Status.DISABLED,
                        "",
                        emptyList()
                    )
                }
                board.copy(features = updatedFeatures)
            } else {
                board
            }
        }

    /**
     * The transformer gets the site's base URL string with its last character removed, so "ab/"
     * becomes "ab".
     */
    private fun getBoard(
        id: Long,
        moduleKey: String,
        markAsViewed: Boolean,
        activeFilters: String,
        activeSprints: String
    ) =
        api.getBoard(
                id = id,
                moduleKey = moduleKey,
                markAsViewed = markAsViewed,
                activeFilters = activeFilters,
                activeSprints = activeSprints)
            .map { with(transformation) { it.toAppModel(siteProvider.site.baseUrl.toString().dropLast(1)) } }

    private fun isRoadmapEnabled(boardId: Long): Single<Boolean> {
        // The ARI names the board by its id within the current site's cloud id.
        val sourceARI = Ari(
            prefix = AriPrefix.CLOUD,
            resourceOwner = "jira-software",
            cloudId = siteProvider.site.cloudId,
            resourceType = "board",
            resourceId = boardId.toString()
        )

        val query = IsRoadmapEnabledRequestQuery(sourceARI = sourceARI.toString())

        // Any failure is treated as the roadmap being disabled
        return rxSingle { graphQLClient.execute(query, clientConfig) {
            // A null at any step of this chain, or a false flag, yields false.
            it.data?.roadmaps?.roadmapForSource?.roadmapConfiguration?.roadmapFeatureEnabled == true
        } }.onErrorReturn { false }
    }
}
