/*
 * Describes the JiraIssue object type for Apollo and lists the three interfaces it implements,
 * including Node.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraIssue {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraIssue")
        .interfaces(listOf(
            HasMercuryProjectFields.type, JiraScenarioIssueLike.type, Node.type))
        .build()
  }
}
