/*
 * Exposes the Apollo InterfaceType for JiraIssueField, which itself extends the Node interface
 * descriptor.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.InterfaceType

/**
 * Jira Issue field.
 */
class JiraIssueField {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("JiraIssueField").interfaces(
      listOf(Node.type)
    ).build()
  }
}
