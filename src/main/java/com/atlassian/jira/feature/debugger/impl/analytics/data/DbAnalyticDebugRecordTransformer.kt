/*
 * Copies the six event fields one to one between the domain record and the table row.
 */
package com.atlassian.jira.feature.debugger.impl.analytics.data

import com.atlassian.jira.feature.debugger.impl.analytics.data.db.DbDebuggerAnalytic
import com.atlassian.jira.feature.debugger.impl.analytics.domain.AnalyticDebugRecord
import javax.inject.Inject

/**
 * Between recorded events and their rows; a new row's id is given by the table.
 */
class DbAnalyticDebugRecordTransformer @Inject constructor() {

    /**
     * AnalyticDebuggerDao.insert does not pass id, so the 0 set here never reaches the table.
     */
    fun toDb(record: AnalyticDebugRecord): DbDebuggerAnalytic = DbDebuggerAnalytic(
        id = 0,
        action = record.action,
        eventType = record.eventType,
        actionSubject = record.actionSubject,
        actionSubjectId = record.actionSubjectId,
        source = record.source,
        attributes = record.attributes
    )

    /**
     * The row's id is dropped, so two rows with the same six fields give equal records.
     */
    fun fromDb(row: DbDebuggerAnalytic): AnalyticDebugRecord = AnalyticDebugRecord(
        action = row.action,
        eventType = row.eventType,
        actionSubject = row.actionSubject,
        actionSubjectId = row.actionSubjectId,
        source = row.source,
        attributes = row.attributes
    )
}
