/*
 * Shows a tappable row whose label reads as either expand or collapse, and on tap asks the field's
 * listener for more or fewer items. Every bind mode passes to one routine that stores the field,
 * picks the label from the content's expanded flag and re-enables the text view. The click handler
 * reads the stored field again, disables the view and calls the listener. initContainer must run
 * before any bind, tap or getEditAnchor call, since the lateinit text view is only assigned there.
 */
package com.atlassian.android.jira.core.features.issue.common.field.expand

import android.view.View
import android.widget.TextView

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.common.setLayoutOnFieldView
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ValidationResult
import com.atlassian.android.jira.core.features.issue.common.field.expand.ExpandField
import javax.inject.Inject

class ExpandFieldContainer @Inject constructor(

) : FieldContainer {

    private var activeView: View? = null
    override fun getActiveView(): View? = activeView
    override fun setActiveView(view: View?) { activeView = view }

    private lateinit var descriptionTv: TextView
    /**
     * Replaced on each bind; while it is still null, a tap does nothing.
     */
    private var field: IssueField? = null

    override fun initContainer(parent: FieldView) {
        val root = parent.setLayoutOnFieldView(R.layout.view_field_display_expand)
        descriptionTv = root.findViewById(R.id.expand_or_collapse_tv)
        descriptionTv.setOnClickListener { onClick() }
    }

    override fun onValidationStateChanged(result: ValidationResult) {
        // Not validatable
    }

    override fun bindAsViewing(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean
    ) {
        bindStateless(field)
    }

    override fun bindAsEditing(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean
    ) {
        bindStateless(field)
    }

    override fun bindAsLoading(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean
    ) {
        bindStateless(field)
    }

    override fun bindAsError(
        parent: FieldView,
        field: IssueField,
        request: EditRequest,
        exception: Throwable,
        isCreating: Boolean
    ) {
        bindStateless(field)
    }

    override fun getEditAnchor(): View = descriptionTv

    private fun onClick() {
        field?.let { f ->
            val c = f.getContentAs(ExpandField.ExpandContent::class.java)
            c.listener?.let { listener ->
                descriptionTv.isEnabled = false
                // Expanded content asks for fewer items and collapsed content asks for more,
                // matching the label that bindStateless chose from the same flag.
                if (c.isExpanded) {
                    listener.onLessItemsRequested()
                } else {
                    listener.onMoreItemsRequested()
                }
            }
        }
    }

    private fun bindStateless(field: IssueField) {
        this.field = field
        val content = field.getContentAs(ExpandField.ExpandContent::class.java)

        val resId = if (content.isExpanded) {
            R.string.field_view_expand_less_info
        } else {
            R.string.field_view_expand_more_info
        }
        descriptionTv.setText(resId)

        // Undoes the disable from onClick, so the row becomes tappable again once the field is
        // rebound with its updated content.
        descriptionTv.isEnabled = true
    }
}
