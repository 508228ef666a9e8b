/*
 * Passes tracked analytics events to AddAnalyticsRecordUseCase, which converts and stores them.
 * The enabled setting is read on every event, so turning the debugger off stops recording at once.
 */
package com.atlassian.jira.feature.debugger.impl.analytics

import com.atlassian.jira.feature.debugger.DebuggerPrefs
import com.atlassian.jira.feature.debugger.impl.analytics.domain.AddAnalyticsRecordUseCase
import com.atlassian.mobilekit.module.core.analytics.interfaces.Destination
import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsEvent
import javax.inject.Inject

/**
 * An analytics destination that records every tracked event for the debugger while it is on.
 */
class AnalyticDebugLoggerDestination @Inject constructor(
    private val addAnalyticsRecordUseCase: AddAnalyticsRecordUseCase,
    private val debuggerPrefs: DebuggerPrefs
) : Destination {

    /**
     * Null events, and any event while the debugger is off, are dropped without error.
     */
    override fun track(analyticsEvent: AnalyticsEvent?) {
        if (analyticsEvent != null && debuggerPrefs.isDebuggerEnabled()) {
            addAnalyticsRecordUseCase.execute(analyticsEvent)
        }
    }
}
