@file:JvmName("ViewInfoKt")

package com.atlassian.android.jira.core.features.issue.common.field.common.base

import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo as FieldViewInfo

/**
 * Builds a [FieldViewInfo] naming only what differs from a plain info: viewing, no request, no
 * error, not creating and no listeners unless given. The accessor comes third, which keeps this apart from
 * the constructor's own signature; callers name the arguments after the state.
 */
fun <T> ViewInfo(
    field: IssueField,
    state: FieldViewInfo.State = FieldViewInfo.State.VIEWING,
    fieldAccessor: FieldAccessor<T>,
    request: EditRequest? = null,
    error: Throwable? = null,
    isCreating: Boolean = false,
    editListener: FieldViewInfo.FieldEditListener? = null,
    mentionListener: FieldViewInfo.MentionListener? = null
): FieldViewInfo<T> = FieldViewInfo(field, state, request, error, isCreating, editListener, mentionListener, fieldAccessor)
