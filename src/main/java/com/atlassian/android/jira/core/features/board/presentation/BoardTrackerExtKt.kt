/*
 * Extension functions on JiraUserEventTracker that turn board data into analytics events, plus
 * mappings from board types to product family, project type and display names. The viewed event
 * derives counts from a loaded Board and sends them as attributes. The failure and screen events
 * send smaller payloads. Fetch errors are reported only in one narrow case. The string constants
 * at the end are the attribute keys of the viewed event.
 */
package com.atlassian.android.jira.core.features.board.presentation

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticContainer
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticObject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ProductFamily
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ProjectType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.internal.util.`object`.toSentenceCase
import com.atlassian.android.jira.core.features.board.data.Board
import com.atlassian.android.jira.core.features.board.data.countIssues
import com.atlassian.android.jira.core.features.board.data.DisplayBoard
import com.atlassian.android.jira.core.features.board.domain.LoadBoard
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.android.jira.core.features.project.data.LocationInfo
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.android.jira.core.features.sprints.data.SprintState

/**
 * Requires at least one column, because first() and last() below throw NoSuchElementException on
 * an empty column list. The container is set only when the board sits in a project location;
 * otherwise it is null.
 */
fun JiraUserEventTracker.trackBoardViewedEvent(location: LocationInfo, board: Board) {
    val numStatusesByColumn = board.columns.map { it.statuses.size }.toTypedArray()
    val hasColumnLimits = board.columns.any { it.maxLimit != null || it.minLimit != null }
    // Compares each sprint's state string with Active's. For example, two active sprints give
    // true, while one active and three closed give false.
    val hasMultipleActivateSprints =
        board.boardSprints.count { it.state == SprintState.Active.state } > 1
    val numColumns = board.columns.size
    val numIssueParents = board.issueParents.size
    val numIssues = board.countIssues()
    val numLabels = board.labels.size
    // The last column is counted as done and the first as to-do. On a one-column board, both
    // counts read the same column.
    val numIssuesInDoneColumn = board.columns.last().issues.size
    val issuesInToDoColumn = board.columns.first().issues.size
    val numberOfProjects = board.projects.size
    val numSubtasks = board.subTaskParents.size
    // orEmpty keeps this attribute non-null when the strategy has no name.
    val swimlaneName = board.swimlaneInfo.swimlaneStrategy.name.orEmpty()
    val numSwimLanes = board.swimlanes.size
    // NUM_COLUMNS appears twice in the map with the same value. mapOf keeps the later entry, so
    // the event carries one numColumns key.
    trackEvent(
        screen = AnalyticsScreenTypes.Board,
        action = AnalyticAction.Viewed(AnalyticSubject.BOARD),
        analyticObject = AnalyticObject.Board(board.id.toString()),
        container = if (location.type == LocationInfo.LocationType.PROJECT) AnalyticContainer.Project(
            location.id.toString()
        ) else null,
        attributes = mapOf(
            "boardType" to board.type.toString().toSentenceCase(),
            NUM_COLUMNS to board.columns.size,
            SWIMLANE_STRATEGY to swimlaneName,
            NUM_STATUS_BY_COLUMN to numStatusesByColumn,
            HAS_COLUMN_LIMITS to hasColumnLimits,
            HAS_MULTIPLE_ACTIVE_SPRINTS to hasMultipleActivateSprints,
            NUM_COLUMNS to numColumns,
            NUM_ISSUE_PARENTS to numIssueParents,
            NUM_ISSUES to numIssues,
            NUM_LABELS to numLabels,
            NUM_ISSUES_IN_DONE_COLUMN to numIssuesInDoneColumn,
            NUM_ISSUES_IN_TODO_COLUMN to issuesInToDoColumn,
            NUM_PROJECTS to numberOfProjects,
            NUM_SUBTASKS to numSubtasks,
            NUM_SWIMLANES to numSwimLanes
        )
    )
}

/**
 * The error's type travels inside the Viewed action rather than as an attribute. boardType arrives
 * as a raw string and is sentence-cased, matching the format of the viewed event.
 */
fun JiraUserEventTracker.trackBoardViewedFailedEvent(
    location: LocationInfo,
    boardType: String,
    error: Throwable
) {
    trackOperationalEvent(
        screen = AnalyticsScreenTypes.Board,
        action = AnalyticAction.Viewed(AnalyticSubject.BOARD, error.analyticErrorType()),
        container = if (location.type == LocationInfo.LocationType.PROJECT) AnalyticContainer.Project(
            location.id.toString()
        ) else null,
        attributes = mapOf(
            "boardType" to boardType.toSentenceCase()
        )
    )
}

/**
 * For non-project locations the null id is converted with toString, so projectId is sent as the
 * text "null". A null projectInfo does the same for projectType. isIssueDetailVisible is always
 * false from this call.
 */
fun JiraUserEventTracker.trackBoardScreenEvent(boardInfo: BoardInfo, projectInfo: ProjectInfo?) =
    trackScreenWithAttributes(
        AnalyticsScreenTypes.Board,
        mapOf(
            "projectId" to (if (boardInfo.location.type == LocationInfo.LocationType.PROJECT) boardInfo.location.id else null).toString(),
            "boardId" to boardInfo.id,
            "isIssueDetailVisible" to false,
            "boardType" to boardInfo.type,
            "projectType" to projectInfo?.projectType.toString()
        )
    )

/**
 * Only a BoardNotFoundException on a board in a project location emits an event. Every other
 * combination of location and error is dropped silently.
 */
fun JiraUserEventTracker.trackBoardFetchError(error: Throwable, boardInfo: BoardInfo) {
    when (boardInfo.location.type) {
        LocationInfo.LocationType.PROJECT -> {
            when (error) {
                is LoadBoard.BoardNotFoundException ->
                    trackEvent("board.projecthasnoboard.givenid")
                else -> {
                }
            }
        }
        else -> {
        }
    }
}

fun Board.Type.toProductFamily(): ProductFamily =
    when (this) {
        Board.Type.SCRUM,
        Board.Type.KANBAN,
        Board.Type.SIMPLE -> ProductFamily.SOFTWARE
        Board.Type.CORE -> ProductFamily.CORE
    }

/**
 * Matching is exact and case-sensitive against the enum names. Any other string, such as "scrum",
 * falls through to CORE.
 */
fun String.toProductFamily(): ProductFamily =
    when (this) {
        Board.Type.SCRUM.name,
        Board.Type.KANBAN.name,
        Board.Type.SIMPLE.name -> ProductFamily.SOFTWARE
        else -> ProductFamily.CORE
    }

fun Board.Type.toProjectType(): ProjectType =
    when (this) {
        Board.Type.SCRUM,
        Board.Type.KANBAN,
        Board.Type.SIMPLE -> ProjectType.SOFTWARE
        Board.Type.CORE -> ProjectType.CORE
    }

/**
 * Gives the same mapping as Board.Type.toProjectType, applied to this display board's type.
 */
fun DisplayBoard.projectType(): ProjectType =
    when (type) {
        Board.Type.SCRUM,
        Board.Type.KANBAN,
        Board.Type.SIMPLE -> ProjectType.SOFTWARE
        Board.Type.CORE -> ProjectType.CORE
    }

/**
 * SIMPLE is reported as "Agility", not a sentence-cased form of its name.
 */
fun Board.Type.toAnalyticFormat(): String =
    when (this) {
        Board.Type.SCRUM -> "Scrum"
        Board.Type.KANBAN -> "Kanban"
        Board.Type.SIMPLE -> "Agility"
        Board.Type.CORE -> "Core"
    }

/**
 * These values are the attribute names that analytics receives from trackBoardViewedEvent.
 * Renaming one changes the key sent in every later event.
 */
const val NUM_STATUS_BY_COLUMN = "numStatusesByColumn"
const val HAS_COLUMN_LIMITS = "hasColumnLimits"
const val HAS_MULTIPLE_ACTIVE_SPRINTS = "hasMultipleActiveSprints"
const val NUM_COLUMNS = "numColumns"
const val NUM_ISSUE_PARENTS = "numIssueParents"
const val NUM_ISSUES = "numIssues"
const val NUM_LABELS = "numLabels"
const val NUM_ISSUES_IN_DONE_COLUMN = "numIssuesInDoneColumn"
const val NUM_ISSUES_IN_TODO_COLUMN = "numIssuesInToDoColumn"
const val NUM_PROJECTS = "numProjects"
const val NUM_SUBTASKS = "numSubtasks"
const val SWIMLANE_STRATEGY = "swimlaneStrategy"
const val NUM_SWIMLANES = "numSwimlanes"
