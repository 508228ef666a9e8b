package com.atlassian.android.jira.core.features.issue.common.field.common.base

import android.view.View
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField

/**
 * A [FieldDescriptor] that delegates to a separate display, container and editor.
 */
class SimpleFieldDescriptor(
    private val display: FieldDisplay,
    private val container: FieldContainer,
    private val editor: FieldEditor
) : FieldDisplay by display,
    FieldEditor by editor,
    FieldContainer by container,
    FieldDescriptor
