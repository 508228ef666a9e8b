/*
 * Loads a board's backlog through the Atlassian GraphQL client and forwards every sprint and issue
 * mutation to the common remote data source. getBacklog reads the current site's cloud id, builds
 * a board ARI from it, runs the backlog query inside a coroutine exposed as an RxJava 1 Single,
 * and converts the response with the GraphQL transformer. The REST-backed implementation forwards
 * its mutations to the same delegate type, so only backlog loading differs between the two.
 */
package com.atlassian.android.jira.core.features.backlog.data.remote

import com.atlassian.android.jira.agql.graphql.MobileGetBacklogQuery
import com.atlassian.android.jira.core.graphql.GraphQl
import com.atlassian.android.jira.core.graphql.GraphQlType
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.site
import com.atlassian.android.jira.core.features.backlog.data.Backlog
import com.atlassian.android.jira.core.features.backlog.data.Rank
import com.atlassian.android.jira.core.features.sprints.data.CompleteSprintInfo
import com.atlassian.android.jira.core.features.sprints.data.Sprint
import com.atlassian.android.jira.core.graphql.GraphQLClient
import com.atlassian.mobilekit.ari.Ari
import com.atlassian.mobilekit.ari.AriPrefix
import javax.inject.Inject
import org.joda.time.DateTime
import rx.Completable
import rx.Single
import com.atlassian.kotlinx.coroutines.rx1.rxSingle

/**
 * The GraphQL client is the one qualified as the Atlassian GraphQL endpoint, which is separate
 * from other GraphQlType clients.
 */
class GraphqlRemoteBacklogDataSource @Inject constructor(
    @GraphQl(GraphQlType.ATLASSIAN) private val graphQLClient: GraphQLClient,
    private val siteProvider: SiteProvider,
    private val transformer: GraphQLBacklogTransformer,
    private val commonRemoteBacklogDataSource: CommonRemoteBacklogDataSource
) : RemoteBacklogDataSource {

    override fun getBacklog(boardId: Long): Single<Backlog> {
        // The site is read here, when getBacklog is called, and not when the Single is subscribed.
        // Board 42 yields an ARI built from CLOUD, "jira", the site's cloud id, "board" and "42".
        val ari = Ari(AriPrefix.CLOUD, "jira", siteProvider.site.cloudId, "board", boardId.toString())
        val query = MobileGetBacklogQuery(boardARI = ari.toString())
        // rxSingle runs the suspend call only on subscription. Any exception thrown by execute or
        // by toModel reaches the subscriber through onError.
        return rxSingle { graphQLClient.execute(query) { result -> with(transformer) { result.toModel() } } }
    }

    /**
     * This and all the methods below pass their arguments unchanged to the common data source.
     */
    override fun createSprint(boardId: Long, name: String): Single<Sprint> = commonRemoteBacklogDataSource.createSprint(boardId, name)

    override fun startSprint(sprintId: Long, name: String, startDate: DateTime, endDate: DateTime, goal: String?): Single<Sprint> =
        commonRemoteBacklogDataSource.startSprint(sprintId, name, startDate, endDate, goal)

    override fun updateSprint(sprint: Sprint): Single<Sprint> = commonRemoteBacklogDataSource.updateSprint(sprint)

    override fun addToSprint(issueId: Long, sprintId: Long, rank: Rank?): Completable =
        commonRemoteBacklogDataSource.addToSprint(issueId, sprintId, rank)

    override fun rankIssue(issueId: Long, rank: Rank): Completable = commonRemoteBacklogDataSource.rankIssue(issueId, rank)

    override fun getCompleteSprintInfo(sprintId: Long, boardId: Long): Single<CompleteSprintInfo> =
        commonRemoteBacklogDataSource.getCompleteSprintInfo(sprintId, boardId)

    override fun completeSprint(sprintId: Long, boardId: Long, incompleteIssuesDestination: Long): Completable =
        commonRemoteBacklogDataSource.completeSprint(sprintId, boardId, incompleteIssuesDestination)

    override fun moveToBacklog(boardId: Long, issueId: Long, rank: Rank?): Completable =
        commonRemoteBacklogDataSource.moveToBacklog(boardId, issueId, rank)

    override fun moveToBoard(boardId: Long, issueId: Long, rank: Rank?): Completable =
        commonRemoteBacklogDataSource.moveToBoard(boardId, issueId, rank)
}
