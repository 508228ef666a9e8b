/*
 * Groups one page of database worklogs with its paging values and the time it was received.
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.data.local

import org.joda.time.DateTime

internal data class DbWorklogResult(
    val startAt: Int,
    val maxResults: Int,
    val total: Int,
    val receivedDate: DateTime,
    val worklogs: List<DbWorklog>
)
