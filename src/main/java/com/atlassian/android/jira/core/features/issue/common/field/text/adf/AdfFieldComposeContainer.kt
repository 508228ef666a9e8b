package com.atlassian.android.jira.core.features.issue.common.field.text.adf

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.common.setLayoutOnFieldView
import com.atlassian.android.jira.core.features.issue.editor.JiraEditorComponent
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ValidationResult
import com.atlassian.jira.feature.issue.presentation.JiraPermissionDeniedException
import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.toJson
import com.atlassian.mobilekit.servicelocator.ContextSearch

/**
 * Renders an ADF field through Compose. Every bind state goes through bindStateless, which varies
 * only the alpha, whether taps open the editor, and the error text.
 */
open class AdfFieldComposeContainer : FieldContainer {

    companion object {
        const val ORIGINAL_ALPHA = 1f
        const val LOADING_ALPHA = 0.3f
    }

    protected lateinit var composeView: ComposeView
    lateinit var editorComponent: JiraEditorComponent
        protected set

    // Updates are ignored; the container never exposes an active view.
    override fun getActiveView(): View? = null
    override fun setActiveView(view: View?) {}

    override fun initContainer(parent: FieldView) {
        // The editor component is looked up from the DI context reachable through the field view's
        // context, so initContainer must run before any bind.
        editorComponent = ContextSearch.getDiContextAs(parent.context, JiraEditorComponent::class.java)

        composeView = ComposeView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        parent.setLayoutOnFieldView(composeView)
    }

    override fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        bindStateless(parent, field, request, isViewing = true)
    }

    override fun bindAsEditing(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        bindStateless(parent, field, request, isViewing = true)
    }

    override fun bindAsLoading(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        // Loading is the only non-viewing state: the view is dimmed and full-screen taps are
        // ignored.
        bindStateless(parent, field, request, isViewing = false)
    }

    override fun bindAsError(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        exception: Throwable?,
        isCreating: Boolean
    ) {
        // A permission failure cancels the edit instead of rendering an error message.
        if (exception is JiraPermissionDeniedException) {
            parent.onCancelEdit()
        } else {
            // While creating, the failure is shown as a required-field message; otherwise it is
            // shown as a generic field error.
            bindStateless(
                parent, field, request, isViewing = true,
                errorMessage = parent.context.getString(
                    if (isCreating) R.string.field_view_required else R.string.field_view_error
                )
            )
        }
    }

    override fun getEditAnchor(): View = composeView

    protected fun View.setViewingState(isViewing: Boolean) {
        // Loading dims the whole view to 0.3 alpha; every other state restores full opacity.
        alpha = if (isViewing) ORIGINAL_ALPHA else LOADING_ALPHA
    }

    open fun bindStateless(parent: FieldView, field: IssueField, request: EditRequest?, isViewing: Boolean, cancel: Boolean = false, errorMessage: String? = null) {
        // Null content gives null JSON, which is passed to the preview unchanged.
        val fieldContent = field.getNullableContentAs(Content::class.java)?.toJson()

        composeView.setViewingState(isViewing)
        // Content is replaced on every bind, so only the latest field and state are rendered.
        composeView.setContent {
            JiraTheme {
                // The click lambda is remembered per isViewing and parent, so it is rebuilt when
                // either changes and never captures a stale state.
                AdfPreview(
                    issueIdOrKey = field.issueKey?.let { IdOrKey.IssueIdOrKey.IssueKey(it) },
                    screenName = getScreenName(parent.context),
                    fieldKey = field.key,
                    title = field.title,
                    fieldContent = fieldContent,
                    collapsedHeight = dimensionResource(R.dimen.field_view_description_collapsed_height),
                    editorComponent = editorComponent,
                    onFullScreenModeClicked = remember(isViewing, parent) { { if (isViewing) parent.onRequestEdit() } },
                    isLoading = null,
                    imagePlaceholderBackground = JiraTheme.colors.surface,
                    errorMessage = errorMessage
                )
            }
        }
    }

    /**
     * NoOp implementation
     */
    override fun onValidationStateChanged(result: ValidationResult) {}
}
