/*
 * Provides an extension that reads an issue field's multi group picker value as a nullable list of
 * groups.
 */
@file:JvmName("MultiGroupPickerFieldDisplayKt")

package com.atlassian.android.jira.core.features.issue.common.field.grouppicker.multi.presentation

import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.data.Group
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getRequestElseContentAs

/**
 * The List returned by getRequestElseContentAs is cast unchecked, so element types are checked
 * only when a Group is read; null passes through.
 */
fun IssueField.getMultiGroupPickerList(request: EditRequest?): List<Group>? =
    getRequestElseContentAs(List::class.java, request).let { it as List<Group>? }
