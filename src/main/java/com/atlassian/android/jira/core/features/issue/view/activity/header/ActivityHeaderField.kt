/*
 * Packs activity header state into an issue field under a fixed key and the AppActivityHeader
 * type. That state is the current selection, the selections on offer, whether worklog is enabled,
 * and the sort order.
 */
package com.atlassian.android.jira.core.features.issue.view.activity.header

import com.atlassian.android.jira.core.features.issue.view.activity.ActivitySelection
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType
import com.atlassian.jira.feature.issue.view.screen.data.ActivitySortOrder

object ActivityHeaderField {

    const val KEY = "com.atlassian.android.jira.core.base:activity.header"

    /**
     * Each call builds a new field whose content holds the four arguments unchanged.
     */
    fun from(
        activitySelection: ActivitySelection,
        availableSelections: List<ActivitySelection>,
        isWorklogEnabled: Boolean,
        activitySortOrder: ActivitySortOrder
    ): IssueField {
        val activityHeaderContent = ActivityHeaderContent(
            activitySelection,
            availableSelections,
            isWorklogEnabled,
            activitySortOrder
        )

        return IssueField.Builder(KEY, KnownType.AppActivityHeader)
            .setContent(activityHeaderContent)
            .build()
    }

    /**
     * Being a data class, two contents with equal values compare equal;
     * ActivityHeaderFieldContainer reads it back with getContentAs.
     */
    data class ActivityHeaderContent(
        val activitySelection: ActivitySelection,
        val availableSelections: List<ActivitySelection>,
        val isWorklogEnabled: Boolean,
        val activitySortOrder: ActivitySortOrder
    )
}
