/*
 * Defines the local comment cache as callers see it: reads return a page of comments wrapped as an
 * expirable result, while saves and deletes act on one issue at a time.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.local

import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.CommentResult
import com.atlassian.android.jira.core.common.internal.data.ExpirableResult
import com.atlassian.mobilekit.module.datakit.Expirable

interface CommentLocalDataSource {
    suspend fun getComments(
        issueId: Long,
        startAt: Int,
        maxResults: Int
    ): Expirable<ExpirableResult<CommentResult>>

    suspend fun saveComments(
        issueId: Long,
        comments: CommentResult
    )

    suspend fun deleteComments(issueId: Long)
}
