/*
 * Wraps the presenter's menu rebuild as a no-argument function that runs it at once.
 */
package com.atlassian.android.jira.core.features.issue.view

class ProjectHierarchyMenuUpdateAction(private val presenter: ViewIssuePresenter) : () -> Unit {

    override operator fun invoke() {
        presenter.updateMenuItems()
    }
}
