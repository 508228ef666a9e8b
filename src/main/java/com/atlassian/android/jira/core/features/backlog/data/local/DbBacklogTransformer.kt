/*
 * Converts backlog, issue and sprint data between the domain models and the database rows, field
 * for field, through paired toModel and toDb extension functions that can only be called with a
 * DbBacklogTransformer in scope. Dates are stored as DateTime strings and parsed back when read.
 * toDbCompleteBacklog is the write path: it splits a Backlog into its header row, its backlog and
 * board issue lists, and its sprints with their issues. Sprint received dates come from the
 * injected DateTimeProvider, so written sprints are stamped with the time of conversion.
 */
package com.atlassian.android.jira.core.features.backlog.data.local

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ProjectType
import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider
import com.atlassian.android.jira.core.features.backlog.data.Backlog
import com.atlassian.android.jira.core.features.backlog.data.BacklogAssignee
import com.atlassian.android.jira.core.features.backlog.data.BacklogEpic
import com.atlassian.android.jira.core.features.backlog.data.BacklogIssue
import com.atlassian.android.jira.core.features.backlog.data.BacklogIssueStatus
import com.atlassian.android.jira.core.features.backlog.data.BacklogIssueType
import com.atlassian.android.jira.core.features.backlog.data.BacklogPriority
import com.atlassian.android.jira.core.features.backlog.data.SprintIssues
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProjectImpl
import com.atlassian.android.jira.core.features.sprints.data.Sprint
import com.atlassian.android.jira.core.features.sprints.data.toDbSprint
import javax.inject.Inject
import org.joda.time.DateTime

/**
 * Maps backlog data between its database and domain forms.
 */
class DbBacklogTransformer @Inject constructor(private val dateTimeProvider: DateTimeProvider) {

    /**
     * Only the received date and estimation field come from the row; the caller must load and map
     * the issue and sprint lists. DateTime.parse throws on a malformed date string, while toDb
     * writes it with DateTime.toString so the two round-trip.
     */
    fun DbBacklog.toModel(
        futureSprintIssues: List<SprintIssues>,
        activeSprintIssues: List<SprintIssues>,
        backlogIssues: List<BacklogIssue>,
        boardIssues: List<BacklogIssue>
    ): Backlog =
            Backlog(
                    futureSprintIssues,
                    activeSprintIssues,
                    backlogIssues,
                    DateTime.parse(receivedDate),
                    estimationFieldId,
                    boardIssues)

    /**
     * A stored priority whose iconUrl is null comes back as no priority at all, and an unknown
     * stored project type key makes this call throw.
     */
    fun DbBacklogIssue.toModel(): BacklogIssue =
            BacklogIssue(
                    id,
                    key,
                    summary,
                    priority?.iconUrl?.let { BacklogPriority(it) },
                    issueType.toModel(),
                    project.toModel(),
                    epic?.toModel(),
                    status.toModel(),
                    assignee?.toModel(),
                    estimation,
                    labels)

    /**
     * Nested values go through the private toDb helpers below, and nullable parts stay null.
     */
    fun BacklogIssue.toDb(): DbBacklogIssue = DbBacklogIssue(
            id,
            key,
            summary,
            priority?.toDb(),
            issueType.toDb(),
            project.toDb(),
            epic?.toDb(),
            status.toDb(),
            assignee?.toDb(),
            estimation,
            labels
    )

    fun Backlog.toDbCompleteBacklog(boardId: Long): DbCompleteBacklog {
        val backlog = toDb(boardId)

        // Inside let, this still refers to the Backlog receiver, so this.backlog is the domain
        // issue list, not the local DbBacklog.
        val backlogIssues = backlog.let {
            this.backlog.map { it.toDb() }
        }

        val boardIssues = board.map { it.toDb() }

        // Future sprints come before active ones in the result, and each sprint keeps its own
        // issue order. now() is read once per sprint, so sprints converted in one call may carry
        // slightly different times.
        val sprints = futureSprints.asSequence()
                .plus(activeSprints.asSequence())
                .map {
                    DbSprintWithIssues(
                            sprint = it.sprint.toDbSprint(dateTimeProvider.now()),
                            issues = it.issues.map { it.toDb() })
                }
                .toList()

        return DbCompleteBacklog(
                backlog = backlog,
                sprints = sprints,
                backlogIssues = backlogIssues,
                boardIssues = boardIssues)
    }

    /**
     * Backlog carries no board id, so the caller supplies it.
     */
    fun Backlog.toDb(boardId: Long): DbBacklog = DbBacklog(
            boardId,
            receivedDate.toString(),
            estimationFieldId)

    /**
     * The stored received date is dropped, since Sprint is built without it.
     */
    fun DbSprint.toSprint(): Sprint = Sprint(
            id,
            state,
            name,
            startDate,
            endDate,
            originBoardId,
            goal,
            canUpdateSprint
    )

    /**
     * Unlike the list overload below, the caller chooses the received date instead of it being
     * read from the clock.
     */
    fun Sprint.toDb(receivedDate: DateTime): DbSprint =
            DbSprint(id, state, name, receivedDate.toString(), startDate, endDate, originBoardId, goal, canUpdateSprint)

    /**
     * Maps a list of sprints into its DB version, using the current time as the received date.
     *
     * @return list of mapped [DbSprint]
     */
    fun List<SprintIssues>.toDb() =
            map { DbSprint(it.sprint.id, it.sprint.state, it.sprint.name, dateTimeProvider.now().toString(), it.sprint.startDate, it.sprint.endDate, it.sprint.originBoardId, it.sprint.goal, it.sprint.canUpdateSprint) }

    private fun BacklogPriority.toDb() = DbBacklogPriority(
            iconUrl
    )

    private fun BacklogIssueType.toDb() = DbBacklogIssueType(
            id,
            name,
            isSubtask,
            icon
    )

    /**
     * Only the project type's key is stored, and toModel finds the type again by matching that
     * key.
     */
    private fun BasicProject.toDb() = DbBacklogIssueProject(
            id,
            name,
            key,
            avatar,
            projectType.key
    )

    private fun BacklogEpic.toDb() = DbBacklogIssueEpic(
            id,
            key,
            name,
            color
    )

    private fun BacklogIssueStatus.toDb() = DbBacklogIssueStatus(
            id,
            name,
            category
    )

    private fun BacklogAssignee.toDb() = DbBacklogIssueAssignee(
            name,
            profilePicture,
            accountId
    )

    /**
     * Epic, type, status and assignee map field for field in both directions, so a changed field
     * needs both sides updated.
     */
    private fun DbBacklogIssueEpic.toModel() = BacklogEpic(
            id,
            key,
            name,
            color
    )

    private fun DbBacklogIssueType.toModel() = BacklogIssueType(
            id,
            name,
            isSubtask,
            icon
    )

    /**
     * Throws IllegalArgumentException when no ProjectType has the stored key, which fails the
     * whole issue mapping.
     */
    private fun DbBacklogIssueProject.toModel(): BasicProject = BasicProjectImpl(
            id,
            name,
            key,
            avatar,
            ProjectType.values().find { it.key == projectType }
                    ?: throw IllegalArgumentException("cannot map project type")
    )

    private fun DbBacklogIssueStatus.toModel() = BacklogIssueStatus(
            id,
            name,
            category
    )

    private fun DbBacklogIssueAssignee.toModel() = BacklogAssignee(
            name,
            profilePicture,
            accountId
    )
}
