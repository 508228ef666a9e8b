/*
 * Describes the JiraIssueItemContainerItem union for Apollo, whose four possible members are field
 * items, group containers, panel items and tab containers.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.UnionType

class JiraIssueItemContainerItem {
  companion object {
    val type: UnionType = UnionType("JiraIssueItemContainerItem",
        JiraIssueItemFieldItem.type, JiraIssueItemGroupContainer.type,
        JiraIssueItemPanelItem.type, JiraIssueItemTabContainer.type
        )
  }
}
