/*
 * Sends a tapped issue from the adapter to the view model's issueItemClicked, as a function value.
 */
package com.atlassian.android.jira.core.features.releases.ui.versiondetail.ui

import com.atlassian.android.jira.core.features.issue.common.data.Issue

internal class VersionDetailIssueClick(private val receiver: VersionDetailViewModel) :
    (Issue) -> Unit {
    override fun invoke(issue: Issue) {
        receiver.issueItemClicked(issue)
    }

}
