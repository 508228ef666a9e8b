/*
 * Declares the GraphQL custom scalar Date, whose values Apollo maps to Kotlin String.
 */
package com.atlassian.android.jira.core.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class Date {
  companion object {
    val type: CustomScalarType = CustomScalarType(
        name = "Date",
        className = "kotlin.String"
    )
  }
}
