package com.atlassian.android.jira.core.common.external.jiraplatform.user.data

import com.atlassian.jira.feature.profile.Myself

/**
 * Matches on the application role key exactly, not on its name.
 */
fun Myself.isJsdAgent() = applicationRoles.any { it.key == "jira-servicedesk" }

fun Myself.isSoftwareUser() = applicationRoles.any { it.key == "jira-software" }
