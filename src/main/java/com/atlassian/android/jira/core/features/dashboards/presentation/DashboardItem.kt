/*
 * Models the dashboard rows as a closed set: either a gadget with its optionally loaded issue
 * table, or the single feedback row.
 */
package com.atlassian.android.jira.core.features.dashboards.presentation

import com.atlassian.android.jira.core.features.dashboards.data.Gadget
import com.atlassian.android.jira.core.features.dashboards.data.issuetable.DashboardIssueTable

/**
 * line items on the dashboard
 */
sealed class DashboardItem {
    /**
     * Declared nullable, though both subtypes shown here narrow it to a non-null String.
     */
    abstract val id: String?

    data class IssueTable(val gadget: Gadget, val issueTable: DashboardIssueTable?) : DashboardItem() {
        override val id: String = gadget.id
    }

    object Feedback : DashboardItem() {
        override val id: String = "learn_more"
    }
}
