/*
 * Renders the comment editor for the view issue screen as a Compose function.
 * ViewIssueCompactEditorContent holds the fragment, view and issue identifiers. Invoking it reads
 * the presenter's comment editor state, links focus changes to the presenter's time-to-comment
 * tracking, and passes all of this to CompactEditor. EditorComment builds one of these objects and
 * invokes it at once, replacing a null project key with an empty string.
 */
package com.atlassian.android.jira.core.features.issue.view

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.atlassian.android.jira.core.features.issue.common.field.text.adf.getScreenName
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme
import com.atlassian.jira.infrastructure.editor.CompactEditor
import com.atlassian.android.jira.core.common.internal.util.android.stringFor

@Suppress("FunctionName")
internal class ViewIssueCompactEditorContent(
    private val fragment: ViewIssueFragment,
    private val context: Context?,
    private val view: ComposeView,
    private val key: IdOrKey.IssueIdOrKey,
    private val projectKey: String
) {
    @Composable
    operator fun invoke() {
        // Recomposes whenever the presenter emits a new editor state; collection pauses while the
        // view lifecycle is below STARTED.
        val state = fragment.presenter.commentEditorStateFlow.collectAsStateWithLifecycle()
        // The context must be non-null here; a null context throws as soon as this composes.
        val screenName = context!!.getScreenName()
        // Gaining focus starts time-to-comment tracking before asking to start a comment; losing
        // focus only pauses the tracking.
        val modifier = Modifier.onFocusChanged { focusState ->
            if (focusState.hasFocus) {
                fragment.presenter.startTrackingTimeToComment()
                fragment.presenter.requestStartComment()
            } else {
                fragment.presenter.pauseTrackingTimeToComment()
            }
        }
        // One enabled flag controls both editing and the submit button, and submitting posts the
        // comment through the presenter.
        CompactEditor(
            key = key,
            state = state.value.editorState,
            dependencies = fragment.jiraEditorComponent.compactEditorDependencies,
            placeholderText = stringFor(
                view = view,
                id = com.atlassian.android.jira.core.base.R.string.comment_body_hint
            ).value,
            buttonBackgroundColor = JiraTheme.colors.surface,
            contentScreenName = screenName,
            onEditorViewReady = fragment.onEditorViewReadyListener,
            observerScope = fragment.viewLifecycleOwner,
            onContentSubmit = {
                fragment.presenter.postComment()
            },
            modifier = modifier,
            projectKey = projectKey,
            enabled = state.value.enabled,
            isSubmitEnabled = state.value.enabled,
            mentionServiceFactory = fragment.mentionServiceFactory
        )
    }
}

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
    // A new content object is built on each recomposition and invoked immediately.
    ViewIssueCompactEditorContent(fragment, context, editorView, issueIdOrKey, projectKey.orEmpty())()
}
