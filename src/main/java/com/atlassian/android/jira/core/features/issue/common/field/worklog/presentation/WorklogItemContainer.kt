/*
 * Shows one worklog item inside an issue field and turns its edit and delete actions into edit
 * requests sent to the parent view. initContainer must run first: it keeps the parent, builds the
 * item view and attaches the listener. Each bind stores the field and redraws its worklog entry
 * with a state: NORMAL for viewing and error, LOADING for editing and loading. Callbacks read the
 * last bound field's key, so they depend on a bind having happened.
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation

import android.view.View
import com.atlassian.android.jira.core.features.issue.common.field.common.setAsActiveView
import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.view.WorklogItemView
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ValidationResult
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogItem
import javax.inject.Inject

/**
 * Container holding the UI component that displays information and performs action related to the worklog item.
 */
class WorklogItemContainer @Inject constructor() : FieldContainer {

    private lateinit var parent: FieldView
    /**
     * Replaced on every bind; the listener uses its key to name the worklog field a request is
     * for.
     */
    private lateinit var field: IssueField

    private lateinit var content: WorklogItemView

    /**
     * Both callbacks mark the request as updating content and differ only in payload and edit
     * type, UPDATE or DELETE.
     */
    private val worklogItemActionListener = object : WorklogItemView.WorklogItemActionListener {
        override fun onEditWorklog(worklogItem: WorklogItem) {
            parent.onCompleteEdit(
                EditRequest(
                    fieldKey = field.key,
                    request = WorklogItemActionType.EditWorklog(worklogItem),
                    isUpdatingContent = true,
                    editType = EditRequest.EditType.UPDATE
                )
            )
        }

        override fun onDeleteWorklog(worklogItem: WorklogItem) {
            parent.onCompleteEdit(
                EditRequest(
                    fieldKey = field.key,
                    request = WorklogItemActionType.DeleteWorklog(worklogItem),
                    isUpdatingContent = true,
                    editType = EditRequest.EditType.DELETE
                )
            )
        }
    }

    override fun initContainer(parent: FieldView) {
        this.parent = parent
        this.content = WorklogItemView(parent.context)
        parent.setAsActiveView(content)

        // The listener is attached only after parent is stored, since its callbacks forward to
        // parent.
        content.setListener(worklogItemActionListener)
    }

    override fun bindAsViewing(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean
    ) {
        bindStateless(field, WorklogItemState.NORMAL)
    }

    override fun bindAsEditing(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean
    ) {
        // Editing is not drawn as an editor; the item just shows LOADING.
        bindStateless(field, WorklogItemState.LOADING)
    }

    override fun bindAsLoading(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean
    ) {
        bindStateless(field, WorklogItemState.LOADING)
    }

    override fun bindAsError(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        exception: Throwable?,
        isCreating: Boolean
    ) {
        // After an error the item is drawn as NORMAL, not LOADING.
        bindStateless(field, WorklogItemState.NORMAL)
    }

    override fun getActiveView(): View = content

    override fun getEditAnchor(): View = content

    /**
     * The content must be a WorklogEntry; copy swaps only the state, so the entry stored in the
     * field stays unchanged.
     */
    private fun bindStateless(field: IssueField, state: WorklogItemState) {
        this.field = field
        val worklogEntry = field
            .getContentAs(WorklogField.WorklogEntry::class.java)
        content.bind(
            worklogEntry.copy(state = state)
        )
    }

    /**
     * The view built in initContainer is kept, and any view passed here is ignored.
     */
    override fun setActiveView(view: View?) { /* no-op */ }

    override fun onValidationStateChanged(result: ValidationResult) { /* no-op */ }
}
