/*
 * Exposes the Apollo ObjectType for JiraIssueType, declaring Node as its only implemented
 * interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

/**
 * The type of an issue.
 */
class JiraIssueType {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraIssueType").interfaces(
      listOf(Node.type)
    ).build()
  }
}
