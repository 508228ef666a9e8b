/*
 * Holds Apollo's descriptor for the GraphQL interface JiraScenarioIssueLike, which builds on no
 * other interface.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.InterfaceType

class JiraScenarioIssueLike {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("JiraScenarioIssueLike")
        .build()
  }
}
