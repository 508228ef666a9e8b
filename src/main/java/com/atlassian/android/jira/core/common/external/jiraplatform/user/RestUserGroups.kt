/*
 * Holds the name and self reference of one user group nested in RestUser.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.user

data class RestUserGroups(val name: String, val self: String)
