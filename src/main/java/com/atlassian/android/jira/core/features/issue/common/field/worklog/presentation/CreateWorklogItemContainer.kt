/*
 * Renders a field as one tappable row, labelled with the add-worklog text, inside the parent's
 * active container. Tapping the row reads the field's content as CreateWorklogContent and runs its
 * callback.
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation

import android.view.ViewGroup

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ViewFieldViewTextItemBinding
import com.atlassian.android.jira.core.features.issue.common.field.common.container.ChromelessSaveFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.setAsActiveView
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import javax.inject.Inject

class CreateWorklogItemContainer @Inject constructor() : ChromelessSaveFieldContainer() {
    override fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        // The parent layout must contain the active container; binding without it throws an
        // IllegalArgumentException.
        val activeView = parent.findViewById<ViewGroup>(R.id.activeContainerV)
            ?: throw IllegalArgumentException("Required value was null.")

        // The row is inflated unattached, with the container supplying layout params, and is then
        // placed by setAsActiveView.
        val viewBindings = ViewFieldViewTextItemBinding.inflate(parent.layoutInflater, activeView, false)
        viewBindings.action.text = parent.resources.getText(R.string.add_worklog_submit)
        // The field's content is read on every tap, not once at bind time, so the callback that
        // runs is whatever the field holds when the row is tapped.
        viewBindings.root.setOnClickListener { getCreateWorklog(field).invoke() }

        activeView.setAsActiveView(viewBindings.root)
    }

    private fun getCreateWorklog(field: IssueField) = field.getContentAs(CreateWorklogContent::class.java).createWorklog
}
