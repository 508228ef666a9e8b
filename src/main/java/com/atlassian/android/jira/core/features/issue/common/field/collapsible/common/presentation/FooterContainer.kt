/*
 * Places a fixed collapsible-footer layout into a field view and takes no part in the field
 * lifecycle: every bind, active-view and validation callback leaves the view unchanged. The
 * inflated root is kept only so it can be returned as the edit anchor, so initContainer must run
 * before getEditAnchor.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.presentation

import android.view.View
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.common.setLayoutOnFieldView
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ValidationResult
import javax.inject.Inject

class FooterContainer @Inject constructor() : FieldContainer {

    /**
     * Set only in initContainer; reading it earlier through getEditAnchor throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var content: View
    /**
     * Never assigned, because setActiveView ignores its argument, so getActiveView always returns
     * null.
     */
    private var activeView: View? = null

    override fun initContainer(parent: FieldView) {
        // The layout-id overload inflates the footer into the field view and returns its root.
        val root = parent.setLayoutOnFieldView(R.layout.view_field_collapsible_footer)
        content = root
    }

    /**
     * The footer binds no field data, so each of the four states below is left empty.
     */
    override fun bindAsViewing(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean
    ) {
        // no-op
    }

    override fun bindAsEditing(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean
    ) {
        // no-op
    }

    override fun bindAsLoading(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean
    ) {
        // no-op
    }

    override fun bindAsError(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        exception: Throwable?,
        isCreating: Boolean
    ) {
        // no-op
    }

    override fun getActiveView(): View? = activeView

    override fun setActiveView(view: View?) {
        // no-op
    }

    override fun getEditAnchor(): View = content

    override fun onValidationStateChanged(result: ValidationResult) {
        // no-op
    }
}
