/*
 * Schema descriptor for the JiraSelectableValue GraphQL interface, carrying only its name.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.InterfaceType

class JiraSelectableValue {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("JiraSelectableValue")
        .build()
  }
}
