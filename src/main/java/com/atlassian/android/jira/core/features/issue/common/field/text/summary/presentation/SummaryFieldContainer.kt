/*
 * Hosts the summary field's view inside a FieldView and drives the save, retry and cancel action
 * row and the active container through the viewing, editing, loading and error states.
 * initContainer must run first: it stores the parent, inflates the binding through the factory and
 * wires the buttons. Every later method reads the binding with requireNotNull, so calling any of
 * them earlier throws. Button clicks are routed back to the parent's commit, retry and cancel
 * callbacks.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.summary.presentation

import android.view.View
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
import com.atlassian.android.jira.core.common.internal.util.`object`.StringsExt
import com.atlassian.android.common.ui.utils.ViewUtils
import com.atlassian.android.jira.core.common.internal.util.getLayoutInflater
import javax.inject.Inject

/**
 * Subclasses pass their own factory to supply a different binding; the injected constructor uses
 * the default one.
 */
open class SummaryFieldContainer protected constructor(
    private val bindingFactory: SummaryFieldContainerBinding.Factory
) : FieldContainer {

    /**
     * Stays null until setContent runs. Because it is private, an overriding setContent must call
     * super, or every binding access fails.
     */
    private var binding: SummaryFieldContainerBinding? = null

    protected var parent: FieldView? = null

    @Inject constructor() : this(DefaultSummaryFieldContainerBinding)

    /**
     * Throws IllegalArgumentException when the binding has not been created yet or is not an
     * instance of type.
     */
    fun <T : SummaryFieldContainerBinding> requireBinding(type: Class<T>): T {
        val binding = requireNotNull(this.binding)
        require(type.isAssignableFrom(binding.javaClass))
        @Suppress("UNCHECKED_CAST")
        return binding as T
    }

    inline fun <reified T : SummaryFieldContainerBinding> requireBinding(): T {
        return requireBinding(T::class.java)
    }

    /**
     * Final, so the order stays fixed: the parent is stored before the content is built, and the
     * binding must exist before listeners are attached.
     */
    final override fun initContainer(parent: FieldView) {
        this.parent = parent
        setContent(parent)
        // T is inferred as the base binding type here, so the type check always passes once the
        // binding exists.
        setupClickListeners(requireBinding())
    }

    protected open fun setContent(parent: FieldView) {
        binding = bindingFactory.create(parent.getLayoutInflater(), parent, false)
        val root = requireNotNull(binding).getRoot()
        setLayoutOnFieldView(parent, root)
    }

    override fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        val binding = requireNotNull(this.binding)
        ViewUtils.setVisibility(View.GONE, binding.actionsV.root, binding.actionsV.messageTv)
    }

    override fun bindAsEditing(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        val actions = requireNotNull(this.binding).actionsV
        // The inline save and cancel row appears only when editing an existing issue, not during
        // creation.
        ViewUtils.visibleIf(!isCreating, actions.cancelBtn, actions.saveBtn, actions.root)

        ViewUtils.setVisibility(View.GONE, actions.retryBtn, actions.messageTv)
    }

    override fun bindAsLoading(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        val binding = requireNotNull(this.binding)
        ViewUtils.setVisibility(View.GONE, binding.actionsV.root, binding.actionsV.messageTv)
    }

    override fun bindAsError(parent: FieldView, field: IssueField, request: EditRequest?, exception: Throwable?, isCreating: Boolean) {
        val actions = requireNotNull(this.binding).actionsV
        // A permission error ends the edit through the parent instead of showing a message.
        if (exception is JiraPermissionDeniedException) {
            parent.onCancelEdit()
        } else {
            actions.messageTv.setText(if (isCreating) R.string.field_view_required else R.string.field_view_error)

            // During creation the message reads as a required-field hint with no retry or cancel
            // buttons; otherwise it shows a generic error with both buttons.
            ViewUtils.visibleIf(!isCreating, actions.retryBtn, actions.cancelBtn)

            ViewUtils.setVisibility(View.GONE, actions.saveBtn)
            ViewUtils.setVisibility(View.VISIBLE, actions.root, actions.messageTv)
        }
    }

    override fun getActiveView(): View? = requireNotNull(binding).activeContainerV.findActiveView()
    override fun setActiveView(view: View?) = setAsActiveView(requireNotNull(binding).activeContainerV, view)

    /**
     * Save is enabled only for a valid result, and the message line shows only when the reason is
     * non-empty.
     */
    override fun onValidationStateChanged(result: ValidationResult) {
        val binding = requireNotNull(this.binding)
        binding.actionsV.saveBtn.isEnabled = result.isValid
        binding.actionsV.messageTv.text = result.reason
        ViewUtils.visibleIf(StringsExt.isNotNullOrEmpty(result.reason), binding.actionsV.messageTv)
    }

    override fun getEditAnchor(): View {
        return requireNotNull(binding).activeContainerV
    }

    private fun requireParent(): FieldView {
        return requireNotNull(this.parent) { "parent cannot be null" }
    }

    /**
     * Listeners look up the parent at click time, so a missing parent fails on click rather than
     * here.
     */
    private fun setupClickListeners(binding: SummaryFieldContainerBinding) {
        binding.actionsV.saveBtn.setOnClickListener { requireParent().onCommitEdit() }
        binding.actionsV.retryBtn.setOnClickListener { requireParent().onRetryEdit() }
        binding.actionsV.cancelBtn.setOnClickListener { requireParent().onCancelEdit() }
    }
}
