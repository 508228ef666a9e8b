package com.atlassian.android.jira.core.common.external.jiraplatform.user.data.local

/**
 * A group the user belongs to, in its stored form.
 */
data class DbGroup(
    val name: String
)
