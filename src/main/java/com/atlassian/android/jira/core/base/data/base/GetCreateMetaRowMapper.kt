/*
 * Provides a stateless row mapper that turns the twenty-one decoded create-meta column values into
 * a DbIssueField.
 */
package com.atlassian.android.jira.core.base.data.base

import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueField
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueFieldActionType

/**
 * Its function type has the same parameter types, in the same order, as the mapper argument of
 * GetCreateMetaCursorMapper, so it can be passed there directly. Being an object, one instance
 * serves every call.
 */
internal object GetCreateMetaRowMapper : (
    id: String,
    source_id: Long?,
    key: String,
    actionType: DbIssueFieldActionType,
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
     * Each argument is forwarded by position to the DbIssueField constructor with no conversion.
     * The parameter order must therefore line up with that constructor, since neighbouring
     * parameters of the same type, such as the three flags or min and max, would swap without a
     * type error.
     */
    override fun invoke(
        id: String,
        source_id: Long?,
        key: String,
        actionType: DbIssueFieldActionType,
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
        actionType,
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
