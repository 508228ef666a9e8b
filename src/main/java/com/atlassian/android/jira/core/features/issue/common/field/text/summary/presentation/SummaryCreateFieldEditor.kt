/*
 * Summary editor for the create flow; it differs from SummaryFieldEditor only in the field ID it
 * reports for requests.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.summary.presentation

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.base.di.qualifier.Debounce
import javax.inject.Inject

class SummaryCreateFieldEditor @Inject constructor(@Debounce debounceMillis: Long) : SummaryFieldEditor(debounceMillis) {

    /**
     * Ignores the given field and always returns the standard summary ID.
     */
    override fun getRequestFieldId(field: IssueField): String {
        return IssueFieldId.SUMMARY.id
    }
}
