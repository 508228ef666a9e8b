/*
 * Models four kinds of dashboard gadget settings as a closed hierarchy; each kind carries a JQL
 * string and issue table parameters through shared abstract properties, so callers can read those
 * two without checking the kind.
 */
package com.atlassian.android.jira.core.features.dashboards.data

sealed class Parameters {

    abstract val jql: String

    abstract val issueTableParameters: IssueTableParameters

    data class AssignedToMe(
        val id: String,
        val gadgetId: String,
        override val jql: String,
        override val issueTableParameters: IssueTableParameters
    ) : Parameters()

    data class InProgress(
        val id: String,
        val gadgetId: String,
        override val jql: String,
        override val issueTableParameters: IssueTableParameters
    ) : Parameters()

    /**
     * Only Watched and Voted carry extra display flags, including whether resolved issues are
     * shown.
     */
    data class Watched(
        val id: String,
        val showTotalWatches: Boolean,
        val showResolved: Boolean,
        val gadgetId: String,
        override val jql: String,
        override val issueTableParameters: IssueTableParameters
    ) : Parameters()

    data class Voted(
        val id: String,
        val showTotalVotes: Boolean,
        val showResolved: Boolean,
        val gadgetId: String,
        override val jql: String,
        override val issueTableParameters: IssueTableParameters
    ) : Parameters()

}
