package com.atlassian.android.jira.core.features.issue.common.field.common

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType

/**
 * To be used when we're directly mapping a custom [IssueField] as an editable app field
 * of the given [KnownType].
 */
object CustomAppField {

    /**
     * The result is always editable whatever the source says; required falls back to false when
     * the source field has no edit metadata.
     */
    fun from(key: String, field: IssueField, fieldType: KnownType<*>): IssueField {
        return IssueField.Builder(key, fieldType)
            .setTitle(field.title)
            .setContent(field.content)
            .setIssueKey(field.issueKey)
            .setRenderedContent(field.renderedContent)
            .setEditable(true)
            .setRequired(field.editMeta?.isRequired ?: false)
            .build()
    }
}
