/*
 * Renders the comment header as a row that offers to load more comments, with a spinner shown
 * while loading. initContainer must run before any bind: it inflates the layout and wires the
 * lateinit views and the row's click handler. Every bind state routes to bindStateless. That
 * method stores the content, sets or hides the row based on the remaining count, and hides the
 * spinner. A click shows the spinner and calls the listener, and only the next bind hides it
 * again.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation.header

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

class CommentHeaderFieldContainer @Inject constructor() : FieldContainer {

    private lateinit var pageTv: TextView
    private lateinit var pageLl: LinearLayout
    private lateinit var loadingContainer: FrameLayout
    private var activeView: View? = null
    override fun getActiveView(): View? = activeView
    override fun setActiveView(view: View?) { activeView = view }
    /**
     * Set by the latest bind and null until then, which makes any click before the first bind do
     * nothing.
     */
    private var commentHeaderContent: CommentHeaderField.CommentHeaderContent? = null

    override fun initContainer(parent: FieldView) {
        val view = setLayoutOnFieldView(parent, R.layout.view_field_container_comment_header)
        pageTv = view.findViewById(R.id.page_tv)
        pageLl = view.findViewById(R.id.page_ll)
        loadingContainer = view.findViewById(R.id.loadingContainer)
        pageLl.setOnClickListener {
            onPageLlClicked()
        }
    }

    override fun getEditAnchor(): View = throw IllegalStateException("Should never be requesting edit anchor of comment header view")

    override fun bindAsViewing(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean
    ) {
        bindStateless(parent, field)
    }

    override fun bindAsEditing(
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
        request: EditRequest?,
        exception: Throwable?,
        isCreating: Boolean
    ) {
        bindStateless(parent, field)
    }

    override fun onValidationStateChanged(result: ValidationResult) {
    }

    /**
     * Shows the loader before calling the listener, and does nothing while the loader is already
     * shown. As a result, repeated taps before the next bind trigger onRequestMoreComments only
     * once. A tap with no content or no listener is ignored.
     */
    private fun onPageLlClicked() {
        //don't process clicks if we haven't bound any content yet
        commentHeaderContent?.let { content ->
            content.listener?.let { listener ->
                //activate loader and fetch more content
                if (loadingContainer.visibility != View.VISIBLE) {
                    loadingContainer.visibility = View.VISIBLE
                    listener.onRequestMoreComments()
                }
            }
        }
    }

    private fun bindStateless(parent: FieldView, field: IssueField) {
        // Reads the CommentHeaderContent placed on the field by CommentHeaderField.from.
        val content: CommentHeaderField.CommentHeaderContent = field.getContentAs(CommentHeaderField.CommentHeaderContent::class.java)
        commentHeaderContent = content
        // Clears the flag that was set to true at construction, marking this content as bound.
        content.forceBind = false

        val res = parent.resources

        // No remaining page to show
        if (content.total - content.current <= 0) {
            pageLl.visibility = View.GONE
        } else if (content.total - content.current >= MAX_PAGE) {
            pageLl.visibility = View.VISIBLE
            pageTv.text = res.getString(R.string.field_view_comment_pagination_next, MAX_PAGE)
        } else if (content.total - content.current > 0) {
            pageLl.visibility = View.VISIBLE
            pageTv.text = res.getQuantityString(R.plurals.field_view_comment_pagination_all, content.total - content.current, content.total - content.current)
        }

        // Runs on every bind, which ends the loading state that a click started.
        loadingContainer.visibility = View.GONE
    }

    companion object {
        /**
         * Any remaining count at or above this value shows this fixed number instead of the real
         * count.
         */
        private const val MAX_PAGE = 100
    }
}
