@file:JvmName("CommentFieldKt")

package com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation

import com.atlassian.jira.feature.issue.IssueField
import com.atlassian.jira.feature.issue.activity.comment.domain.Comment

/**
 * Expects content set by CommentField.from or forAllActivity, so check isCommentField first.
 */
val IssueField.commentField: CommentField get() = getContentAs(CommentField::class.java)

val IssueField.comment: Comment get() = commentField.comment
