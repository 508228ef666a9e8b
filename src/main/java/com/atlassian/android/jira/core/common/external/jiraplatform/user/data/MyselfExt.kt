/*
 * Reports whether the user holds an application role, matched by its exact role key.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.user.data

import com.atlassian.android.jira.core.common.external.jiraplatform.user.data.Myself

fun Myself.isJsdAgent() = applicationRoles.any { it.key == "jira-servicedesk" }

fun Myself.isSoftwareUser() = applicationRoles.any { it.key == "jira-software" }
