/*
 * Shows a fixed "log work" view for the empty-worklog field and turns a tap on it into a CREATE
 * edit request sent to the parent field view. initContainer must run first: it inflates the layout
 * and caches the text view that every bind uses. All four bind states behave the same and only
 * rewire the click listener. Validation changes are ignored, and asking for an edit anchor throws.
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.empty

import android.view.View
import android.widget.TextView

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.common.setLayoutOnFieldView
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ValidationResult
import javax.inject.Inject

class WorklogEmptyFieldContainer @Inject constructor() : FieldContainer {

    /**
     * Set only by initContainer; any bind before it throws UninitializedPropertyAccessException.
     */
    private lateinit var logWorkTv: TextView
    private var field: IssueField? = null

    override fun initContainer(parent: FieldView) {
        logWorkTv = parent.setLayoutOnFieldView(R.layout.view_field_container_worklog_empty)
            .findViewById(R.id.log_work_tv)
    }

    override fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        bindStateless(parent, field)
    }

    override fun bindAsEditing(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        bindStateless(parent, field)
    }

    override fun bindAsLoading(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        bindStateless(parent, field)
    }

    override fun bindAsError(parent: FieldView, field: IssueField, request: EditRequest?, exception: Throwable, isCreating: Boolean) {
        bindStateless(parent, field)
    }

    /**
     * Each bind replaces the previous listener, so a tap always uses the parent and field from the
     * latest bind rather than an earlier one.
     */
    private fun bindStateless(parent: FieldView, field: IssueField) {
        this.field = field
        logWorkTv.setOnClickListener { onLogWorkClicked(parent, field) }
    }

    private fun onLogWorkClicked(parent: FieldView, field: IssueField) {
        // The request carries only the field key with a null value and the CREATE type, and it
        // goes back through the parent's onCompleteEdit.
        parent.onCompleteEdit(EditRequest(field.key, null, true, EditRequest.EditType.CREATE))
    }

    override fun onValidationStateChanged(result: ValidationResult) {
        //noop
    }

    private var activeView: View? = null
    override fun getActiveView(): View? = activeView
    override fun setActiveView(view: View?) { activeView = view }

    /**
     * Callers must not ask this container for an anchor; doing so always throws
     * IllegalStateException.
     */
    override fun getEditAnchor(): View = throw IllegalStateException("Should never be requesting edit anchor of empty worklog view")

}
