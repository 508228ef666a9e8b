/*
 * Serves the repository interface straight from the local data source and adds nothing. Records
 * come back in the data source's order, which is newest first.
 */
package com.atlassian.jira.feature.debugger.impl.analytics.data

import com.atlassian.jira.feature.debugger.impl.analytics.domain.AnalyticDebugRecord
import com.atlassian.jira.feature.debugger.impl.analytics.domain.AnalyticDebuggerRepository
import javax.inject.Inject

class AnalyticDebuggerRepositoryImpl @Inject constructor(
    private val localDataSource: LocalAnalyticDebuggerDataSource
) : AnalyticDebuggerRepository {

    override fun addRecord(record: AnalyticDebugRecord) = localDataSource.add(record)

    override fun getRecords(): List<AnalyticDebugRecord> = localDataSource.getAll()
}
