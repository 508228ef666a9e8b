/*
 * Stores a record by converting it to a row and inserting it. Reads by converting every row back,
 * keeping the newest-first order of the table query.
 */
package com.atlassian.jira.feature.debugger.impl.analytics.data

import com.atlassian.jira.feature.debugger.impl.analytics.domain.AnalyticDebugRecord
import javax.inject.Inject

/**
 * The recorded events in the database kept outside any account.
 */
class LocalAnalyticDebuggerDataSource @Inject constructor(
    private val dao: AnalyticDebuggerDao,
    private val transformer: DbAnalyticDebugRecordTransformer
) {

    fun add(record: AnalyticDebugRecord) {
        dao.insert(transformer.toDb(record))
    }

    fun getAll(): List<AnalyticDebugRecord> = dao.getAll().map(transformer::fromDb)
}
