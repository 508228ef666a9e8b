/*
 * Adapts the issue database client to the time-tracking DAO. Reads turn each stored value into a
 * TimeTracking model, and writes turn the model into JSON before storing it.
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.data.local

import com.atlassian.android.jira.core.base.di.toJson
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueClient
import com.atlassian.android.jira.core.features.issue.common.field.timetracking.data.TimeTracking
import javax.inject.Inject
import rx.Completable
import rx.Observable

internal class TimeTrackingDaoImpl @Inject constructor(private val dbIssueClient: DbIssueClient) : TimeTrackingDao {

    override fun getTimeTrackingStream(issueId: Long): Observable<TimeTracking> =
        dbIssueClient.getTimeTrackingStream(issueId).map { it.getModel<TimeTracking>() }

    /**
     * The update runs only when the returned Completable is subscribed, and any exception it
     * throws reaches the subscriber as an error.
     */
    override fun saveTimeTracking(issueId: Long, timeTracking: TimeTracking): Completable =
        Completable.fromAction { dbIssueClient.updateTimeTracking(issueId, timeTracking.toJson()) }
}
