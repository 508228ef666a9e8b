/*
 * Sends an operational event, rather than a UI event, that marks the debugger as started. It goes
 * through the v3 tracker, which this class takes instead of the signed-in user's tracker.
 */
package com.atlassian.jira.feature.debugger.impl.debuggeranalytics

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker
import javax.inject.Inject

/**
 * Kept at file level so each call reuses one subject instead of building it again.
 */
private val DEBUGGER = AnalyticSubject("debugger")

/**
 * Tracks the debugger's recording, which runs whether or not a user is signed in.
 */
class DebuggerUnauthenticatedAnalyticsTracker @Inject constructor(
    private val analytics: JiraV3EventTracker
) {

    fun trackDebuggerStarted() {
        analytics.trackOperationalEvent(AnalyticsScreenTypes.Unknown, AnalyticAction.Started(DEBUGGER))
    }
}
