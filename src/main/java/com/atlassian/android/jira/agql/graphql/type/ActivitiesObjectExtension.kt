package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.UnionType

class ActivitiesObjectExtension {
  companion object {
    /**
     * Union of the product extensions of an activity object; the Jira issue extension is the only
     * member read here, told apart by __typename.
     */
    val type: UnionType = UnionType("ActivitiesObjectExtension", ActivitiesJiraIssue.type)
  }
}
