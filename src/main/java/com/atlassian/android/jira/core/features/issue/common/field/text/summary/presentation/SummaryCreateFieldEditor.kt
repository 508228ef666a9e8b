package com.atlassian.android.jira.core.features.issue.common.field.text.summary.presentation

import com.atlassian.jira.feature.issue.IssueField
import com.atlassian.jira.feature.issue.IssueFieldId
import com.atlassian.jira.infrastructure.ui.Debounce

class SummaryCreateFieldEditor(@Debounce debounceMillis: Long) : SummaryFieldEditor(debounceMillis) {

    /**
     * Edits are sent under the standard summary field id, not under SummaryCreateField.KEY.
     */
    override fun getRequestFieldId(field: IssueField): String {
        return IssueFieldId.SUMMARY
    }
}
