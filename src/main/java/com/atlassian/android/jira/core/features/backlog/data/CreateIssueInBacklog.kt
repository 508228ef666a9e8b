/*
 * Creates an issue and records it in the local backlog where it was created. The issue is created,
 * read back from the network and converted with BacklogIssueTransformer. It is then added to the
 * backlog, a board or a sprint, as Location says, and the converted issue is emitted.
 */
package com.atlassian.android.jira.core.features.backlog.data

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider
import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.CreateIssueInput
import com.atlassian.kotlinx.coroutines.rx1.asObservable
import com.atlassian.kotlinx.coroutines.rx1.rxSingle
import kotlinx.coroutines.flow.map
import rx.Single
import javax.inject.Inject

class CreateIssueInBacklog @Inject constructor(
        private val issueProvider: IssueProvider,
        private val backlogRepository: BacklogRepository,
        private val transformer: BacklogIssueTransformer
) {

    /**
     * estimationFieldId is handed to toBacklogIssue; the Single fails if any step fails.
     */
    fun execute(input: CreateIssueInput, location: Location, estimationFieldId: String?): Single<BacklogIssue> {
        return rxSingle { issueProvider.createIssue(input) }
                // load the created issue and turn it into a backlog issue
                .flatMap { basicIssue ->
                    with(transformer) {
                        // NETWORK_ONLY re-reads the issue from the server. last() waits for the
                        // flow's final emission, and toSingle() fails if the flow emits nothing.
                        issueProvider.getIssue(IdOrKey.IssueIdOrKey.IssueId(basicIssue.issueId), ResultSource.NETWORK_ONLY, false)
                                .map { it.data.toBacklogIssue(estimationFieldId) }
                                .asObservable()
                                .last()
                                .toSingle()
                    }
                }
                // store the backlog issue where it was created
                .flatMap { backlogIssue ->
                    when (location) {
                        is Location.Backlog -> backlogRepository.addIssueToBacklog(location.boardId, backlogIssue)
                        is Location.Board   -> backlogRepository.addIssueToBoard(location.id, backlogIssue)
                        is Location.Sprint  -> backlogRepository.addIssueToSprint(location.id, backlogIssue)
                    }.andThen(Single.just(backlogIssue))
                }
    }

    /**
     * Backlog holds a board id, while Board and Sprint keep their own id under the name id.
     */
    sealed class Location {
        data class Backlog(val boardId: Long) : Location()
        data class Board(val id: Long) : Location()
        data class Sprint(val id: Long) : Location()
    }
}
