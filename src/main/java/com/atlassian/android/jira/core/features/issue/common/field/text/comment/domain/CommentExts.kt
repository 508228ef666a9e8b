/*
 * Works out whether the viewer may edit or delete a comment, or change its privacy, and writes
 * those three flags onto the Comment in place. The public extension is the only entry point and
 * calls three private predicates. Each predicate queries Permissions.hasPermission. The
 * assignments can run in any order because none of them reads another's result.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.domain

import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.Comment
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.Permissions
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.ProjectPermission.DELETE_ALL_COMMENTS
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.ProjectPermission.DELETE_OWN_COMMENTS
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.ProjectPermission.EDIT_ALL_COMMENTS
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.ProjectPermission.EDIT_OWN_COMMENTS
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.ProjectPermission.SERVICEDESK_AGENT

fun Comment.applyPermissions(
    accountId: String,
    permissions: Permissions,
    isJsdAgent: Boolean
) {
    // Example: viewer "a", author "b", only EDIT_OWN_COMMENTS granted: the ids differ, so canEdit
    // is false. With EDIT_ALL_COMMENTS it is true whoever the author is.
    canEdit = constructCanEdit(accountId, authorAccountId, permissions)
    canDelete = constructCanDelete(accountId, authorAccountId, permissions)
    canCommentPrivacyChange = constructCanCommentPrivacyChange(isJsdAgent, permissions)
}

/**
 * Both inputs must hold: the caller-supplied agent flag and the SERVICEDESK_AGENT project
 * permission. If either is false, the result is false.
 */
private fun constructCanCommentPrivacyChange(isJsdAgent: Boolean, perms: Permissions) =
    isJsdAgent && perms.hasPermission(SERVICEDESK_AGENT)

/**
 * && binds tighter than ||, so the all-comments permission is enough on its own. The own-comments
 * permission counts only when the two account id strings are exactly equal.
 */
private fun constructCanDelete(
    user: String,
    author: String,
    perms: Permissions
) =
    perms.hasPermission(DELETE_ALL_COMMENTS) ||
        user == author && perms.hasPermission(DELETE_OWN_COMMENTS)

private fun constructCanEdit(
    user: String,
    author: String,
    perms: Permissions
) = perms.hasPermission(EDIT_ALL_COMMENTS) ||
    user == author && perms.hasPermission(EDIT_OWN_COMMENTS)
