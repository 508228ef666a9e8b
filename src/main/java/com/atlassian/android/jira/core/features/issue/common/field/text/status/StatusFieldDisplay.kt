/*
 * Shows a status field in viewing, loading or error state through one StatusFieldItemView. Each
 * init method creates that view only when the parent has none, so an existing view is reused. Each
 * bind method then calls bindStateless, which checks the view, binds the StatusFieldContent and
 * returns the view so the caller can apply the state. An init method must run before any bind.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.status

import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getRequestElseContentAs
import javax.inject.Inject

class StatusFieldDisplay @Inject constructor() : FieldDisplay {

    override fun initViewingDisplay(parent: FieldView) {
        if (parent.activeView == null) parent.activeView = StatusFieldItemView(parent.context)
    }

    override fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?) {
        val statusFieldContent = getStatusFieldContent(field, request)
        bindStateless(parent, field, request)
            .setToViewing(statusFieldContent)
    }

    override fun initLoadingDisplay(parent: FieldView) = initViewingDisplay(parent)
    override fun bindAsLoading(parent: FieldView, field: IssueField, request: EditRequest?) {
        val statusFieldContent = getStatusFieldContent(field, request)
        bindStateless(parent, field, request)
            .setToLoading(statusFieldContent)
    }

    override fun initErrorDisplay(parent: FieldView) = initViewingDisplay(parent)
    override fun bindAsError(parent: FieldView, field: IssueField, request: EditRequest?, exception: Throwable?) {
        // Unlike viewing and loading, the error state reads content with getContentAs from the
        // field alone and leaves the request out.
        bindStateless(parent, field, request)
            .setToError(field.getContentAs(StatusFieldContent::class.java))
    }

    /**
     * Throws IllegalArgumentException when the parent has no active view or a view of another
     * type, which means no init method ran first.
     */
    fun bindStateless(parent: FieldView, field: IssueField, request: EditRequest?): StatusFieldItemView {
        return (
            (
                parent.activeView
                    ?: throw IllegalArgumentException("the active view should not be null, init was not called correctly")
                ) as? StatusFieldItemView
                ?: throw IllegalArgumentException(
                    "the active view is not of type " +
                        "${StatusFieldItemView::class.java.simpleName}, init was not called correctly"
                )
            ).apply {
                // Content is bound here before every state call, so each state is applied on top
                // of content taken from this field and request.
                bind(content = getStatusFieldContent(field, request))
            }
    }

    private fun getStatusFieldContent(field: IssueField, request: EditRequest?) =
        field.getRequestElseContentAs(StatusFieldContent::class.java, request)
}
