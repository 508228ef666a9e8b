/*
 * Maps a REST issue field and a stored database field into the same TransitionField model. Both
 * pass their fields in the same order, and the caller supplies the ordering position.
 */
package com.atlassian.android.jira.core.features.issue.view.transition

import com.atlassian.android.jira.core.features.issue.common.data.IssueConversionUtils
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.IssueFieldTypeParser
import com.atlassian.android.jira.core.features.issue.common.field.common.data.toModel
import com.atlassian.android.jira.core.features.issue.view.transition.data.local.DbTransitionField

/**
 * A missing REST name becomes an empty string, and the field type is parsed from the schema.
 */
fun RestIssueField.toTransitionField(order: Long) = TransitionField(
    key,
    name ?: "",
    required,
    IssueFieldTypeParser.parseSchemaToType(schema),
    IssueConversionUtils.restToIssueFieldValues(allowedValues),
    autoCompleteUrl,
    order
)

/**
 * The stored name is passed through as is, and the stored field type is converted with toModel.
 */
fun DbTransitionField.toTransitionField(order: Long) = TransitionField(
    key,
    name,
    required,
    fieldType.toModel(),
    IssueConversionUtils.dbToIssueFieldValues(allowedValues),
    autoCompleteUrl,
    order
)
