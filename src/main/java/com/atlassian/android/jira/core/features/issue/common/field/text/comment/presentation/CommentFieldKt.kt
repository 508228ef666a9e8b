/*
 * Extension properties that read CommentField content back out of an IssueField by class, and from
 * that content its comment.
 */
@file:JvmName("CommentFieldKt")

package com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.Comment

val IssueField.commentField: CommentField get() = getContentAs(CommentField::class.java)

val IssueField.comment: Comment get() = commentField.comment
