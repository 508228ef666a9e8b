/*
 * Declares the callbacks the transition screen's view must offer, including error, upload and
 * navigation callbacks. It extends the issue item list view and StateObserver.
 */
package com.atlassian.android.jira.core.features.issue.transition

import com.atlassian.android.jira.core.features.issue.common.IssueItemListPresenter
import com.atlassian.android.jira.core.features.issue.view.transition.Transition

interface TransitionScreenMvpView : IssueItemListPresenter.IssueItemListMvpView, StateObserver {
    fun showInsightsFieldConfigError()
    fun showInsightsUnavailableError()
    fun showErrorMessage(message: String)
    fun showFetchingUploadAttachmentMeta()
    fun showUploadInProgress()
    fun showConnectionProblemErrorMessage()
    fun prepareMediaPicker()

    fun openIssue(issueKey: String, experienceId: String)

    fun finishTransition(
        issueId: Long,
        transition: Transition
    )

    companion object {
        // Both field ids below are built from this prefix. For example, COMMENT_APP_FIELD_ID is
        // "com.atlassian.android.jira.core.customfieldtypes:comment_simplified".
        private const val APP_CUSTOM_PREFIX = "com.atlassian.android.jira.core.customfieldtypes:"

        const val COMMENT_APP_FIELD_ID = "${APP_CUSTOM_PREFIX}comment_simplified"

        const val SUMMARY_APP_FIELD_ID = "${APP_CUSTOM_PREFIX}transitionsummary"
    }
}
