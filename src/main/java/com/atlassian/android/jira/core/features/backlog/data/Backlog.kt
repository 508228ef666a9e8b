/*
 * Holds a board's sprint, backlog and board issue lists and derives filtered copies, emptiness and
 * the projects involved. filter builds a new Backlog by running issueMatchesParams over every
 * sprint's issues and over the backlog and board lists, carrying receivedDate and
 * estimationFieldId over unchanged. The extension functions below hold the matching and project
 * logic, so plain issue lists can use them too.
 */
package com.atlassian.android.jira.core.features.backlog.data

import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.android.jira.core.features.search.data.IssueSearchParams
import com.atlassian.android.jira.core.features.sprints.data.Sprint
import org.joda.time.DateTime
import com.atlassian.android.jira.core.features.issue.common.data.hasMatchingFilters
import java.util.Locale

data class Backlog(
    val futureSprints: List<SprintIssues>,
    val activeSprints: List<SprintIssues>,
    val backlog: List<BacklogIssue>,
    val receivedDate: DateTime,
    val estimationFieldId: String?,
    val board: List<BacklogIssue>
) {

    companion object {
        const val STATE_FUTURE = "future"
    }

    /**
     * Computed once at construction from the backlog list and future sprints only, so issues in
     * active sprints or on the board do not count; e.g. an empty backlog plus future sprints of 0
     * and 3 issues gives 3, so false.
     */
    val isEmpty = run {
        var backlogCount = backlog.size
        futureSprints.forEach { backlogCount += it.issues.size }
        backlogCount == 0
    }

    /**
     * Only the backlog list is scanned, not sprints or the board.
     */
    val listOfProjects: List<BasicProject>
        get() = backlog.getListOfProjects()

    fun filter(query: IssueSearchParams): Backlog {
        val futureSprints = this.futureSprints.map { SprintIssues(it.sprint, it.issues.filter { issue -> issue.issueMatchesParams(query) }) }
        val activeSprints = this.activeSprints.map { SprintIssues(it.sprint, it.issues.filter { issue -> issue.issueMatchesParams(query) }) }

        // backlog.filter(query) and board.filter(query) resolve to the List<BacklogIssue>
        // extension below, not the standard predicate filter.
        return Backlog(futureSprints, activeSprints, backlog.filter(query), receivedDate, estimationFieldId, board.filter(query))
    }

    /**
     * A null sprint returns every future sprint; otherwise only sprints whose id differs are kept,
     * so a sprint outside the future list excludes nothing.
     */
    fun getOtherFutureSprints(sprint: Sprint?): List<Sprint> =
        futureSprints.map { it.sprint }.filter { sprint == null || it.id != sprint.id }

    // receivedDate and board are not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class comparison, so a subclass instance is never equal.
        if (Backlog::class.java != other?.javaClass) return false

        other as Backlog

        if (futureSprints != other.futureSprints) return false
        if (activeSprints != other.activeSprints) return false
        if (backlog != other.backlog) return false
        if (estimationFieldId != other.estimationFieldId) return false

        return true
    }

    /**
     * Combines the same four fields that equals compares, keeping equal backlogs in the same hash
     * bucket.
     */
    override fun hashCode(): Int {
        var result = futureSprints.hashCode()
        result = 31 * result + activeSprints.hashCode()
        result = 31 * result + backlog.hashCode()
        result = 31 * result + (estimationFieldId?.hashCode() ?: 0)
        return result
    }

    /**
     * Omits board but adds the derived isEmpty.
     */
    override fun toString(): String {
        return "Backlog(futureSprints=$futureSprints,activeSprints=$activeSprints,backlog=$backlog" +
            ",receivedDate=$receivedDate,estimationFieldId=$estimationFieldId,isEmpty=$isEmpty)"
    }
}

fun List<BacklogIssue>.filter(query: IssueSearchParams): List<BacklogIssue> = filter {
    it.issueMatchesParams(query)
}

/**
 * Requires both hasMatchingFilters and a case-insensitive text hit in the summary or the key; the
 * elvis binds tighter than ||, so a null summary still falls through to the key check. E.g.
 * textQuery "abc" matches key "ABC-1", and an empty textQuery leaves only the filters deciding.
 */
fun BacklogIssue.issueMatchesParams(query: IssueSearchParams): Boolean =
    hasMatchingFilters(query,
        assignee?.accountId,
        labels,
        issueType.name,
        status.name,
        epic?.key
    ) && (summary?.lowercase(Locale.ROOT)?.contains(query.textQuery.lowercase(Locale.ROOT))
        ?: false || key.lowercase(
            Locale.ROOT
        ).contains(query.textQuery.lowercase(Locale.ROOT)))

/**
 * Issues without a project are skipped, and distinct keeps the first occurrence of each project in
 * list order.
 */
fun List<BacklogIssue>.getListOfProjects(): List<BasicProject> =
    asSequence()
        .mapNotNull { it.project }
        .distinct()
        .toList()
