/*
 * Renders the all-activity pagination header: a next-page row, shown unless the field's content
 * marks the last page, plus a loading indicator. initContainer must run first, because it assigns
 * the lateinit views that every bind uses. All four bind states go through bindStateless, which
 * resets the UI from the field each time. A tap on the row shows the loader and passes an UPDATE
 * EditRequest for the header's key to the parent FieldView.
 */
package com.atlassian.android.jira.core.features.issue.common.field.allactivity.presentation.header

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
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

class AllActivityHeaderFieldContainer @Inject constructor() : FieldContainer {

    private lateinit var loadingContainer: FrameLayout
    private lateinit var pageLl: LinearLayout
    private lateinit var pageTv: TextView
    /**
     * Holds the content read by the latest bindStateless call and is replaced on every bind.
     */
    private var allActivityHeaderContent: AllActivityHeaderField.AllActivityHeaderContent? = null
    private var activeView: View? = null
    override fun getActiveView(): View? = activeView
    override fun setActiveView(view: View?) { activeView = view }

    override fun initContainer(parent: FieldView) {
        val view = parent.setLayoutOnFieldView(R.layout.view_field_container_all_activity_header)
        pageTv = view.findViewById(R.id.page_tv)
        pageLl = view.findViewById(R.id.page_ll)
        loadingContainer = view.findViewById(R.id.loadingContainer)
    }

    override fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) =
        bindStateless(parent, field)

    override fun bindAsEditing(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) =
        bindStateless(parent, field)

    override fun bindAsLoading(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) =
        bindStateless(parent, field)

    override fun bindAsError(parent: FieldView, field: IssueField, request: EditRequest?, exception: Throwable?, isCreating: Boolean) =
        bindStateless(parent, field)

    override fun onValidationStateChanged(result: ValidationResult) {
        // Does not validate
    }

    /**
     * Throws on any call, so callers must not ask this header for an edit anchor.
     */
    override fun getEditAnchor(): View = throw IllegalStateException("Should never be requesting edit anchor of all activity header view")

    private fun onPageLlClicked(parent: FieldView, field: IssueField) {
        // A visible loader means a request is already pending, so skipping here keeps repeated
        // taps from sending duplicate requests until the next bind hides the loader.
        if (loadingContainer.visibility != VISIBLE) {
            loadingContainer.visibility = VISIBLE
            parent.onCompleteEdit(EditRequest(field.key, null, true, EditRequest.EditType.UPDATE))
        }
    }

    private fun bindStateless(parent: FieldView, field: IssueField) {
        allActivityHeaderContent = field.getContentAs(AllActivityHeaderField.AllActivityHeaderContent::class.java)
        // If getContentAs returns null, the !! throws, so the field's content must be an
        // AllActivityHeaderContent, as AllActivityHeaderField.from builds it.
        val lastPage = allActivityHeaderContent!!.isLastPage
        if (lastPage) {
            pageLl.visibility = GONE
        } else {
            pageLl.visibility = VISIBLE
            // The label is set only when the row is shown; a hidden row keeps its old text.
            pageTv.text = parent.resources.getString(R.string.field_view_all_activity_pagination_next)
        }
        // The listener is rebound on every bind so it captures the current parent and field.
        pageLl.setOnClickListener { onPageLlClicked(parent, field) }
        // Hiding the loader on every bind clears the pending state set by onPageLlClicked and lets
        // taps through again.
        loadingContainer.visibility = GONE
    }
}
