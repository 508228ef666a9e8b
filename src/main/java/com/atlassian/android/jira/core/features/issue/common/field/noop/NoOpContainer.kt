/*
 * Serves as a FieldContainer for fields that bind nothing themselves. It records the parent passed
 * to initContainer and whatever view a caller sets as active. Every bind and validation call is
 * ignored, so neither field remains fixed unless something outside changes it. getEditAnchor
 * depends on initContainer having run first.
 */
package com.atlassian.android.jira.core.features.issue.common.field.noop

import android.view.View
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ValidationResult
import javax.inject.Inject

/**
 * FieldContainer that only keeps its parent and active view; all bind calls do nothing.
 **/
open class NoOpContainer @Inject constructor() : FieldContainer {
    /**
     * Starts as null. Only setActiveView changes it, because no bind call creates a view.
     */
    private var activeView: View? = null
    override fun getActiveView(): View? = activeView
    override fun setActiveView(view: View?) { activeView = view }

    /**
     * Replaced on every initContainer call. It is typed as a plain View because getEditAnchor only
     * needs a View.
     */
    private var parent: View? = null

    override fun initContainer(parent: FieldView) {
        this.parent = parent
    }

    /**
     * Calling this before initContainer throws IllegalStateException through error().
     */
    override fun getEditAnchor(): View = parent ?: error("NoOpContainer::getEditAnchor() parent cannot be null")

    /**
     * Binding in any state leaves the active view and parent unchanged.
     */
    override fun bindAsEditing(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        // No-op
    }

    override fun bindAsError(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        exception: Throwable?,
        isCreating: Boolean
    ) {
        // No-op
    }

    override fun bindAsLoading(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        // No-op
    }

    override fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        // No-op
    }

    /**
     * Validation results are ignored, and no view reflects them.
     */
    override fun onValidationStateChanged(result: ValidationResult) {
        // No-op
    }
}
