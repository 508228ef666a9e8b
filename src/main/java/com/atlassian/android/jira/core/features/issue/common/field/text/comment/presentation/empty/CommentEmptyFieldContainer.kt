/*
 * Shows the empty-comment layout in a field view and does nothing more. initContainer puts the
 * layout on the parent view. Every bind call and every validation change is a no-op, so the
 * inflated layout stays as it is. The active view is stored and returned exactly as the caller
 * gives it. Asking for an edit anchor throws, so callers must never try to open an editor on this
 * field.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation.empty

import android.view.View

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.common.setLayoutOnFieldView
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ValidationResult
import javax.inject.Inject

class CommentEmptyFieldContainer @Inject constructor() : FieldContainer {

    /**
     * Holds whichever view the caller last set; this container never changes it itself.
     */
    private var activeView: View? = null
    override fun getActiveView(): View? = activeView
    override fun setActiveView(view: View?) { activeView = view }

    override fun initContainer(parent: FieldView) {
        setLayoutOnFieldView(parent, R.layout.view_field_container_comment_empty)
    }

    /**
     * Throws IllegalStateException on every call, because there is no editable view to anchor to.
     */
    override fun getEditAnchor(): View = throw IllegalStateException("Should never be requesting edit anchor of empty comment view")

    override fun bindAsViewing(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean
    ) {
    }

    override fun bindAsEditing(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean
    ) {
    }

    override fun bindAsLoading(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean
    ) {
    }

    override fun bindAsError(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        exception: Throwable?,
        isCreating: Boolean
    ) {
    }

    override fun onValidationStateChanged(result: ValidationResult) {
    }
}
