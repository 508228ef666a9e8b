/*
 * Describes JiraIssueFieldConfiguration as an Apollo interface type with no parent interfaces
 * declared.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.InterfaceType

class JiraIssueFieldConfiguration {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("JiraIssueFieldConfiguration").build()
  }
}
