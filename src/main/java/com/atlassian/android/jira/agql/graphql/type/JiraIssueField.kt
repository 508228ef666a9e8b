/*
 * Describes JiraIssueField as an Apollo interface type, not an object type, that itself extends
 * Node.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.InterfaceType

class JiraIssueField {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("JiraIssueField")
        .interfaces(listOf(Node.type))
        .build()
  }
}
