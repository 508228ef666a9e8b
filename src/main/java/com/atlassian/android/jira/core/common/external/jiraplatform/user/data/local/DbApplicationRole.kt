/*
 * Holds a single application role as a key paired with a display name.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.user.data.local

data class DbApplicationRole(
    val key: String,
    val name: String
)
