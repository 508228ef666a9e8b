package com.atlassian.jira.feature.debugger.impl.analytics.domain

/**
 * The analytics events recorded for the debugger.
 */
interface AnalyticDebuggerRepository {

    fun addRecord(record: AnalyticDebugRecord)

    /**
     * The recorded events, the latest first.
     */
    fun getRecords(): List<AnalyticDebugRecord>
}
