/*
 * Inflates a header row into a field view, shows the field's header title and forwards taps on the
 * row to the header content's onClicked. initContainer must run first, because the bind paths and
 * getEditAnchor call requireNotNull on the binding and throw if it is missing. Viewing, editing,
 * loading and error binds all route to one bindStateless, so the header looks the same in every
 * state. Validation changes are ignored.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.presentation

import android.view.View

import com.atlassian.android.jira.core.base.databinding.ViewFieldSeeMoreHeaderBinding
import com.atlassian.android.jira.core.features.issue.common.field.common.setLayoutOnFieldView
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ValidationResult
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.headerContent
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import javax.inject.Inject

class SeeMoreHeaderContainer @Inject constructor() : FieldContainer {

    /**
     * Null until initContainer inflates the layout.
     */
    private var binding: ViewFieldSeeMoreHeaderBinding? = null

    override fun initContainer(parent: FieldView) {
        // attachToParent is false because setLayoutOnFieldView attaches the root on the next line.
        binding = ViewFieldSeeMoreHeaderBinding.inflate(parent.layoutInflater, parent, false)
        parent.setLayoutOnFieldView(requireNotNull(binding).root)
    }

    override fun bindAsViewing(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean
    ) = bindStateless(field)

    override fun bindAsEditing(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean
    ) = bindStateless(field)

    override fun bindAsLoading(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean
    ) = bindStateless(field)

    override fun bindAsError(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        exception: Throwable?,
        isCreating: Boolean
    ) = bindStateless(field)

    // Assignments are ignored; the header never tracks an active view.
    override fun getActiveView(): View? = null
    override fun setActiveView(view: View?) {}
    /**
     * The whole header root serves as the edit anchor, and this throws if called before
     * initContainer.
     */
    override fun getEditAnchor(): View? = requireNotNull(binding).root

    override fun onValidationStateChanged(result: ValidationResult) {}

    private fun bindStateless(issueField: IssueField) {
        val binding = requireNotNull(binding)
        val headerContent = issueField.headerContent

        // The title is formatted through headerContent.toDisplayText, using the root view's
        // resources to resolve the displayed text.
        binding.headerTitle.text = headerContent.toDisplayText(headerContent.title, binding.root.resources)
        // Each bind replaces the click listener, so only the most recently bound field's header
        // content receives taps.
        binding.root.setOnClickListener { headerContent.onClicked() }
    }
}
