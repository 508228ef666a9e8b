/*
 * Describes a union with the single member JiraIssueItemFieldItem, so every tab container item is
 * a field item.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.UnionType

class JiraIssueItemTabContainerItem {
  companion object {
    val type: UnionType = UnionType("JiraIssueItemTabContainerItem",
        JiraIssueItemFieldItem.type
        )
  }
}
