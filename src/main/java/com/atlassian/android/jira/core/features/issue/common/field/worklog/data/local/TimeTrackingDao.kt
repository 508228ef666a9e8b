package com.atlassian.android.jira.core.features.issue.common.field.worklog.data.local

import com.atlassian.android.jira.core.features.issue.common.field.timetracking.data.TimeTracking
import rx.Completable
import rx.Observable

/**
 * It is responsible for storing and retrieving timetracking from the database.
 */
interface TimeTrackingDao {
    /**
     * Completes once the time tracking is stored for the given issue id.
     */
    fun saveTimeTracking(issueId: Long, timeTracking: TimeTracking): Completable
    fun getTimeTrackingStream(issueId: Long): rx.Observable<TimeTracking>
}
