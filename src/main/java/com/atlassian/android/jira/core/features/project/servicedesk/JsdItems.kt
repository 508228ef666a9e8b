/*
 * Wraps a list of either issues or incidents in one sealed type, so callers can branch on the case
 * and still read the items the same way.
 */
package com.atlassian.android.jira.core.features.project.servicedesk

import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.incidents.domain.Incident

/**
 * Contains generic list of items (issues or incidents)
 */
sealed class JsdItems<ItemType> {
    abstract val items: List<ItemType>

    data class Issues(override val items: List<Issue>) : JsdItems<Issue>()

    data class Incidents(override val items: List<Incident>) :
        JsdItems<Incident>()
}
