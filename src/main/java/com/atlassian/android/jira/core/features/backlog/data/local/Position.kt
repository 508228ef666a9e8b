/*
 * Where to rank an issue: directly before or after issue issueId.
 */
package com.atlassian.android.jira.core.features.backlog.data.local

sealed class Position {
    abstract val issueId: Long

    data class Before(override val issueId: Long) : Position()
    data class After(override val issueId: Long) : Position()
}
