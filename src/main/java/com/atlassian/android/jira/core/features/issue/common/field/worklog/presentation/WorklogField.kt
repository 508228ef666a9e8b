/*
 * Turns worklog entries into issue fields keyed by worklog id, with one form for the worklog list
 * and one for all-activity views.
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogItem
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType

object WorklogField {

    data class WorklogEntry(
        val worklogItem: WorklogItem?,
        val id: Long,
        val state: WorklogItemState
    )

    @JvmField
    val KEY_PREFIX = "com.atlassian.android.jira.core.base:worklog_item:"

    /**
     * Appends the id to KEY_PREFIX, so each worklog id yields its own field key, and the same id
     * always yields the same key.
     */
    @JvmStatic
    fun createKey(worklogId: Long) = KEY_PREFIX + worklogId

    /**
     * The field is editable when the item allows editing, or when there is no item at all.
     */
    @JvmStatic
    fun from(content: WorklogEntry) =
        IssueField.Builder(createKey(content.id), KnownType.AppWorkLogItem)
            .setEditable(content.worklogItem?.canEdit ?: true)
            .setContent(content)
            .build()

    /**
     * No editable flag is set here, so editability is left to the builder.
     */
    @JvmStatic
    fun forAllActivity(content: WorklogEntry) =
        IssueField.Builder(createKey(content.id), KnownType.AppAllActivityWorklogField)
            .setContent(content)
            .build()
}
