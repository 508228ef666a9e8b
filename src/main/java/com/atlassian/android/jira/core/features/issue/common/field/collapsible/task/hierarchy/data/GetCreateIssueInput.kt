package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem

/**
 * The result may be null as well as empty, so callers must handle both.
 */
interface GetCreateIssueInput {

    /**
     * A function that returns previously inputted Collection of [FieldLineItem].
     */
    fun getCreateIssueInput(): Collection<FieldLineItem<*>>?
}
