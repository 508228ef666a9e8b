/*
 * Shows an issue comment's ADF body read-only, through a Compose renderer hosted in a ComposeView.
 * initViewingDisplay has to run first: it resolves the editor component from the context's
 * dependency lookup and installs the ComposeView as the parent's active view. Each bind call then
 * turns the comment body into a prosemirror Node and publishes it through snapshot state, which
 * recomposes the renderer. The body comes from a pending edit if there is one, otherwise from the
 * stored comment. Loading and error binds reuse the same view, only dimmed and with click handling
 * cleared.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation

import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp

import com.atlassian.android.jira.core.features.issue.common.field.text.adf.AdfDocumentState
import com.atlassian.android.jira.core.features.issue.editor.JiraEditorComponent
import com.atlassian.android.jira.core.features.issue.editor.media.emptyCollections
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme
import com.atlassian.jira.infrastructure.editor.NativeRenderer
import com.atlassian.jira.infrastructure.editor.convertOrCreateDoc
import com.atlassian.mobilekit.module.editor.content.toJson
import com.atlassian.mobilekit.renderer.ui.utils.isNotEmpty
import com.atlassian.mobilekit.servicelocator.ContextSearch
import com.atlassian.prosemirror.model.Node
import javax.inject.Inject

/**
 * Provides a [FieldDisplay] for the [CommentField]'s comment
 */
class AdfCommentFieldDisplay @Inject constructor() : FieldDisplay {

    /**
     * Stays null until initViewingDisplay runs. While it is null, RendererContent draws nothing.
     */
    private var editorComponent: JiraEditorComponent? = null

    /**
     * Compose snapshot state, so each assignment in bindStateless recomposes RendererContent. The
     * private setter leaves the bind path as the only writer.
     */
    internal var state by mutableStateOf(AdfDocumentState())
        private set

    override fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?) {
        bindStateless(parent, field, request)

        // The safe call means nothing happens here if no active view has been installed yet. The
        // state above is still updated.
        parent.activeView?.setLoadingState(false)

        // Clearing the listener means a tap on the rendered comment triggers nothing from this
        // display.
        parent.activeView?.setOnClickListener(null)
    }

    override fun bindAsLoading(parent: FieldView, field: IssueField, request: EditRequest?) {
        bindStateless(parent, field, request)

        parent.activeView?.setLoadingState(true)

        parent.activeView?.setOnClickListener(null)
    }

    override fun bindAsError(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        exception: Throwable?
    ) {
        bindStateless(parent, field, request)

        // Errors are shown the same way as loading
        parent.activeView?.setLoadingState(true)

        parent.activeView?.setOnClickListener(null)
    }

    override fun initViewingDisplay(parent: FieldView) {
        editorComponent = ContextSearch.getDiContextAs(parent.context, JiraEditorComponent::class.java)

        val composeview = ComposeView(parent.context).apply {
            // The field view's lifecycle ends on every detach, which ends this composition with it; a detached
            // renderer drops its composition, so a list that attaches the row again composes it anew.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                RendererContent()
            }
        }

        parent.activeView = composeview
    }

    override fun initLoadingDisplay(parent: FieldView) {
        // Intentionally left blank
    }

    override fun initErrorDisplay(parent: FieldView) {
        // Intentionally left blank
    }

    private fun bindStateless(parent: FieldView, field: IssueField, request: EditRequest?) {
        // A request carrying a non-null payload takes precedence, so an edit in flight is shown
        // instead of the stored comment.
        var commentBody = if (request?.request != null) {
            request.getRequestAs<CommentField>().comment.body
        } else {
            field.comment.body
        }

        commentBody = commentBody.emptyCollections()

        // The body is serialised to JSON and handed to convertOrCreateDoc, which yields the Node
        // the renderer consumes.
        val adfDocument: Node = convertOrCreateDoc(commentBody.toJson())
        // The issue id from a CommentField is preferred, with the field's issue key as fallback.
        // If neither is present, idOrKey is null.
        val commentField = field.content as? CommentField
        val idOrKey = commentField?.let { IdOrKey.IssueIdOrKey.IssueId(it.issueId) }
            ?: field.issueKey?.let { IdOrKey.IssueIdOrKey.IssueKey(it) }

        state = AdfDocumentState(adfDocument, idOrKey)
    }

    @Composable
    private fun RendererContent() {
        val component = editorComponent
        // An empty document, or a missing component, leaves the ComposeView blank instead of
        // rendering.
        if (state.document.isNotEmpty() && component != null) {
            JiraTheme {
                // No start padding is given, so it stays at the PaddingValues default. The other
                // sides are top 2dp, end 16dp and bottom 8dp.
                NativeRenderer(
                    state.issueIdOrKey,
                    AnalyticsScreenTypes.viewIssue.screenName,
                    component.rendererDependencies,
                    state.document,
                    Color.Transparent,
                    padding = PaddingValues(
                        top = 2.dp,
                        end = 16.dp,
                        bottom = 8.dp
                    )
                )
            }
        }
    }

    /**
     * Only opacity changes. Loading and error set 0.3, viewing restores 1.
     */
    private fun View.setLoadingState(isLoading: Boolean) {
        alpha = if (isLoading) LOADING_ALPHA else ORIGINAL_ALPHA
    }
}

private const val LOADING_ALPHA = 0.3f

private const val ORIGINAL_ALPHA = 1f
