package com.atlassian.jira.feature.debugger.impl.network.domain

/**
 * The network calls recorded for the debugger.
 */
interface NetworkDebuggerRepository {

    fun addRecord(record: NetworkRecord)

    /**
     * The recorded calls, the latest first.
     */
    fun getRecords(): List<NetworkRecord>
}
