/*
 * Schema descriptor for the JiraScenarioIssueLike GraphQL interface, carrying only its name.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.InterfaceType

class JiraScenarioIssueLike {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("JiraScenarioIssueLike")
        .build()
  }
}
