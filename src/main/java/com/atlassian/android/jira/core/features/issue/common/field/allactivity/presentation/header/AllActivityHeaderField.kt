/*
 * Builds the all-activity pagination header as an IssueField with type AppAllActivityHeader under
 * KEY, carrying only whether the last page has been reached.
 */
package com.atlassian.android.jira.core.features.issue.common.field.allactivity.presentation.header

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType

object AllActivityHeaderField {

    const val KEY = "com.atlassian.android.jira.core.base:all_activity_header"

    /**
     * Read back by the header container to decide whether to show the next-page row.
     */
    data class AllActivityHeaderContent(val isLastPage: Boolean)

    @JvmStatic
    fun from(isLastPage: Boolean): IssueField {
        val builder = IssueField.Builder(
            KEY,
            KnownType.AppAllActivityHeader
        )
        return builder.setContent(AllActivityHeaderContent(isLastPage)).build()
    }
}
