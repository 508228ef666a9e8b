/*
 * Sets a worklog item's edit and delete flags from the viewer's account id and the project
 * permissions. Each flag is true when the matching ALL permission is held, or when the viewer
 * wrote the item and holds the matching OWN permission.
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.domain

import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogItem
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.Permissions
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.ProjectPermission

fun WorklogItem.applyPermissions(accountId: String, permissions: Permissions) {
    // A missing author gives a null id, which never equals the non-null user id, so only the ALL
    // permissions can grant access then.
    val authorId = author?.accountId
    canEdit = constructCanEdit(accountId, authorId, permissions)
    canDelete = constructCanDelete(accountId, authorId, permissions)
}

private fun constructCanEdit(user: String, author: String?, perms: Permissions): Boolean =
    perms.hasPermission(ProjectPermission.EDIT_ALL_WORKLOGS) ||
        (user == author && perms.hasPermission(ProjectPermission.EDIT_OWN_WORKLOGS))

private fun constructCanDelete(user: String, author: String?, perms: Permissions): Boolean =
    perms.hasPermission(ProjectPermission.DELETE_ALL_WORKLOGS) ||
        (user == author && perms.hasPermission(ProjectPermission.DELETE_OWN_WORKLOGS))
