@file:JvmName("ViewInfoKt")

package com.atlassian.android.jira.core.features.issue.common.field.common.base

import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo as FieldViewInfo

/**
 * Builds a [FieldViewInfo] naming only what differs from a plain info: no request, no error, not
 * creating and no listeners unless given. The accessor is taken as a producer, which keeps this
 * apart from the constructor's own signature.
 */
fun <T> ViewInfo(
    field: IssueField,
    state: FieldViewInfo.State,
    request: EditRequest? = null,
    error: Throwable? = null,
    isCreating: Boolean = false,
    editListener: FieldViewInfo.FieldEditListener? = null,
    mentionListener: FieldViewInfo.MentionListener? = null,
    fieldAccessor: FieldAccessor<out T>
): FieldViewInfo<T> {
    // The accessor only gives values out, so it serves as an accessor of T.
    @Suppress("UNCHECKED_CAST")
    return FieldViewInfo(field, state, request, error, isCreating, editListener, mentionListener, fieldAccessor as FieldAccessor<T>)
}
