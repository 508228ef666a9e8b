/*
 * Each public method sends one UI click event through the signed-in user's event tracker, always
 * under the subject debugger on an unknown screen. The three methods differ only in the subjectId
 * string that trackClicked passes along.
 */
package com.atlassian.jira.feature.debugger.impl.debuggeranalytics

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.jira.feature.debugger.DebuggerAuthenticatedAnalyticsTracker
import javax.inject.Inject

/**
 * Reports the signed-in user's clicks that open the debugger, its API executor, or start it.
 */
class DebuggerAuthenticatedAnalyticsTrackerImpl @Inject constructor(
    private val analytics: JiraUserEventTracker
) : DebuggerAuthenticatedAnalyticsTracker {

    override fun trackOpenMainDebuggerClicked() = trackClicked("openMainDebugger")

    override fun trackOpenApiExecutorClicked() = trackClicked("openApiExecutor")

    override fun trackStartDebuggerClicked() = trackClicked("startDebugger")

    /**
     * The three overrides share this method, so their events differ only by subjectId. A new click
     * to track needs a new id string here, not a new event shape.
     */
    private fun trackClicked(subjectId: String) {
        analytics.trackUIEvent(
            AnalyticsScreenTypes.Unknown,
            AnalyticAction.Clicked(AnalyticSubject("debugger")),
            subjectId = subjectId
        )
    }
}
