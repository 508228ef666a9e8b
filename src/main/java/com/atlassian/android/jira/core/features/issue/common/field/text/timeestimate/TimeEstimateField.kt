/*
 * Copies an incoming issue field into an optional original-estimate field, keeping its content and
 * using the given field type.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.timeestimate

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType

/**
 * The source field's other builder values carry over; only key, content, type and the required
 * flag are set here.
 */
fun createTimeOriginalEstimate(field: IssueField, fieldType: IssueFieldType<*>): IssueField {
    return IssueField.Builder(field)
        .setKey(IssueFieldId.ORIGINAL_ESTIMATE.id)
        .setContent(field.content)
        .setFieldType(fieldType)
        .setRequired(false)
        .build()
}
