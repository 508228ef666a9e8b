/*
 * Renders a collapsible section header from the field's header content: title, optional
 * description, an expand or collapse indicator, and an optional progress tracker. initContainer
 * must run first, because bindStateless requires the binding. Every bind state redraws the whole
 * header from the same content, so the header never depends on viewing, editing, loading or error
 * state. Clicking anywhere on the root forwards to the content's onClicked callback, and the
 * indicator's drawable state and tag follow isCollapsed on each bind.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.presentation

import android.view.View
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ViewFieldCollapsibleHeaderBinding
import com.atlassian.android.jira.core.features.issue.common.field.common.setLayoutOnFieldView
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ValidationResult
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.headerContent
import com.atlassian.android.common.ui.utils.ViewUtils
import com.atlassian.android.jira.core.common.internal.util.getLayoutInflater
import com.atlassian.mobilekit.javaextensions.Optional
import javax.inject.Inject

class HeaderContainer @Inject constructor() : FieldContainer {

    private var activeView: View? = null
    /**
     * Null until initContainer; both getEditAnchor and bindStateless throw
     * IllegalArgumentException before it is set.
     */
    private var binding: ViewFieldCollapsibleHeaderBinding? = null

    override fun initContainer(parent: FieldView) {
        binding = ViewFieldCollapsibleHeaderBinding.inflate(parent.getLayoutInflater(), parent, false)
        val root = requireNotNull(binding).root
        parent.setLayoutOnFieldView(root)
    }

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

    override fun getActiveView() = activeView

    override fun setActiveView(view: View?) {
        // no-op
    }

    override fun getEditAnchor() = requireNotNull(binding).root

    private fun bindStateless(field: IssueField) {
        // Unlike the group header, binding before initContainer fails fast here instead of doing
        // nothing.
        val binding = requireNotNull(binding)

        with(field.headerContent) {
            // The title is resolved against the view's resources, and the same text is reused
            // below in the indicator description.
            val displayText = toDisplayText(title, binding.root.resources)
            binding.headerTitle.text = displayText

            // An empty description hides the view entirely, so it takes no space; a value makes it
            // visible again, because a reused view may have been hidden by an earlier bind.
            when (val description = description) {
                is Optional.Empty -> binding.headerDescription.visibility = View.GONE
                is Optional.Value -> {
                    binding.headerDescription.visibility = View.VISIBLE
                    binding.headerDescription.text = description.value
                }
            }

            // Re-set on every bind, replacing the previous listener so clicks always reach the
            // latest content.
            binding.root.setOnClickListener { onClicked() }
            if (isExpandable) {
                with(binding.collapsedStateIndicator) {
                    visibility = View.VISIBLE
                    // With merge set to false, the state set replaces the drawable's state:
                    // collapsed uses the empty set and expanded adds state_expanded, which lets a
                    // state-aware drawable switch its image.
                    setImageState(if (isCollapsed) COLLAPSED_STATE else EXPANDED_STATE, false)
                    // The tag holds a localized description of the indicator, formatted with the
                    // display text and chosen by collapsed or expanded state.
                    tag = binding.root.resources.getString(
                        if (isCollapsed) R.string.tab_content_description_expand_icon_collapsed
                        else R.string.tab_content_description_expand_icon_expanded, displayText
                    )
                }
            } else {
                // Non-expandable headers hide the indicator, so any earlier drawable state and tag
                // stay set but are not shown.
                binding.collapsedStateIndicator.visibility = View.GONE
            }

            // The tracker is shown only when progressItem is present.
            ViewUtils.visibleIf(progressItem != null, binding.progressTracker)
            // It is bound only when shown, so a hidden tracker keeps whatever it last displayed.
            progressItem?.let { binding.progressTracker.bind(it) }
        }
    }

    override fun onValidationStateChanged(result: ValidationResult) {
        // no-op
    }
}
