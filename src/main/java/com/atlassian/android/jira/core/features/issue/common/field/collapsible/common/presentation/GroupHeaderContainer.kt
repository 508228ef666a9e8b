/*
 * Renders a group header that only shows the field's content as title text. initContainer inflates
 * the binding and attaches its root to the field view. All four bind states then set the same
 * title, so the header looks the same whether viewing, editing, loading or in error. Active view
 * and validation are ignored.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.presentation

import android.view.View
import com.atlassian.android.jira.core.base.databinding.ViewFieldContainerGroupHeaderBinding
import com.atlassian.android.jira.core.features.issue.common.field.common.setLayoutOnFieldView
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ValidationResult
import com.atlassian.android.jira.core.common.internal.util.getLayoutInflater
import javax.inject.Inject

class GroupHeaderContainer @Inject constructor() : FieldContainer {

    private var activeView: View? = null
    /**
     * Null until initContainer runs; getEditAnchor throws IllegalArgumentException before then.
     */
    private var binding: ViewFieldContainerGroupHeaderBinding? = null

    override fun initContainer(parent: FieldView) {
        // Inflated without attaching to the parent; placement is left to setLayoutOnFieldView on
        // the next line.
        binding = ViewFieldContainerGroupHeaderBinding.inflate(parent.getLayoutInflater(), parent, false)
        val root = requireNotNull(binding).root
        parent.setLayoutOnFieldView(root)
    }

    /**
     * Request, state and creating flag are unused; only the field content matters.
     */
    override fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        bindStateless(field)
    }

    override fun bindAsEditing(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        bindStateless(field)
    }

    override fun bindAsLoading(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        bindStateless(field)
    }

    override fun bindAsError(parent: FieldView, field: IssueField, request: EditRequest?, exception: Throwable?, isCreating: Boolean) {
        bindStateless(field)
    }

    /**
     * Always null, since setActiveView never stores a view.
     */
    override fun getActiveView() = activeView

    override fun setActiveView(view: View?) {
        // no-op
    }

    override fun getEditAnchor() = requireNotNull(binding).root

    private fun bindStateless(field: IssueField) {
        // The safe call makes a bind before initContainer a silent no-op, and the field content is
        // read as a CharSequence.
        binding?.title?.text = field.getContentAs(CharSequence::class.java)
    }

    override fun onValidationStateChanged(result: ValidationResult) {
        // no-op
    }
}
