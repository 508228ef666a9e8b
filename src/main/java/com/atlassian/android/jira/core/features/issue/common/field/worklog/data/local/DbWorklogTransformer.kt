/*
 * Maps worklogs field by field between the Room entity and the app model WorklogItem. Both mappers
 * are member extensions, so callers must invoke them within a DbWorklogTransformer scope, such as
 * with(transformer).
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.data.local

import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogItem
import javax.inject.Inject

class DbWorklogTransformer @Inject constructor() {

    fun DbWorklog.toAppModel(): WorklogItem {
        return WorklogItem(
            id = id,
            issueId = issueId,
            timeSpent = timeSpent,
            timeSpentSeconds = timeSpentSeconds,
            created = created,
            started = started,
            updated = updated,
            author = author,
            comment = comment
        )
    }

    /**
     * receivedDate is not passed, so it becomes the current time; the copied id drives Room's
     * auto-generation, which assigns a new key only when id is zero.
     */
    fun WorklogItem.toDbModel(): DbWorklog {
        return DbWorklog(
            id = id,
            issueId = issueId,
            timeSpent = timeSpent,
            timeSpentSeconds = timeSpentSeconds,
            created = created,
            started = started,
            updated = updated,
            author = author,
            comment = comment
        )
    }

}
