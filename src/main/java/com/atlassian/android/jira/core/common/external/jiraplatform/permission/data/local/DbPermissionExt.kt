/*
 * Gives the three stored row types one membership check, true when the exact permission string is
 * in the row's list.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.local

internal fun DbPermissions.hasPermission(permission: String) = this.permissions.contains(permission)

internal fun GetIssuePermissions.hasPermission(permission: String) = this.permissions.contains(permission)

internal fun GetProjectPermissions.hasPermission(permission: String) = this.permissions.contains(
    permission
)
