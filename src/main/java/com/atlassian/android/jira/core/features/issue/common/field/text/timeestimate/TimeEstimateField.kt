package com.atlassian.android.jira.core.features.issue.common.field.text.timeestimate

import com.atlassian.jira.feature.issue.IssueField
import com.atlassian.jira.feature.issue.IssueFieldId
import com.atlassian.jira.feature.issue.IssueFieldType

/**
 * Rebuilds the field as the optional original-estimate field with the given type, keeping its
 * content.
 */
fun createTimeOriginalEstimate(field: IssueField, fieldType: IssueFieldType<*>): IssueField {
    return IssueField.Builder(field)
        .setKey(IssueFieldId.ORIGINAL_ESTIMATE)
        .setContent(field.content)
        .setFieldType(fieldType)
        .setRequired(false)
        .build()
}
