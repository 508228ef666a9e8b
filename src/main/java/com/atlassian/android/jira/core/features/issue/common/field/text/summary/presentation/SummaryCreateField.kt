/*
 * Makes the editable summary field used while creating an issue. It copies title and content from
 * an existing summary field under a fixed key and a create-specific type.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.summary.presentation

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType

object SummaryCreateField {
    const val KEY = "com.atlassian.android.jira.core.base:summarycreate"

    /**
     * A null summary yields a field with no title or content that is not required.
     */
    fun from(summary: IssueField?): IssueField {
        return IssueField.Builder(KEY, KnownType.AppSummaryCreate)
            .setTitle(summary?.title)
            .setContent(summary?.content)
            .setEditable(true)
            .setRequired(summary?.editMeta?.isRequired ?: false)
            .build()
    }
}
