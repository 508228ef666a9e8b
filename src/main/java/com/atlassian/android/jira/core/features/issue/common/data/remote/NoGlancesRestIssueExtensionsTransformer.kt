/*
 * Converts RestIssueExtensions to IssueExtensions, mapping each content panel with toModel from
 * DefaultRestIssueExtensionsTransformer.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote

import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueExtensions
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.remote.RestIssueExtensions

internal class NoGlancesRestIssueExtensionsTransformer : DefaultRestIssueExtensionsTransformer() {
    override fun RestIssueExtensions.toAppModel(): IssueExtensions {
        // Glances in the input are ignored; the result always carries an empty list.
        return IssueExtensions(
            glances = emptyList(),
            contentPanels = contentPanels.map { toModel(it) }
        )
    }
}
