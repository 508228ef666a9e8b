/*
 * Draws the create-sub-task row of an issue field in a viewing, loading or error state; the
 * editing and validation hooks do nothing. initContainer must run before anything else, because
 * every bind and accessor uses the lateinit binding it inflates. Each bind inflates a fresh child
 * layout and passes it to setAsActiveView with the activeContent frame. The loading and error
 * states fill that child from a CreateSubTaskEditorModel carried by the EditRequest. The click
 * handlers call the callbacks held in the field's CreateSubTaskContent.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.subtasks.presentation

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.atlassian.android.jira.core.base.databinding.ViewFieldContainerCreateSubTaskBinding
import com.atlassian.android.jira.core.base.databinding.ViewFieldLoadingCreateSubTaskBinding
import com.atlassian.android.jira.core.base.databinding.ViewFieldViewCreateSubTaskBinding
import com.atlassian.android.jira.core.features.issue.common.field.common.setAsActiveView
import com.atlassian.android.jira.core.features.issue.common.field.common.setLayoutOnFieldView
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ValidationResult
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.subtasks.data.CreateSubTaskContent
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.jira.infrastructure.ui.R
import com.atlassian.android.jira.core.common.internal.util.image.load
import com.atlassian.android.jira.core.common.internal.util.android.themeAttributeColorFor
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.javaextensions.Optional
import javax.inject.Inject

open class CreateSubTaskContainer @Inject constructor() : FieldContainer {

    /**
     * bindAsViewing reads this string for the action label, and the class and property are open,
     * so a subclass can change the label without changing anything else.
     */
    @get:StringRes
    open val titleId: Int
        get() = com.atlassian.android.jira.core.base.R.string.sub_task_create

    /**
     * Reading this before initContainer has run throws UninitializedPropertyAccessException, so
     * every other override depends on that call order.
     */
    private lateinit var container: ViewFieldContainerCreateSubTaskBinding

    override fun initContainer(parent: FieldView) {
        // It inflates without attaching to the parent, and setLayoutOnFieldView then does the
        // placement on the FieldView.
        container =
            ViewFieldContainerCreateSubTaskBinding.inflate(getLayoutInflater(parent), parent, false)
        with(container.root) {
            setLayoutOnFieldView(parent, this)
        }
    }

    override fun bindAsError(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        exception: Throwable?,
        isCreating: Boolean,
    ) {

        // The error state reuses the loading layout, but it colours the summary with contentColor
        // instead of loadingTextColor, so the draft text does not look greyed out.
        val loadingBinding =
            ViewFieldLoadingCreateSubTaskBinding.inflate(
                getLayoutInflater(parent),
                container.activeContent,
                false,
            )
        with(loadingBinding) {
            summary.setTextColor(
                themeAttributeColorFor(parent, R.attr.contentColor).value,
            )
            // If the request is null or does not hold a CreateSubTaskEditorModel, the summary and
            // icon keep the values from the inflated layout.
            getEditorModel(request).ifPresent { editorModel ->
                summary.text = editorModel.summary
                // An icon loads only when the draft has a selected issue type and that type's icon
                // is non-null.
                editorModel.selectedIssueType?.apply {
                    getIconUrl(this).ifPresent {
                        issueTypeIcon.load(ImageModel.URL(it))
                    }
                }
            }
        }

        // This is the only state that shows the actions bar. Retry goes through the parent's edit
        // flow, and save stays hidden.
        with(container.actions) {
            actionsV.isVisible = true
            retryBtn.isVisible = true
            retryBtn.setOnClickListener {
                parent.onRetryEdit()
            }
            cancelBtn.isVisible = true
            cancelBtn.setOnClickListener {
                // The content callback is looked up when the button is clicked, not when the view
                // is bound, so it uses whatever content the field holds at that moment.
                getCancelCreateSubTask(field)()
            }
            messageTv.isVisible = true
            saveBtn.isVisible = false
        }
        setAsActiveView(container.activeContent, loadingBinding.root)
    }

    override fun bindAsEditing(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean,
    ) {
        // nothing to bind while editing
    }

    override fun bindAsViewing(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean,
    ) {
        // A new view is inflated on every bind and is not reused from an earlier state.
        val viewBinding = ViewFieldViewCreateSubTaskBinding.inflate(
            getLayoutInflater(parent),
            container.activeContent,
            false,
        )
        viewBinding.root.setOnClickListener {
            // Like cancel, the createSubTask callback is read from the field content at click
            // time.
            getCreateSubTask(field)()
        }
        viewBinding.action.text = parent.resources.getString(titleId)
        // This hides the whole actions bar, which an earlier error bind may have left visible.
        container.actions.root.isVisible = false
        setAsActiveView(container.activeContent, viewBinding.root)
    }

    override fun bindAsLoading(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean,
    ) {
        val loadingBinding =
            ViewFieldLoadingCreateSubTaskBinding.inflate(
                getLayoutInflater(parent),
                container.activeContent,
                false,
            )
        with(loadingBinding) {
            summary.setTextColor(
                themeAttributeColorFor(parent, R.attr.loadingTextColor).value,
            )

            getEditorModel(request).ifPresent { editorModel ->
                summary.text = editorModel.summary
                editorModel.selectedIssueType?.apply {
                    getIconUrl(this).ifPresent {
                        issueTypeIcon.load(ImageModel.URL(it))
                    }
                }
            }
        }

        // The actions bar is hidden here too, so the retry and cancel buttons from an error state
        // do not stay on screen while loading.
        container.actions.root.isVisible = false

        setAsActiveView(container.activeContent, loadingBinding.root)
    }

    override fun onValidationStateChanged(result: ValidationResult) {
        // nothing to validate
    }

    /**
     * The frame's first child is treated as the active view, and an empty frame gives null.
     */
    override fun getActiveView(): View? {
            return container.activeContent.let {
                if (it.childCount > 0) it.getChildAt(0) else null
            }
        }
    override fun setActiveView(value: View?) {
            // getActiveView only reads child 0, so the view added here is what it returns only if
            // the frame was empty.
            container.activeContent.addView(value)
        }

    /**
     * The anchor is the content frame itself, so it stays the same view when the child inside it
     * changes.
     */
    override fun getEditAnchor(): View {
        return container.activeContent
    }

    private fun getLayoutInflater(view: View) = LayoutInflater.from(view.context)

    private fun getCreateSubTask(issueField: IssueField): () -> Unit =
        issueField
            .getContentAs(CreateSubTaskContent::class.java)
            .createSubTask

    private fun getCancelCreateSubTask(issueField: IssueField): () -> Unit =
        issueField
            .getContentAs(CreateSubTaskContent::class.java)
            .onCancel

    /**
     * This converts the nullable icon into the Optional type that the bind methods consume with
     * ifPresent.
     */
    private fun getIconUrl(issueType: IssueType): Optional<String> {
        val icon = issueType.icon
        return if (icon != null) {
            Optional.Value(icon)
        } else {
            Optional.Empty
        }
    }

    /**
     * A null request and a request that getRequestAs cannot convert both give Empty.
     */
    private fun getEditorModel(request: EditRequest?): Optional<CreateSubTaskEditorModel> {
        val requestAs = request?.getRequestAs(CreateSubTaskEditorModel::class.java)
        return if (requestAs != null) {
            Optional.Value(requestAs)
        } else {
            Optional.Empty
        }
    }
}
