/*
 * Holds Apollo's descriptor for the GraphQL interface JiraScenarioVersionLike, which builds on no
 * other interface.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.InterfaceType

class JiraScenarioVersionLike {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("JiraScenarioVersionLike")
        .build()
  }
}
