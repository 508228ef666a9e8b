/*
 * Assignee search filter value, unassigned or an account; Assigned equality and hash use only
 * accountId, ignoring display name and avatar URL.
 */
package com.atlassian.android.jira.core.features.search.data

sealed class SearchAssignee {
    object Unassigned : SearchAssignee()
    data class Assigned(
        val accountId: String,
        val displayName: String = "",
        val avatarUrl: String = ""
    ) : SearchAssignee() {

        override fun equals(other: Any?): Boolean = (other is Assigned && accountId == other.accountId)

        override fun hashCode(): Int {
            return accountId.hashCode()
        }
    }
}
