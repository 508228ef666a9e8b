/*
 * Loads reactions into a ReactionsView for a comment on an issue by building two identifiers with
 * the same owner and cloud: the issue as the container and the comment as the object reacted to.
 */
package com.atlassian.android.jira.core.features.issue.reactions

import com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation.CommentField
import com.atlassian.mobilekit.ari.Ari
import com.atlassian.mobilekit.module.reactions.ReactionsView

fun ReactionsView.loadCommentReactions(cloudId: String, commentField: CommentField) = load(
    containerAri = Ari(resourceOwner = RESOURCE_OWNER, cloudId = cloudId, resourceType = ISSUE_RESOURCE_TYPE, resourceId = commentField.issueId.toString()),
    objectAri = Ari(resourceOwner = RESOURCE_OWNER, cloudId = cloudId, resourceType = COMMENT_RESOURCE_TYPE, resourceId = commentField.comment.id.toString())
)

/**
 * Builds the same identifiers as for comments, but from raw strings, and uses the notification id
 * as the comment's resource id.
 */
fun ReactionsView.loadNotificationReactions(cloudId: String, issueId: String, notificationId: String) = load(
    containerAri = Ari(resourceOwner = RESOURCE_OWNER, cloudId = cloudId, resourceType = ISSUE_RESOURCE_TYPE, resourceId = issueId),
    objectAri = Ari(resourceOwner = RESOURCE_OWNER, cloudId = cloudId, resourceType = COMMENT_RESOURCE_TYPE, resourceId = notificationId)
)

private const val RESOURCE_OWNER = "jira"
private const val ISSUE_RESOURCE_TYPE = "issue"
private const val COMMENT_RESOURCE_TYPE = "comment"
