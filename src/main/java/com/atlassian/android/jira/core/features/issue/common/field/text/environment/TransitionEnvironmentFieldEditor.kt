package com.atlassian.android.jira.core.features.issue.common.field.text.environment

import com.atlassian.android.jira.core.features.issue.common.field.text.common.MentionFieldEditor
import com.atlassian.jira.feature.issue.IssueField
import com.atlassian.jira.infrastructure.ui.Debounce

class TransitionEnvironmentFieldEditor(
    @Debounce debounceMillis: Long
) : MentionFieldEditor(debounceMillis) {

    /**
     * Content that is not a String yields null.
     */
    override fun extractContentFromField(field: IssueField): CharSequence? =
        field.getNullableContentAs(String::class.java)
}
