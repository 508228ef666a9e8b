/*
 * Edit-mode container for the ADF description that keeps the parent's editing setup but hides the
 * inline action row, so this field shows no cancel or save controls of its own.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.description

import android.view.View.GONE
import com.atlassian.android.common.ui.utils.ViewUtils
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.field.text.summary.presentation.SummaryFieldContainerBinding
import javax.inject.Inject

class AdfDescriptionFieldContainer @Inject constructor() : DescriptionFieldContainer() {
    override fun bindAsEditing(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        super.bindAsEditing(parent, field, request, isCreating)

        // Besides the two buttons, the row's root view is hidden too, so the whole action row
        // takes no space.
        with(requireBinding(SummaryFieldContainerBinding::class.java).actionsV) {
            ViewUtils.setVisibility(GONE, cancelBtn, saveBtn, root) // Hide the cancel and save actions
        }
    }
}
