/*
 * Builds the save-container layout and switches its parts on and off for the viewing, editing,
 * loading and error states. The layout has a title row, a required marker, a content frame for the
 * active view, and an action row with save, retry and cancel buttons plus a message text. Every
 * bind call first stores the parent FieldView and binds the title and content visibility, and the
 * button clicks are then forwarded to that stored parent. initContainer must run before any other
 * call, since the lateinit views are otherwise unset. Subclasses change behaviour through the open
 * hooks setTitle, hasContentToDisplay, isContentEmpty, getErrorMessage and saveEnabled.
 */
package com.atlassian.android.jira.core.features.issue.common.field.common.container

import android.content.res.Resources
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.common.findActiveView
import com.atlassian.android.jira.core.features.issue.common.field.common.setAsActiveView
import com.atlassian.android.jira.core.features.issue.common.field.common.setLayoutOnFieldView
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ValidationResult
import com.atlassian.jira.feature.issue.presentation.JiraPermissionDeniedException
import com.atlassian.android.jira.core.common.internal.util.`object`.isNotNullOrEmpty
import com.atlassian.android.common.ui.utils.ViewUtils
import javax.inject.Inject

open class ManualSaveFieldContainer @Inject constructor() : FieldContainer {

    /**
     * Holds the field's active view and is hidden whenever hasContentToDisplay returns false.
     */
    private lateinit var activeContainerV: FrameLayout

    private lateinit var titleTv: TextView
    private lateinit var titleRl: RelativeLayout
    private lateinit var requiredTv: TextView

    private lateinit var saveBtn: Button
    private lateinit var retryBtn: Button
    private lateinit var cancelBtn: Button
    private lateinit var messageTv: TextView
    private lateinit var actionsV: LinearLayout

    /**
     * Set by bindStatelessData, so button clicks before the first bind reach no parent and do
     * nothing.
     */
    private var parent: FieldView? = null

    override fun initContainer(parent: FieldView) {
        val root = parent.setLayoutOnFieldView(R.layout.view_field_container_save)

        titleTv = root.findViewById(R.id.title_tv)
        titleRl = root.findViewById(R.id.titleRl)
        requiredTv = root.findViewById(R.id.requiredTv)
        saveBtn = root.findViewById(R.id.saveBtn)
        retryBtn = root.findViewById(R.id.retryBtn)
        cancelBtn = root.findViewById(R.id.cancelBtn)
        messageTv = root.findViewById(R.id.messageTv)
        actionsV = root.findViewById(R.id.actionsV)
        activeContainerV = root.findViewById(R.id.activeContainerV)

        saveBtn.setOnClickListener { onSaveBtnClicked() }
        retryBtn.setOnClickListener { onRetryBtnClicked() }
        cancelBtn.setOnClickListener { onCancelBtnClicked() }

        // The action row itself is shown once here, and each state then toggles the individual
        // buttons and message inside it.
        actionsV.visibility = View.VISIBLE
    }

    override fun onValidationStateChanged(result: ValidationResult) {
        // Save is disabled while the input is invalid, and the reason text is shown only when it
        // is non-null and non-empty.
        saveBtn.isEnabled = result.isValid
        messageTv.text = result.reason

        ViewUtils.visibleIf(result.reason.isNotNullOrEmpty(), messageTv)
    }

    override fun bindAsViewing(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean
    ) {
        bindStatelessData(parent, field, request)

        // In the viewing state the required marker needs all three conditions. hasEditMeta is
        // checked before requireEditMeta, so fields without edit metadata simply hide it.
        val required = field.hasEditMeta && field.requireEditMeta().isRequired && isCreating
        ViewUtils.visibleIf(required, requiredTv)

        ViewUtils.setVisibility(View.GONE, retryBtn, cancelBtn, saveBtn, messageTv)
    }

    override fun bindAsEditing(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean
    ) {
        bindStatelessData(parent, field, request)

        // Save and cancel appear only when editing an existing issue and saveEnabled is true. For
        // example, isCreating true hides them, and so does AutomaticSaveFieldContainer's false.
        val showSaveButtons = !isCreating && saveEnabled()
        ViewUtils.visibleIf(showSaveButtons, cancelBtn, saveBtn)

        // While creating, the marker shows for required fields, and this state reads the edit
        // metadata directly.
        val required = field.requireEditMeta().isRequired && isCreating
        ViewUtils.visibleIf(required, requiredTv)

        ViewUtils.setVisibility(View.GONE, retryBtn, messageTv)
    }

    override fun bindAsLoading(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean
    ) {
        bindStatelessData(parent, field, request)

        // While loading, every action, the message and the required marker are hidden, leaving
        // only the title and content.
        ViewUtils.setVisibility(View.GONE, retryBtn, cancelBtn, saveBtn, messageTv, requiredTv)
    }

    override fun bindAsError(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        exception: Throwable?,
        isCreating: Boolean
    ) {
        bindStatelessData(parent, field, request)

        // A permission-denied error leaves editing through the parent instead of showing a
        // message.
        when (exception) {
            is JiraPermissionDeniedException -> parent.onCancelEdit()

            else -> {
                val resources = parent.resources

                messageTv.text = getErrorMessage(resources, exception, isCreating)

                // Retry and cancel are offered only for an existing issue. When creating, only the
                // message is shown.
                ViewUtils.visibleIf(!isCreating, retryBtn, cancelBtn)

                ViewUtils.setVisibility(View.VISIBLE, messageTv)

                ViewUtils.setVisibility(View.GONE, saveBtn, requiredTv)

                // Assigning fresh LayoutParams replaces the cancel button's layout params,
                // including its margins, while the error state is shown.
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, 0, 0, 0)
                }

                cancelBtn.layoutParams = layoutParams
            }
        }
    }

    /**
     * The title row, not the content frame, is the anchor for editing.
     */
    override fun getEditAnchor(): View = titleRl

    override fun getActiveView(): View? = activeContainerV.findActiveView()

    override fun setActiveView(value: View?) = activeContainerV.setAsActiveView(value)

    private fun bindStatelessData(parent: FieldView, field: IssueField, request: EditRequest?) {
        // Kept so the click handlers can forward to the most recently bound parent.
        this.parent = parent

        setTitle(parent, field, request)

        val hasContent = hasContentToDisplay(field, request)
        ViewUtils.visibleIf(hasContent, activeContainerV)
    }

    private fun onSaveBtnClicked() {
        // saveEnabled is checked again here, so a subclass that returns false never commits, even
        // if the click handler fires.
        if (parent != null && saveEnabled()) {
            parent!!.onCommitEdit()
        }
    }

    private fun onRetryBtnClicked() {
        parent?.onRetryEdit()
    }

    private fun onCancelBtnClicked() {
        parent?.onCancelEdit()
    }

    /**
     * Shows the field title; subclasses may display a different title.
     */
    protected open fun setTitle(parent: FieldView, field: IssueField, request: EditRequest?) {
        titleTv.text = field.title
    }

    /**
     * Content is shown if the field has content, if an edit request is pending, or if its edit
     * metadata has a displayable default. For example, null content, a null request and no edit
     * metadata hide the frame.
     */
    protected open fun hasContentToDisplay(field: IssueField, request: EditRequest?): Boolean =
        !isContentEmpty(field) || !isRequestEmpty(request)
                || field.hasEditMeta && field.requireEditMeta().hasDisplayableDefaultValue

    protected open fun isContentEmpty(field: IssueField): Boolean = field.content == null

    protected open fun getErrorMessage(
        resources: Resources,
        exception: Throwable?,
        isCreating: Boolean
    ): String = if (isCreating) {
        // The message depends only on isCreating in this class. CustomUrlFieldContainer overrides
        // this to prefer the first error of an ErrorCollectionException.
        resources.getString(R.string.field_view_required)
    } else {
        resources.getString(R.string.field_view_error)
    }

    private fun isRequestEmpty(request: EditRequest?): Boolean = request == null

    protected open fun saveEnabled(): Boolean = true
}
