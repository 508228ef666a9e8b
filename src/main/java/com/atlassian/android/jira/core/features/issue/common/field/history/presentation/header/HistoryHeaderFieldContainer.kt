/*
 * Renders the history header field as a "next page" row and a loading indicator. initContainer
 * must run before any bind method, since it inflates the layout and looks up the three views the
 * bind methods use. Every bind mode draws the same way from the field's HistoryHeaderContent: the
 * row is hidden on the last page and shown with the pagination text otherwise. Tapping the row
 * shows the loading indicator and hands an update edit request for this field back to the parent
 * view; the next bind hides the indicator again.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.presentation.header

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.common.setLayoutOnFieldView
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ValidationResult
import javax.inject.Inject

class HistoryHeaderFieldContainer @Inject constructor() : FieldContainer {

    /**
     * Held only for the caller; it is set through setActiveView and returned unchanged by
     * getActiveView.
     */
    private var activeView: View? = null
    private lateinit var pageTv: TextView
    private lateinit var pageLl: LinearLayout
    private lateinit var loadingContainer: FrameLayout

    /**
     * Content from the most recent bind, replaced each time bindStateless runs.
     */
    private var historyHeaderContent: HistoryHeaderField.HistoryHeaderContent? = null

    override fun initContainer(parent: FieldView) {
        val view = parent.setLayoutOnFieldView(R.layout.view_field_container_history_header)

        pageTv = view.findViewById(R.id.page_tv)
        pageLl = view.findViewById(R.id.page_ll)
        loadingContainer = view.findViewById(R.id.loadingContainer)
    }

    override fun onValidationStateChanged(result: ValidationResult) {
        // do nothing
    }

    override fun bindAsEditing(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean
    ) {
        bindStateless(parent, field)
    }

    override fun bindAsViewing(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean
    ) {
        bindStateless(parent, field)
    }

    override fun bindAsLoading(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean
    ) {
        bindStateless(parent, field)
    }

    override fun bindAsError(
        parent: FieldView,
        field: IssueField,
        request: EditRequest,
        exception: Throwable,
        isCreating: Boolean
    ) {
        bindStateless(parent, field)
    }

    override fun getActiveView() = activeView

    override fun setActiveView(activeView: View?) {
        this.activeView = activeView
    }

    override fun getEditAnchor(): View? {
        // The header has no editable value, so a request for an edit anchor throws instead of
        // returning a view.
        throw IllegalStateException("Should never be requesting edit anchor of history header view")
    }

    /**
     * Reads the field content, which must be HistoryHeaderContent, and sets forceBind to false.
     * The click listener is attached again on every bind so a tap uses the latest parent and
     * field. Hiding the loading indicator at the end clears any loading state left by an earlier
     * tap.
     */
    private fun bindStateless(parent: FieldView, field: IssueField) {
        val content = field.getContentAs<HistoryHeaderField.HistoryHeaderContent>()
        historyHeaderContent = content
        content.forceBind = false
        val isLastPage = content.isLastPage
        if (isLastPage) {
            pageLl.visibility = View.GONE
        } else {
            pageLl.visibility = View.VISIBLE
            pageTv.text =
                parent.resources.getString(R.string.field_view_history_pagination_next)
        }
        pageLl.setOnClickListener { onPageLlClicked(parent, field) }
        loadingContainer.visibility = View.GONE
    }

    private fun onPageLlClicked(parent: FieldView, field: IssueField) {
        // The indicator's visibility acts as an in-flight guard: further taps before the next bind
        // send no duplicate request.
        if (loadingContainer.visibility != View.VISIBLE) {
            loadingContainer.visibility = View.VISIBLE
            // The request carries only the field key and no value, marked as a content update of
            // type UPDATE.
            parent.onCompleteEdit(
                EditRequest(
                    field.key,
                    null,
                    isUpdatingContent = true,
                    editType = EditRequest.EditType.UPDATE
                )
            )
        }
    }
}
