/*
 * Wraps a replaceable ViewInfo; issueFieldType is re-read from its current accessor on each
 * access.
 */
package com.atlassian.android.jira.core.features.issue.common.field.common.base

import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType

data class FieldLineItem<T>(
    var viewInfo: ViewInfo<T>
) {
    val issueFieldType: IssueFieldType<T>
        get() = viewInfo.accessor.fieldType
}
