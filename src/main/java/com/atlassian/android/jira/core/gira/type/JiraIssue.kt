/*
 * Exposes the Apollo ObjectType for JiraIssue, declaring that it implements
 * HasMercuryProjectFields, JiraScenarioIssueLike and Node.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

/**
 * An issue in Jira.
 */
class JiraIssue {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraIssue").interfaces(
      listOf(HasMercuryProjectFields.type, JiraScenarioIssueLike.type, Node.type)
    ).build()
  }
}
