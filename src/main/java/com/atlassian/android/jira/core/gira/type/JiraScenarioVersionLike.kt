/*
 * Schema descriptor for the JiraScenarioVersionLike GraphQL interface; the builder sets only its
 * name.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.InterfaceType

class JiraScenarioVersionLike {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("JiraScenarioVersionLike")
        .build()
  }
}
