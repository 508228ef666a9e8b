/*
 * Declares SprintScopeChangeEventType as a custom schema scalar whose values are carried as Kotlin
 * strings.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class SprintScopeChangeEventType {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      name = "SprintScopeChangeEventType",
      className = "kotlin.String"
    )
  }
}
