/*
 * Maps history entries between the app model and the Room row, copying each shared field by name;
 * both functions are member extensions, so callers must have the injected transformer in scope to
 * call them.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.data.local

import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryItem
import javax.inject.Inject

class DbHistoryTransformer @Inject constructor() {

    fun DbHistory.toAppModel(): HistoryItem =
        HistoryItem(
            id = id,
            issueId = issueId,
            actor = actor,
            from = from,
            to = to,
            timestamp = timestamp,
            i18nDescription = i18nDescription
        )

    /**
     * receivedDate is not passed, so every conversion stamps the current time, and toAppModel
     * drops it again on the way back.
     */
    fun HistoryItem.toDbModel(): DbHistory =
        DbHistory(
            id = id,
            issueId = issueId,
            actor = actor,
            from = from,
            to = to,
            timestamp = timestamp,
            i18nDescription = i18nDescription
        )
}
