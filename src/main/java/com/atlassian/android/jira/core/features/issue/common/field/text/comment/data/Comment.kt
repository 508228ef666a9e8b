/*
 * Holds one issue comment with its rich-text body, author details and timestamps, plus three
 * mutable flags for what the current user may do with it. applyPermissions sets those flags from
 * the user's account ID, project permissions and agent status; until it runs they stay false.
 * Expiry counts from receivedDate, and equality and hashing use every field except receivedDate
 * and canCommentPrivacyChange.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.data

import com.atlassian.android.common.model.utils.Expirable
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.Permissions
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.ProjectPermission
import com.atlassian.android.jira.core.common.internal.util.`object`.DateUtils
import com.atlassian.mobilekit.module.editor.content.Content
import org.joda.time.DateTime
import org.joda.time.Duration

data class Comment @JvmOverloads constructor(
    val id: Long,
    val body: Content,
    val isJsdPublic: Boolean,
    val authorName: String,
    val authorAccountId: String,
    val avatarUrl: String,
    val creationDate: DateTime,
    val updateDate: DateTime,
    val receivedDate: DateTime, // When the user received the information
    var canEdit: Boolean = false,
    var canDelete: Boolean = false,
    var canCommentPrivacyChange: Boolean = false
) : Expirable {

    /**
     * Edit and delete come from the "all comments" permission, or from the "own comments"
     * permission only when accountId equals authorAccountId; privacy change needs both isJsdAgent
     * and the service desk agent permission.
     */
    fun applyPermissions(accountId: String, permissions: Permissions, isJsdAgent: Boolean) {
        this.canEdit = constructCanEdit(accountId, authorAccountId, permissions)
        this.canDelete = constructCanDelete(accountId, authorAccountId, permissions)
        this.canCommentPrivacyChange = constructCanCommentPrivacyChange(isJsdAgent, permissions)
    }

    /**
     * Expired only when strictly more than DEFAULT_EXPIRY milliseconds have passed since
     * receivedDate; a dateTime earlier than receivedDate gives a negative duration and so is never
     * expired.
     */
    override fun expiredAt(dateTime: DateTime): Boolean =
        Duration(receivedDate, dateTime).millis > Expirable.DEFAULT_EXPIRY

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || Comment::class.java != other.javaClass) return false

        other as Comment

        // Leaving out receivedDate means two copies fetched at different times still compare
        // equal.
        return !(this.canEdit != other.canEdit ||
            this.canDelete != other.canDelete ||
            this.id != other.id ||
            this.body != other.body ||
            this.authorName != other.authorName ||
            this.authorAccountId != other.authorAccountId ||
            this.avatarUrl != other.avatarUrl ||
            this.creationDate != other.creationDate ||
            this.updateDate != other.updateDate ||
            this.isJsdPublic != other.isJsdPublic)
    }

    /**
     * Folds the same fields as equals with the multiplier 31, hashing dates through DateUtils.
     * Since canEdit and canDelete are included, calling applyPermissions can change an existing
     * instance's hash.
     */
    override fun hashCode(): Int =
        id.hashCode().times(31).plus(body.hashCode()).times(31)
            .plus(isJsdPublic.hashCode()).times(31)
            .plus(authorName.hashCode()).times(31)
            .plus(authorAccountId.hashCode()).times(31)
            .plus(avatarUrl.hashCode()).times(31)
            .plus(DateUtils.hashCode(creationDate)).times(31)
            .plus(DateUtils.hashCode(updateDate)).times(31)
            .plus(if (canEdit) 1 else 0).times(31)
            .plus(if (canDelete) 1 else 0)

    /*
        Constructs the state where a user can edit a Comment
    */
    private fun constructCanEdit(user: String, author: String, perms: Permissions): Boolean =
        perms.hasPermission(ProjectPermission.EDIT_ALL_COMMENTS) ||
            user == author && perms.hasPermission(ProjectPermission.EDIT_OWN_COMMENTS)

    /*
        Constructs the state where a user can delete a Comment
    */
    private fun constructCanDelete(user: String, author: String, perms: Permissions): Boolean =
        perms.hasPermission(ProjectPermission.DELETE_ALL_COMMENTS) ||
            user == author && perms.hasPermission(ProjectPermission.DELETE_OWN_COMMENTS)

    /*
        Constructs the state where a user can change the privacy of a Comment
    */
    private fun constructCanCommentPrivacyChange(isJsdAgent: Boolean, perms: Permissions): Boolean =
        isJsdAgent && perms.hasPermission(ProjectPermission.SERVICEDESK_AGENT)
}
