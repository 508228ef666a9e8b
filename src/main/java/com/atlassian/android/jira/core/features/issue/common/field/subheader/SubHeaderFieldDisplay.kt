/*
 * Renders the issue sub-header field on a SubHeaderFieldView in its viewing, loading and error
 * states. Each init method installs a new SubHeaderFieldView as the parent's active view, and each
 * bind method fetches it through requireSubHeaderView, so binding before init throws
 * IllegalArgumentException. Loading and error binding branch on which sub-field the pending
 * EditRequest targets, summary or assignee. A missing or unexpected key is logged and falls back
 * to the viewing binding. The breadcrumb flag is read once at construction and passed to every
 * bind.
 */
package com.atlassian.android.jira.core.features.issue.common.field.subheader

import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.ViewIssueFeatureFlagConfig
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import javax.inject.Inject

class SubHeaderFieldDisplay @Inject constructor(issueRemoteConfig: ViewIssueFeatureFlagConfig) : FieldDisplay {

    /**
     * Read once per instance, so a config change only affects displays created afterwards.
     */
    private val isHierarchyBreadcrumbsEnabled = issueRemoteConfig.isHierarchyBreadcrumbsEnabled()

    override fun initViewingDisplay(parent: FieldView) = initStateless(parent)

    override fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?) {
        val content = field.getContentAs(SubHeaderContent::class.java)
        val view = parent.requireSubHeaderView()

        // Summary falls back to an empty string when the summary field has no String content.
        // Assignee is null when there is no assignee field or it holds no user.
        view.bindAsViewing(
            assignee = content.assignee?.getNullableContentAs(User::class.java),
            type = content.type.getContentAs(IssueType::class.java),
            issueKey = content.key,
            summary = content.summary.getNullableContentAs(String::class.java) ?: "",
            isMajorIncidentVisible = content.isMajorIncident,
            shouldShowBreadcrumbs = isHierarchyBreadcrumbsEnabled,
            listener = content.listener
        )
    }

    override fun initLoadingDisplay(parent: FieldView) = initStateless(parent)

    override fun bindAsLoading(parent: FieldView, field: IssueField, request: EditRequest?) {
        val originalContent = field.getContentAs(SubHeaderContent::class.java)
        // issueFields lays the pending edit value over the stored content, so the loading view
        // shows the value just submitted instead of the old one.
        val issueFields = getRequestOrContent(field, request)

        // A summary edit has fieldKey SUMMARY_KEY and takes the first branch. A null request gives
        // a null key and lands in else.
        when (request?.fieldKey) {
            SUMMARY_KEY -> parent.requireSubHeaderView().run {
                bindAsSummaryLoading(
                    assignee = issueFields.assignee,
                    type = issueFields.type,
                    issueKey = issueFields.key,
                    summary = issueFields.summary,
                    isMajorIncidentVisible = originalContent.isMajorIncident,
                    shouldShowBreadcrumbs = this@SubHeaderFieldDisplay.isHierarchyBreadcrumbsEnabled,
                    listener = originalContent.listener
                )
            }
            // The major-incident flag here comes from issueFields rather than originalContent, but
            // issueFields copies it from the same content, so both branches show the same value.
            ASSIGNEE_KEY -> parent.requireSubHeaderView().run {
                bindAsAssigneeLoading(
                    assignee = issueFields.assignee,
                    type = issueFields.type,
                    issueKey = issueFields.key,
                    summary = issueFields.summary,
                    isMajorIncidentVisible = issueFields.isMajorIncident,
                    shouldShowBreadcrumbs = this@SubHeaderFieldDisplay.isHierarchyBreadcrumbsEnabled,
                    listener = originalContent.listener
                )
            }
            else -> {
                ErrorEventLogger.logError(Throwable("bindAsLoading() with no request type"), "Request id = ${request?.fieldKey}")
                // Falling back keeps the header showing the stored values instead of leaving it
                // unbound.
                bindAsViewing(parent, field, request)
            }
        }
    }

    override fun initErrorDisplay(parent: FieldView) = initStateless(parent)

    override fun bindAsError(parent: FieldView, field: IssueField, request: EditRequest?, exception: Throwable?) {
        val content = field.getContentAs(SubHeaderContent::class.java)

        when (request?.fieldKey) {
            SUMMARY_KEY -> parent.requireSubHeaderView().run {
                // Shows the rejected pending summary text so it can be retried, or the stored
                // summary when the request carries none.
                bindAsSummaryError(
                    assignee = content.assignee?.getNullableContentAs(User::class.java),
                    type = content.type.getContentAs(IssueType::class.java),
                    issueKey = content.key,
                    summary = getRequestForIdAs(request, SUMMARY_KEY, String::class.java) ?: content.summary.getContentAs(String::class.java),
                    isMajorIncidentVisible = content.isMajorIncident,
                    shouldShowBreadcrumbs = this@SubHeaderFieldDisplay.isHierarchyBreadcrumbsEnabled,
                    listener = content.listener
                )
            }
            // An assignee error just re-renders the stored values, so the rejected assignee is not
            // displayed.
            ASSIGNEE_KEY -> bindAsViewing(parent, field, request)
            else -> {
                ErrorEventLogger.logError(Throwable("bindAsError() with no request type"), "Request id = ${request?.fieldKey}")
                bindAsViewing(parent, field, request)
            }
        }
    }

    private fun initStateless(parent: FieldView) {
        // A new view object is created on every init call and replaces whatever view was active.
        parent.activeView = SubHeaderFieldView(parent)
    }

    // The active view must have been set up by initStateless before binding.
    private fun FieldView.requireSubHeaderView(): SubHeaderFieldView {
        val activeView = this.activeView
            ?: throw IllegalArgumentException("the active view should not be null, init was not called correctly")
        if (activeView !is SubHeaderFieldView) {
            throw IllegalArgumentException(
                "the active view is not of type " + SubHeaderFieldView::class.java.simpleName + ", init was not called correctly"
            )
        }
        // After the is-check, activeView is smart-cast to SubHeaderFieldView.
        return activeView
    }
}
