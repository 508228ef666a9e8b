/*
 * Holds Apollo's descriptor for the GraphQL interface JiraSelectableValue, which has no parent
 * interface.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.InterfaceType

class JiraSelectableValue {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("JiraSelectableValue")
        .build()
  }
}
