/*
 * Converts RestIssueExtensions to IssueExtensions, mapping each glance with toModel from
 * DefaultRestIssueExtensionsTransformer.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote

import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueExtensions
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.remote.RestIssueExtensions

internal class NoContentPanelsRestIssueExtensionsTransformer : DefaultRestIssueExtensionsTransformer() {
    override fun RestIssueExtensions.toAppModel(): IssueExtensions {
        // Content panels in the input are ignored; the result always carries an empty list.
        return IssueExtensions(
            glances = glances.map { toModel(it) },
            contentPanels = emptyList()
        )
    }
}
