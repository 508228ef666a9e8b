/*
 * Flattens a create-issue or create-subtask layout response into an ordered list of field ids.
 * Both public extensions pass their layout fragment to one private mapper, which reads the field
 * id of each item in each tab layout of the content section.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote.gira

import com.atlassian.android.jira.core.gira.GetIssueCreateLayoutQuery
import com.atlassian.android.jira.core.gira.GetIssueSubtaskCreateLayoutQuery
import com.atlassian.android.jira.core.gira.fragment.IssueCreateLayoutFragment
import javax.inject.Inject

class IssueCreateFieldLayoutTransformer @Inject constructor() {

    fun GetIssueCreateLayoutQuery.JiraIssueCreateLayout.toFieldOrder(): List<String> =
        issueCreateLayoutFragment.mapToFieldOrder()

    fun GetIssueSubtaskCreateLayoutQuery.JiraSubtaskCreationLayout.toFieldOrder(): List<String> =
        issueCreateLayoutFragment.mapToFieldOrder()

    private fun IssueCreateLayoutFragment?.mapToFieldOrder(): List<String> {
        // A null fragment or content section gives an empty list. Items that are not tab layouts
        // add nothing, so the order is tab by tab, then item by item within a tab.
        val items = this?.contentSection?.items ?: return emptyList()
        return items
            .asSequence()
            .flatMap { it.onJiraTabLayout?.items ?: emptyList() }
            .map { it.onJiraFieldLayoutItem.fieldId }
            .toList()
    }
}
