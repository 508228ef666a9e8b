/*
 * Provides a stateless mapper that assembles a DbIssueField from the twenty-one display-field
 * column values after decoding.
 */
package com.atlassian.android.jira.core.base.data.base

import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueField
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueFieldActionType

/**
 * Its parameter types and order match the mapper argument of
 * GetIssueDisplayFieldsByIssueIdCursorMapper, so the object can be handed to it as is. No state is
 * held, so a single shared instance is enough.
 */
internal object GetIssueDisplayFieldsByIssueIdRowMapper : (
    id: String,
    source_id: Long?,
    key: String,
    actionType_: DbIssueFieldActionType,
    is_required: Boolean,
    is_hidden: Boolean,
    is_readonly: Boolean,
    default: String?,
    operations: List<String>,
    position: Int,
    type: String?,
    custom_type_uri: String?,
    custom_type_customId: String?,
    name: String?,
    icon_url: String?,
    referrer: String?,
    min: Long?,
    max: Long?,
    receivedDate: String,
    is_error: Boolean,
    error_json_serialized: String?
) -> DbIssueField {
    /**
     * Every argument is passed straight to the DbIssueField constructor in the order received.
     * Because several neighbours share a type, such as the three Boolean flags, min and max, or
     * the many nullable strings, reordering parameters here or in the constructor would compile
     * yet store values in the wrong fields.
     */
    override fun invoke(
        id: String,
        source_id: Long?,
        key: String,
        actionType_: DbIssueFieldActionType,
        is_required: Boolean,
        is_hidden: Boolean,
        is_readonly: Boolean,
        default: String?,
        operations: List<String>,
        position: Int,
        type: String?,
        custom_type_uri: String?,
        custom_type_customId: String?,
        name: String?,
        icon_url: String?,
        referrer: String?,
        min: Long?,
        max: Long?,
        receivedDate: String,
        is_error: Boolean,
        error_json_serialized: String?
    ): DbIssueField = DbIssueField(
        id,
        source_id,
        key,
        actionType_,
        is_required,
        is_hidden,
        is_readonly,
        default,
        operations,
        position,
        type,
        custom_type_uri,
        custom_type_customId,
        name,
        icon_url,
        referrer,
        min,
        max,
        receivedDate,
        is_error,
        error_json_serialized
    )
}
