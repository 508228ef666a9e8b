package com.atlassian.jira.feature.debugger.impl.network.data

import com.atlassian.android.jira.core.di.gson
import com.atlassian.jira.feature.debugger.impl.network.data.db.DbDebuggerNetworkQueries
import com.atlassian.jira.feature.debugger.impl.network.domain.NetworkDebuggerRepository
import com.atlassian.jira.feature.debugger.impl.network.domain.NetworkRecord
import javax.inject.Inject

/**
 * Keeps the recorded calls in the dbDebuggerNetwork table: method and status code in their own
 * columns, the whole call as JSON.
 */
class NetworkDao @Inject constructor(
    private val queries: DbDebuggerNetworkQueries
) : NetworkDebuggerRepository {

    override fun addRecord(record: NetworkRecord) {
        queries.insert(record.method, record.statusCode?.toLong(), gson.toJson(record))
    }

    override fun getRecords(): List<NetworkRecord> =
        queries.selectAll().executeAsList().mapNotNull { row ->
            row.dbHttpCallRecord?.let { gson.fromJson(it, NetworkRecord::class.java) }
        }
}
