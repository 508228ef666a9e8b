package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.jira.infrastructure.editor.emptyDoc
import com.atlassian.mobilekit.editor.AdfEditorState

/**
 * The default editor starts with an empty document and copies enabled and editable; passing
 * editorState explicitly drops that link.
 */
data class ViewIssueCommentEditorState(
    val enabled: Boolean = true,
    val editable: Boolean = true,
    val editorState: AdfEditorState = AdfEditorState(
        document = emptyDoc,
        editable = editable,
        enabled = enabled
    )
)
