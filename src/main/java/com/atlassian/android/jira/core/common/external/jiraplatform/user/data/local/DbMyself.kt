/*
 * Holds the current user's group memberships and application roles as two lists.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.user.data.local

data class DbMyself(
    val groups: List<DbGroup>,
    val applicationRoles: List<DbApplicationRole>
)
