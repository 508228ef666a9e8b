/*
 * Decides whether a single transition field can be handled on the transition screen.
 */
@file:JvmName("TransitionFieldKt")

package com.atlassian.android.jira.core.features.issue.view.transition

import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType

// Fields in the transition screen that are not supported
private val unsupportedFieldIds = listOf(IssueFieldId.ATTACHMENT.id)

/**
 * A field needs both: its key is not the attachment field's id, and its type is a known type.
 */
fun TransitionField.isSupported(): Boolean =
    key !in unsupportedFieldIds && fieldType is IssueFieldType.KnownType
