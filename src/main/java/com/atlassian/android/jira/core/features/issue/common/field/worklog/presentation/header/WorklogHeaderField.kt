/*
 * Builds the worklog header field, whose content records how many worklogs exist in total and how
 * many are currently shown.
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.header

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogResult
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType

object WorklogHeaderField {
    const val KEY = "com.atlassian.android.jira.core.base:display_worklogs"

    /**
     * total comes from totalWorklogs and current from the size of returnedWorklogs.
     */
    @JvmStatic
    fun from(result: WorklogResult) = from(result.totalWorklogs, result.returnedWorklogs.size)

    @JvmStatic
    fun from(total: Int, current: Int) =
        IssueField.Builder(KEY, KnownType.AppDisplayWorkLogs)
            .setContent(WorklogHeaderContent(total, current))
            .build()

    /**
     * forceBind starts true and is cleared in place by the header container on bind; because it is
     * a constructor property of a data class, changing it also changes equals and hashCode.
     */
    data class WorklogHeaderContent(
        val total: Int,
        val current: Int,
        var forceBind: Boolean = true
    )
}
