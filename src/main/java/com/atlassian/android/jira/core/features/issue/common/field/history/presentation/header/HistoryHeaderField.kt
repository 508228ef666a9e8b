/*
 * Builds the issue field that heads a history list: a fixed key, the history header field type,
 * and content saying whether the last page of history has been reached.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.presentation.header

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType

object HistoryHeaderField {
    const val KEY = "com.atlassian.android.jira.core.base:history_header"
    /**
     * Content the header container reads back; forceBind starts true and the container sets it to
     * false on each bind.
     */
    data class HistoryHeaderContent(
        val isLastPage: Boolean,
        var forceBind: Boolean = true
    )

    @JvmStatic
    fun from(isLastPage: Boolean): IssueField {
        val builder = IssueField.Builder(KEY, KnownType.AppHistoryHeader)
        builder.setContent(HistoryHeaderContent(isLastPage = isLastPage))
        return builder.build()
    }
}
