/*
 * Read-only contract that returns the current field line items as a collection.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem

internal interface GetIssueFieldItems {
    fun getIssueFieldItems(): Collection<FieldLineItem<*>>
}
