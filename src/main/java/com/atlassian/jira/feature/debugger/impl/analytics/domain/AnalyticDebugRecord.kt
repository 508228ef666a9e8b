package com.atlassian.jira.feature.debugger.impl.analytics.domain

/**
 * One analytics event as the debugger recorded it, with its attributes as JSON.
 */
data class AnalyticDebugRecord(
    val action: String,
    val eventType: String,
    val actionSubject: String,
    val actionSubjectId: String,
    val source: String,
    val attributes: String
)
