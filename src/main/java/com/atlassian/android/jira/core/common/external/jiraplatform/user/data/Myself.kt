package com.atlassian.android.jira.core.common.external.jiraplatform.user.data

/**
 * A model representing a user
 */
data class Myself(
        val groups: List<Group>,
        val applicationRoles: List<ApplicationRole>
)
