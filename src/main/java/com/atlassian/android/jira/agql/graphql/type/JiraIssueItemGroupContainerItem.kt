/*
 * Describes the union for items inside a group container, whose only members are field items and
 * panel items.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.UnionType

class JiraIssueItemGroupContainerItem {
  companion object {
    val type: UnionType = UnionType("JiraIssueItemGroupContainerItem",
        JiraIssueItemFieldItem.type, JiraIssueItemPanelItem.type
        )
  }
}
