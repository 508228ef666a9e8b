/*
 * Extension helpers on Board find an issue by id, count issues, and turn the board's feature list
 * and capabilities map into yes/no checks. Most checks pass when the keyed feature entry has
 * ENABLED status or, failing that, the same key in capabilities is enabled.
 */
package com.atlassian.android.jira.core.features.board.data

const val NO_POSITION = -1

fun Board.findIssue(issueId: Long) = columns.findIssue(issueId)

/**
 * Scans columns in order and returns the first issue whose id matches, with its column index and
 * its index within that column.
 */
fun List<BoardColumn>.findIssue(issueId: Long): BoardIssueAndPosition {
    forEachIndexed { columnPosition, column ->
        column.issues.forEachIndexed { issuePositionInColumn, issue ->
            if (issue.id == issueId) {
                return BoardIssueAndPosition(issue, columnPosition, issuePositionInColumn)
            }
        }
    }
    // With no match, the result comes from the no-argument BoardIssueAndPosition.
    return BoardIssueAndPosition()
}

fun Board.countIssues() = columns.sumBy { it.issues.size }

/**
 * True when the board has at least one sprint, or when sprints are not enabled at all.
 */
fun Board.hasActiveSprintOrSprintsNotEnabled() = boardSprints.isNotEmpty() || !hasSprintsEnabled()

fun Board.isReportsEnabled() =
    features.firstOrNull { it.key == "REPORTS" }?.status == BoardFeature.Status.ENABLED || (capabilities["REPORTS"]?.enabled ?: false)

fun Board.hasRoadmapEnabled() = features.firstOrNull { it.key == "SIMPLE_ROADMAP" }?.status == BoardFeature.Status.ENABLED

fun Board.hasSprintsEnabled(): Boolean =
    features.firstOrNull { it.key == "SPRINTS" }?.status == BoardFeature.Status.ENABLED || (capabilities["SPRINTS"]?.enabled ?: false)

/**
 * Only SIMPLE boards consult the RELEASES feature; SCRUM and KANBAN always pass, and any other
 * type fails.
 */
fun Board.isReleasesEnabled() = when (type) {
    Board.Type.SIMPLE -> features.firstOrNull { it.key == "RELEASES" }?.status == BoardFeature.Status.ENABLED
    Board.Type.SCRUM, Board.Type.KANBAN -> true
    else -> false
}

fun Board.isBacklogEnabled() =
    features.firstOrNull { it.key == "BACKLOG" }?.status == BoardFeature.Status.ENABLED || (capabilities["BACKLOG"]?.enabled ?: false)

fun Board.isAgility(): Boolean = type == Board.Type.SIMPLE && moduleKey == "agile-mobile-board-service"

fun Board.isAgilityWithBacklogEnabled(): Boolean = isAgility() && isBacklogEnabled()
