/*
 * Holds one page of an issue's stored comments together with the paging metadata.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.local

data class DbCommentResult(val startAt: Int, val maxResults: Int, val total: Int, val receivedDate: String, val comments: Collection<DbComment?>)
