/*
 * Wraps the table's queries. insert passes every field of a row except id, which the INSERT leaves
 * out. getAll returns every row, highest id first.
 */
package com.atlassian.jira.feature.debugger.impl.analytics.data

import com.atlassian.jira.feature.debugger.impl.analytics.data.db.DbDebuggerAnalytic
import com.atlassian.jira.feature.debugger.impl.analytics.data.db.DbDebuggerAnalyticQueries
import javax.inject.Inject

/**
 * The dbDebuggerAnalytic table.
 */
class AnalyticDebuggerDao @Inject constructor(
    private val queries: DbDebuggerAnalyticQueries
) {

    fun insert(row: DbDebuggerAnalytic) {
        queries.insert(row.action, row.eventType, row.actionSubject, row.actionSubjectId, row.source, row.attributes)
    }

    /**
     * Runs the query at once and loads all rows into memory; an empty table gives an empty list.
     */
    fun getAll(): List<DbDebuggerAnalytic> = queries.selectAll().executeAsList()
}
