/*
 * Shows one worklog entry in an issue's all-activity list: the author avatar, the name with time
 * spent, the start date, an edited marker, a worklog lozenge, and the worklog comment drawn by a
 * Compose renderer. initContainer must run first. It inflates the binding, resolves the editor
 * component and mounts the Compose content. Every bind mode runs the same stateless path, which
 * fills the views and replaces the observed document state so the renderer recomposes with the new
 * comment. Editing is not supported, and asking for the edit anchor throws.
 */
package com.atlassian.android.jira.core.features.issue.common.field.allactivity.presentation

import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ViewFieldContainerAllActivityWorklogBinding
import com.atlassian.android.jira.core.common.internal.util.android.JiraViewUtils
import com.atlassian.android.jira.core.common.internal.util.android.JiraViewUtils.updateMarginLayoutParams
import com.atlassian.android.jira.core.features.issue.common.field.common.setLayoutOnFieldView
import com.atlassian.android.jira.core.features.issue.common.field.text.adf.AdfDocumentState
import com.atlassian.android.jira.core.features.issue.common.field.text.adf.getScreenName
import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.WorklogField
import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.utils.WorklogADFCommentUtils
import com.atlassian.android.jira.core.features.issue.editor.JiraEditorComponent
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ValidationResult
import com.atlassian.android.jira.core.features.issue.common.field.history.presentation.utils.HistoryDateUtil
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogItem
import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme
import com.atlassian.jira.infrastructure.editor.NativeRenderer
import com.atlassian.jira.infrastructure.editor.convertOrCreateDoc
import com.atlassian.android.common.ui.utils.ViewUtils
import com.atlassian.android.jira.core.common.internal.util.image.loadCircularAvatar
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.renderer.ui.utils.isEmpty
import com.atlassian.mobilekit.servicelocator.ContextSearch
import javax.inject.Inject

class AllActivityWorklogItemContainer @Inject constructor() : FieldContainer {

    /**
     * Compose snapshot state read by RendererContent. Assigning a new value in setComment
     * recomposes the mounted content instead of remounting it. It starts as a default
     * AdfDocumentState.
     */
    private var state : AdfDocumentState by mutableStateOf(AdfDocumentState())

    /**
     * Assigned in initContainer before setContent, so it is already set when the composable first
     * reads its renderer dependencies.
     */
    private lateinit var editorComponent: JiraEditorComponent

    /**
     * Null until initContainer runs; bindStateless returns without doing anything while it is
     * null.
     */
    private var binding: ViewFieldContainerAllActivityWorklogBinding? = null

    override fun initContainer(parent: FieldView) {
        binding = ViewFieldContainerAllActivityWorklogBinding.inflate(
            parent.layoutInflater, parent, false
        ).also {
            // Inflated with attachToRoot false, so the root is attached to the field view here.
            setLayoutOnFieldView(
                parent, it.root
            )
        }
        // Must come before setContent, because RendererContent dereferences this lateinit
        // property.
        editorComponent = ContextSearch.getDiContextAs(parent.context, JiraEditorComponent::class.java)

        // Mounted once per container; later binds change only the state, not the content.
        binding?.commentContainer?.setContent {
            RendererContent()
        }
    }

    override fun onValidationStateChanged(result: ValidationResult) {
    }

    @Composable
    private fun RendererContent(
    ) {
        // When the current document is empty, nothing is drawn in the comment area.
        if(!state.document.isEmpty()) {
            JiraTheme {
                val context = LocalContext.current
                // Read-only rendering on a transparent background, with fixed padding and the
                // issue id or key taken from the same state.
                NativeRenderer(
                    issueIdOrKey = state.issueIdOrKey,
                    screenName = context.getScreenName(),
                    rendererDependencies = editorComponent.rendererDependencies,
                    document = state.document,
                    Color.Transparent,
                    padding = PaddingValues(top = 2.dp, end = 16.dp, bottom = 8.dp),
                )
            }
        }
    }

    override fun setActiveView(view: View?) {
    }

    /**
     * Null before initContainer.
     */
    override fun getActiveView(): View? = binding?.rootV

    override fun getEditAnchor(): View {
        // No edit anchor exists for this read-only row, so any caller asking for one gets an
        // exception.
        throw UnsupportedOperationException("does not support editing")
    }

    /**
     * Every bind mode ignores the request and isCreating flags, and the error variant also ignores
     * the exception, so all modes look the same.
     */
    override fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) =
        bindStateless(parent, field)

    override fun bindAsEditing(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) =
        bindStateless(parent, field)

    override fun bindAsLoading(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) =
        bindStateless(parent, field)

    override fun bindAsError(
        parent: FieldView,
        field: IssueField,
        request: EditRequest,
        exception: Throwable,
        isCreating: Boolean
    ) = bindStateless(parent, field)

    private fun bindStateless(parent: FieldView, field: IssueField) {
        val binding = binding ?: return
        // Returns silently when the entry carries no worklog item, leaving whatever the views
        // showed before.
        val worklogItem = field.getContentAs(WorklogField.WorklogEntry::class.java).worklogItem ?: return

        // Uses the default avatar drawable when the author or the profile picture is null.
        val contentModel = (worklogItem.author?.profilePicture?.let { ImageModel.URL(it, null) }
            ?: ImageModel.Resource(com.atlassian.jira.infrastructure.compose.ui.R.drawable.jira_ic_user_avatar_default))
        binding.userIconIv.loadCircularAvatar(contentModel)

        // A null author passes null as the name argument to the format string.
        binding.nameTv.text = parent.resources.getString(
            R.string.worklog_time_spent_text,
            worklogItem.author?.name,
            worklogItem.timeSpent
        )
        binding.dateTv.text = HistoryDateUtil.getFormattedDate(parent.context, worklogItem.started)

        setComment(worklogItem, field.issueKey, binding)
        // Updates the shared binding field rather than the local one; both point to the same
        // instance here.
        setEditedText(worklogItem)
        binding.lozengeView.setAppearanceAllActivity(
            parent.resources.getString(R.string.all_activity_lozenge_worklog),
            true
        )
    }

    private fun setEditedText(worklog: WorklogItem) {
        // Marked as edited only when updated is strictly later than created, so equal timestamps
        // show no label.
        val isEdited = worklog.updated.isAfter(worklog.created)
        binding?.editedLabelTv?.let { ViewUtils.visibleIf(isEdited, it) }
    }

    private fun setComment(worklog: WorklogItem, issueKey: String?, binding: ViewFieldContainerAllActivityWorklogBinding) {
        // Parsed here only to choose the lozenge spacing; the document that gets rendered is built
        // separately on the next line.
        val adfContent = WorklogADFCommentUtils.getADFContentFromString(worklog.comment)

        val doc = worklog.comment.convertOrCreateDoc()
        // A null issue key gives a null id in the state passed to the renderer.
        val issueIdOrKey = issueKey?.let { IdOrKey.IssueIdOrKey.IssueKey(it) }
        state = AdfDocumentState(doc, issueIdOrKey)
        // Without a comment the lozenge needs its own top spacing
        binding.lozengeView.updateMarginLayoutParams {
            // For an empty comment, a key_line_small dimension of 8.5px becomes 8 after toInt
            // truncation; for a non-empty comment the margin is 0.
            topMargin = if(adfContent.isEmpty()) binding.root.resources.getDimension(com.atlassian.jira.infrastructure.ui.R.dimen.key_line_small).toInt() else 0
        }
    }

}
