package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.jira.infrastructure.editor.emptyDoc
import com.atlassian.mobilekit.editor.AdfEditorState

/**
 * The default editor starts with an empty document and copies enabled and editable; passing
 * editorState explicitly drops that link. isEditing and isFocus tell whether the user is writing a
 * comment and whether the editor should hold the focus.
 */
data class ViewIssueCommentEditorState(
    val enabled: Boolean = true,
    val editable: Boolean = true,
    val editorState: AdfEditorState = AdfEditorState(
        doc = emptyDoc,
        editable = editable,
        enabled = enabled
    ),
    val isEditing: Boolean = false,
    val isFocus: Boolean = false
)
