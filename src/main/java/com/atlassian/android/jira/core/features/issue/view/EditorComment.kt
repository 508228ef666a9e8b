package com.atlassian.android.jira.core.features.issue.view

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.atlassian.android.jira.core.features.issue.IdOrKey

/**
 * The compact comment editor at the bottom of the view issue screen; an issue without a project key
 * gives the editor an empty one.
 */
@Suppress("FunctionName")
@Composable
internal fun EditorComment(
    fragment: ViewIssueFragment,
    context: Context?,
    editorView: ComposeView,
    issueIdOrKey: IdOrKey.IssueIdOrKey,
    projectKey: String?
) {
    ViewIssueCompactEditorContent(fragment, context, editorView, issueIdOrKey, projectKey.orEmpty())()
}
