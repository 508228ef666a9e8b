/*
 * Sends analytics UI events when a backlog filter is selected or deselected, but only when the
 * tracker was built with the backlog as its source screen. Both methods send the same
 * Changed(FILTER) action on the backlog screen, differing only in the actionDirection attribute,
 * and use the filter's subjectId as the event subject.
 */
package com.atlassian.android.jira.core.features.search

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import javax.inject.Inject

val backlogScreen = AnalyticsScreenTypes.Backlog

class BacklogFilterTracker @Inject constructor(
    private val tracker: JiraUserEventTracker,
    private val sourceScreen: AnalyticsScreenTypes?
) {

    fun trackFilterSelected(filter: BacklogFilterType) {
        // A null or any other source screen makes this a no-op, so nothing is tracked outside the
        // backlog.
        if (sourceScreen == backlogScreen) {
            tracker.trackUIEvent(
                backlogScreen,
                AnalyticAction.Changed(AnalyticSubject.FILTER),
                attributes = mapOf("actionDirection" to "selected"),
                subjectId = filter.subjectId
            )
        }
    }

    fun trackFilterDeSelected(filter: BacklogFilterType) {
        if (sourceScreen == backlogScreen) {
            tracker.trackUIEvent(
                backlogScreen,
                AnalyticAction.Changed(AnalyticSubject.FILTER),
                attributes = mapOf("actionDirection" to "deselected"),
                subjectId = filter.subjectId
            )
        }
    }
}
