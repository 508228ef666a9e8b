/*
 * Shows the worklog header with a pagination row that offers to load more worklogs when fewer are
 * shown than exist. initContainer must run first to inflate the layout and cache the three views.
 * Every bind state reads the WorklogHeaderContent, chooses the row's text or hides it, and hides
 * the loading overlay. A tap on the row shows the overlay and sends one UPDATE edit request; the
 * next bind hides the overlay again.
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.header

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.common.setLayoutOnFieldView
import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.header.WorklogHeaderField.WorklogHeaderContent
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ValidationResult
import javax.inject.Inject

class WorklogHeaderFieldContainer @Inject constructor() : FieldContainer {

    /**
     * These three views are set only by initContainer; binding before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pageTv: TextView
    private lateinit var pageLl: LinearLayout
    private lateinit var loadingContainer: FrameLayout

    private var worklogHeaderContent: WorklogHeaderContent? = null

    override fun initContainer(parent: FieldView) {
        val view = parent.setLayoutOnFieldView(R.layout.view_field_container_worklog_header)
        pageTv = view.findViewById(R.id.page_tv)
        pageLl = view.findViewById(R.id.page_ll)
        loadingContainer = view.findViewById(R.id.loadingContainer)
    }

    override fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        bindStateless(parent, field)
    }

    override fun bindAsEditing(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        bindStateless(parent, field)
    }

    override fun bindAsLoading(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        bindStateless(parent, field)
    }

    override fun bindAsError(parent: FieldView, field: IssueField, request: EditRequest?, exception: Throwable, isCreating: Boolean) {
        bindStateless(parent, field)
    }

    override fun onValidationStateChanged(result: ValidationResult) {
        //noop
    }

    private var activeView: View? = null
    override fun getActiveView(): View? = activeView
    override fun setActiveView(view: View?) { activeView = view }

    override fun getEditAnchor(): View = throw IllegalStateException("Should never be requesting edit anchor of worklog header view")

    private fun bindStateless(parent: FieldView, field: IssueField) {
        // The field's content must be a WorklogHeaderContent for this container to bind.
        val newWorklogHeaderContent = field.getContentAs(WorklogHeaderContent::class.java)
        worklogHeaderContent = newWorklogHeaderContent
        // This mutates the content object held by the field itself, so after binding that object
        // compares unequal to a fresh copy with forceBind true.
        newWorklogHeaderContent.forceBind = false  //clear forceBind on bind
        val resources = parent.resources
        // Example: total 250 and current 50 give 200; total 120 and current 50 give 70; total 50
        // and current 50 give 0.
        val restWorklogCount = newWorklogHeaderContent.total - newWorklogHeaderContent.current

        when {
            // Zero or a negative count (current above total) hides the row entirely.
            restWorklogCount <= 0 -> pageLl.visibility = View.GONE
            // With 200 remaining, the text offers the next MAX_PAGE (100) worklogs instead of the
            // full count.
            newWorklogHeaderContent.total - newWorklogHeaderContent.current >= MAX_PAGE -> {
                pageLl.visibility = View.VISIBLE
                pageTv.text = resources.getString(R.string.field_view_worklog_pagination_next, MAX_PAGE)
            }
            // Reached only for counts from 1 to 99, so this condition is always true here; with 70
            // remaining, the plural string gets 70 both as its quantity and as its format
            // argument.
            newWorklogHeaderContent.total - newWorklogHeaderContent.current > 0 -> {
                pageLl.visibility = View.VISIBLE
                pageTv.text = resources.getQuantityString(
                    R.plurals.field_view_worklog_pagination_all,
                    newWorklogHeaderContent.total - newWorklogHeaderContent.current,
                    newWorklogHeaderContent.total - newWorklogHeaderContent.current
                )
            }
        }

        pageLl.setOnClickListener { onPageLlClicked(parent, field) }
        // Each rebind ends any loading state that a row tap started.
        loadingContainer.visibility = View.GONE
    }

    private fun onPageLlClicked(parent: FieldView, field: IssueField) {
        // While the overlay is visible, further taps are ignored, so only one UPDATE request goes
        // out until the next bind hides it.
        if (loadingContainer.visibility != View.VISIBLE) {
            loadingContainer.visibility = View.VISIBLE

            parent.onCompleteEdit(EditRequest(field.key, null, true, EditRequest.EditType.UPDATE))
        }
    }

    companion object {
        /**
         * Remaining counts at or above this value show a fixed "next" amount instead of an exact
         * total.
         */
        private const val MAX_PAGE = 100
    }
}
