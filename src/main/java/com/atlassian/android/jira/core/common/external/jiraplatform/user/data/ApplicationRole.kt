package com.atlassian.android.jira.core.common.external.jiraplatform.user.data

/**
 * A model representing the role of a user
 */
data class ApplicationRole(val key: String, val name: String)
