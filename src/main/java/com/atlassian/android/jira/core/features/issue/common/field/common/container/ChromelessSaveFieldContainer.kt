/*
 * Inflates a basic container layout into the field view and hands out its activeContainerV as both
 * the slot for the active view and the edit anchor. All four bind methods and the validation
 * callback are empty, so the container never shows a title, buttons, required marker or messages
 * in any state. initContainer must run before getActiveView, setActiveView or getEditAnchor,
 * because each of them calls requireNotNull on the binding and throws IllegalArgumentException
 * while it is still null.
 */
package com.atlassian.android.jira.core.features.issue.common.field.common.container

import android.view.View

import com.atlassian.android.jira.core.base.databinding.ViewFieldContainerBasicBinding
import com.atlassian.android.jira.core.features.issue.common.field.common.findActiveView
import com.atlassian.android.jira.core.features.issue.common.field.common.setAsActiveView
import com.atlassian.android.jira.core.features.issue.common.field.common.setLayoutOnFieldView
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ValidationResult
import com.atlassian.android.jira.core.common.internal.util.getLayoutInflater
import javax.inject.Inject

/**
 * This is a container that doesn't have any chrome, i.e. no save buttons, etc. Its bind methods
 * do nothing, thus the view for executing changes must be responsible for that.
 */
open class ChromelessSaveFieldContainer @Inject constructor() : FieldContainer {

    /**
     * Stays null until initContainer inflates the layout, and every accessor below depends on it
     * being set.
     */
    private var binding: ViewFieldContainerBasicBinding? = null

    override fun initContainer(parent: FieldView) {
        // Inflating with attachToRoot false leaves adding the root to setLayoutOnFieldView on the
        // next line.
        binding = ViewFieldContainerBasicBinding.inflate(parent.getLayoutInflater(), parent, false)
        parent.setLayoutOnFieldView(requireNotNull(binding).root)
    }

    /** @see FieldContainer.bindAsViewing */
    override fun bindAsViewing(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean
    ) {
    }

    /** @see FieldContainer.bindAsEditing */
    override fun bindAsEditing(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean
    ) {
    }

    /** @see FieldContainer.bindAsLoading */
    override fun bindAsLoading(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean
    ) {
    }

    /** @see FieldContainer.bindAsError */
    override fun bindAsError(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        exception: Throwable?,
        isCreating: Boolean
    ) {
    }

    /**
     * Finds the active view inside activeContainerV.
     */
    override fun getActiveView(): View? =
        requireNotNull(binding).activeContainerV.findActiveView()

    override fun setActiveView(value: View?) {
        requireNotNull(binding).activeContainerV.setAsActiveView(value)
    }

    /**
     * There is no title row here, so the content frame itself serves as the anchor for editing.
     */
    override fun getEditAnchor(): View = requireNotNull(binding).activeContainerV

    /**
     * Validation results are ignored, because there is no save button to enable or message to
     * show.
     */
    override fun onValidationStateChanged(result: ValidationResult) {}
}
