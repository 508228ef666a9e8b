/*
 * Wraps a comment's text as a single body field.
 */
package com.atlassian.android.jira.core.features.issue.transition

internal data class CommentBody(
    val body: String
)
