/*
 * Renders the issue overflow menu from the presenter's menu state and sends each item click to the
 * matching action. Every item except card cover editing and clone calls the presenter. Card cover
 * editing calls the fragment, and clone does nothing.
 */
package com.atlassian.android.jira.core.features.issue.view

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.atlassian.android.jira.core.features.issue.view.menu.IssueOverFlowMenu
import com.atlassian.android.jira.core.features.issue.view.menu.MenuItemClick

import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId

class ViewIssueOverflowMenuContent(private val fragment: ViewIssueFragment) {
    /**
     * collectAsStateWithLifecycle redraws the menu for each new menuStateFlow value and pauses
     * collection while the lifecycle is below STARTED.
     */
    @Composable
    operator fun invoke() = IssueOverFlowMenu(
        fragment.presenter.menuStateFlow.collectAsStateWithLifecycle().value,
        object : MenuItemClick {
            // Copies the issue link, passing true and false as onCopyLink's two flags.
            override fun copyClick() = fragment.presenter.onCopyLink(true, false)
            override fun shareClick() {
                fragment.presenter.trackOverflowMenuShareClicked()
                fragment.presenter.onRequestShareIssue()
            }

            // Flagging goes through the generic edit path as an UPDATE request on the FLAGGED
            // field, with null and true as EditRequest's second and third arguments.
            override fun flagClick() = fragment.presenter.executeEdit(
                EditRequest(
                    IssueFieldId.FLAGGED,
                    null,
                    true,
                    EditRequest.EditType.UPDATE
                )
            )

            override fun addChildClick() = fragment.presenter.addChildIssueClicked()
            override fun logWorkClick() = fragment.presenter.onRequestWorklogAdd()
            override fun linkIssueClick() = fragment.presenter.linkIssuesClicked()
            override fun linkAlertsClick() = fragment.presenter.onLinkAlertsClicked()
            override fun addWebLinkClick() = fragment.presenter.addWebLinkClicked()
            override fun assignToParentClick() = fragment.presenter.assignParentClicked()
            override fun subTaskClick() = fragment.presenter.createSubTask()
            override fun deleteClick() = fragment.presenter.onRequestDeleteIssue()
            // Dismissing only asks the presenter to collapse the menu; no item action runs.
            override fun dismissClick() = fragment.presenter.collapseMenu()
            // Opening the card cover editor is the only action handled by the fragment rather than
            // the presenter.
            override fun editCardCoverClick() = fragment.openCardCoverEditor()

            // Intentionally does nothing.
            override fun cloneClick() {}
        }
    )
}
