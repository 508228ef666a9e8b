/*
 * Loads a backlog over the REST mobile client and maps it with the REST transformer. The request
 * asks for a fixed issue field list, plus the rank custom field when one is known.
 * rankCustomFieldId is supplied when the instance is created through the assisted Factory, and
 * every other dependency is injected. Sprint and issue mutations pass unchanged to the common
 * remote data source, which the GraphQL implementation also uses.
 */
package com.atlassian.android.jira.core.features.backlog.data.remote

import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.bad_god_restclient_of_badness.RestMobileClient
import com.atlassian.android.jira.core.features.backlog.data.Backlog
import com.atlassian.android.jira.core.features.backlog.data.Rank
import com.atlassian.android.jira.core.features.sprints.data.CompleteSprintInfo
import com.atlassian.android.jira.core.features.sprints.data.Sprint
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import org.joda.time.DateTime
import rx.Completable
import rx.Single

class RemoteBacklogDataSourceImpl @AssistedInject constructor(
    private val restMobileClient: RestMobileClient,
    private val transformer: RestBacklogTransformer,
    private val commonRemoteBacklogDataSource: CommonRemoteBacklogDataSource,
    @Assisted private val rankCustomFieldId: String?
) : RemoteBacklogDataSource {

    /**
     * The field list is rebuilt on each call from the id captured at creation. The sprint filter
     * and the schema value come from the constants in RemoteBacklogDataSourceImplKt.
     */
    override fun getBacklog(boardId: Long): Single<Backlog> {
        return restMobileClient.getBacklog(
            boardId,
            getBacklogIssueFields(rankCustomFieldId),
            SCHEMA,
            FUTURE_ACTIVE,
            Int.MAX_VALUE,
            true
        )
            .map { restBacklog ->
                with(transformer) {
                    // toModel is an extension defined on the transformer, so it is callable only
                    // inside with(transformer). It runs once, on the single emitted response.
                    restBacklog.toModel()
                }
            }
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

    /**
     * Dagger generates this factory, and callers must use it instead of injecting the class
     * directly. Passing null leaves the rank custom field out of the requested fields.
     */
    @AssistedFactory
    interface Factory {
        fun create(rankCustomFieldId: String?): RemoteBacklogDataSourceImpl
    }
}
