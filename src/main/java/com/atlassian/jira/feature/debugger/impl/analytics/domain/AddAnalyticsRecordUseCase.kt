package com.atlassian.jira.feature.debugger.impl.analytics.domain

import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsEvent
import javax.inject.Inject

/**
 * Records an analytics event for the debugger, when it is one the debugger can read.
 */
class AddAnalyticsRecordUseCase @Inject constructor(
    private val transformer: AnalyticDebugRecordTransformer,
    private val repository: AnalyticDebuggerRepository
) {

    fun execute(event: AnalyticsEvent) {
        transformer.transform(event)?.let(repository::addRecord)
    }
}
