/*
 * Groups an issue's comments, optional worklogs, history, remote links and pinned fields into one
 * result that can tell whether it has gone stale.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.CommentResult
import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryResult
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogResult
import com.atlassian.android.common.model.utils.Expirable
import org.joda.time.DateTime
import org.joda.time.Duration

data class SecondaryContentResult(
    val commentResult: CommentResult,
    val worklogResult: WorklogResult?,
    val historyResult: HistoryResult,
    val remoteLink: RemoteLinks,
    val pinnedFields: PinnedFields,

    val receivedDate: DateTime = DateTime.now()
) : Expirable {

    /**
     * Stale only once more than Expirable.DEFAULT_EXPIRY milliseconds have passed from
     * receivedDate to dateTime. An exactly equal gap still counts as fresh. A dateTime before
     * receivedDate gives negative millis, so it is never expired.
     */
    override fun expiredAt(dateTime: DateTime): Boolean =
        Duration(receivedDate, dateTime).millis > Expirable.DEFAULT_EXPIRY
}
