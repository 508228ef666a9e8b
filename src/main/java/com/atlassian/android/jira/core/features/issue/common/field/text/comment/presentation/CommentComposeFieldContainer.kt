/*
 * Shows a comment field's rich-text document through a Compose native renderer inside the field
 * container, dimming it and ignoring taps while loading or in error. Binding stateless data
 * rebuilds the document state from either a pending edit request or the field's stored comment,
 * and the loading, viewing and error bindings switch the loading flag. Both values are Compose
 * state, so each assignment recomposes the renderer. The editor component is resolved in
 * initContainer before the compose view is added, because the renderer reads it during
 * composition.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.features.issue.common.field.text.adf.AdfDocumentState
import com.atlassian.android.jira.core.features.issue.common.field.text.adf.getScreenName
import com.atlassian.android.jira.core.features.issue.editor.JiraEditorComponent
import com.atlassian.android.jira.core.features.issue.editor.media.emptyCollections
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme
import com.atlassian.jira.infrastructure.editor.convertOrCreateDoc
import com.atlassian.jira.infrastructure.editor.NativeRenderer
import com.atlassian.jira.infrastructure.ui.util.asMaterial3
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.module.editor.content.toJson
import com.atlassian.mobilekit.servicelocator.ContextSearch
import javax.inject.Inject

/**
 * Opacity used while the loading flag is set; ORIGINAL_ALPHA restores full opacity.
 */
private const val LOADING_ALPHA = 0.3F
private const val ORIGINAL_ALPHA = 1F

class CommentComposeFieldContainer @Inject constructor(
    account: Account,
    devicePolicyApi: DevicePolicyApi,
) : CommentFieldContainer(account, devicePolicyApi) {
    /**
     * Set in initContainer; reading it earlier throws because it is lateinit.
     */
    private lateinit var editorComponent: JiraEditorComponent

    private var activeView: View? = null
    /**
     * Compose state, so each assignment from bindStateless recomposes RendererContent with the new
     * document and issue reference.
     */
    private var state by mutableStateOf(AdfDocumentState())
    /**
     * True in the loading and error states, where the renderer is dimmed and taps do not open the
     * popup menu.
     */
    private var isLoading by mutableStateOf(false)

    override fun getActiveView(): View? = activeView

    override fun setActiveView(view: View?) {
    }

    override fun bindStatelessData(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
    ) {
        super.bindStatelessData(parent, field, request)
        // Replaces the rendered document on every stateless bind, after the base class has done
        // its own binding.
        bindStateless(field, request)
    }

    override fun bindAsLoading(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean,
    ) {
        super.bindAsLoading(parent, field, request, isCreating)
        isLoading = true
    }

    override fun bindAsViewing(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean,
    ) {
        super.bindAsViewing(parent, field, request, isCreating)
        isLoading = false
    }

    override fun bindAsError(
      parent: FieldView,
      field: IssueField,
      request: EditRequest?,
      exception: Throwable?,
      isCreating: Boolean,
    ) {
        super.bindAsError(parent, field, request, exception, isCreating)
        // The error state is treated like loading: the renderer stays dimmed and taps are ignored.
        isLoading = true
    }

    override fun initContainer(parent: FieldView) {
        super.initContainer(parent)
        // Resolved from the DI context of the parent; this must precede addView, since composition
        // reads editorComponent.rendererDependencies.
        editorComponent = ContextSearch.getDiContextAs(parent.context, JiraEditorComponent::class.java)
        // The Material3-wrapped context builds the ComposeView and also supplies the screen name
        // passed to the renderer.
        activeContainerV.addView(createContentView(parent.context.asMaterial3()))
    }

    private fun createContentView(context: Context): View {
        return ComposeView(context).apply {
            setContent {
                RendererContent(context)
            }
        }
    }

    @Composable
    private fun RendererContent(context: Context) {
        JiraTheme {
            // The transparent background lets the container's own background show through, with
            // 2dp top and 4dp bottom padding.
            NativeRenderer(
                issueIdOrKey = state.issueIdOrKey,
                screenName = context.getScreenName(),
                rendererDependencies = editorComponent.rendererDependencies,
                document = state.document,
                backgroundColor = Color.Transparent,
                padding = PaddingValues(
                    top = 2.dp,
                    bottom = 4.dp,
                ),
                modifier = Modifier
                    .alpha(if (isLoading) LOADING_ALPHA else ORIGINAL_ALPHA),
                onClick = {
                    if (!isLoading) {
                        showPopupMenu()
                    }
                },
            )
        }
    }

    private fun bindStateless(
        field: IssueField,
        request: EditRequest?,
    ) {
        // A pending edit takes precedence: with no request, or a request whose payload is null,
        // the stored comment body is shown; otherwise the body of the CommentField held in the
        // request.
        val doc = if (request?.request == null) {
            field.comment.body
        } else {
            request.getRequestAs(CommentField::class.java)
                .comment
                .body
        }

        // The body goes through emptyCollections, is serialised to JSON and converted by
        // convertOrCreateDoc; CommentField content yields an issue id, anything else an issue key,
        // or null when the field has no key.
        state =
            AdfDocumentState(
                document = convertOrCreateDoc(doc.emptyCollections().toJson()),
                issueIdOrKey = when (val content = field.content) {
                    is CommentField -> IdOrKey.IssueIdOrKey.IssueId(content.issueId)
                    else -> field.issueKey?.let { IdOrKey.IssueIdOrKey.IssueKey(it) }
                }
            )
    }
}
