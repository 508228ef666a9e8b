/*
 * Wraps activity header filter content in an issue field with a fixed key and the
 * AppAllActivityHeaderFilter type.
 */
package com.atlassian.android.jira.core.features.issue.view.activity.filter

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.jira.feature.issue.activity.filter.data.ActivityHeaderFilterContent
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType

object ActivityHeaderFilterField {
    const val KEY = "com.atlassian.android.jira.core.base:activity.header.all.filter"

    /**
     * Each call builds a new field, so every result shares KEY but carries only the content it was
     * given.
     */
    fun from(content: ActivityHeaderFilterContent): IssueField {
        return IssueField.Builder(KEY, KnownType.AppAllActivityHeaderFilter)
            .setContent(content)
            .build()
    }
}
