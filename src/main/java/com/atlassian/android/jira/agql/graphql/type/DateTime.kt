/*
 * Registers the GraphQL custom scalar "DateTime", represented in Kotlin as kotlin.String.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class DateTime {
  companion object {
    val type: CustomScalarType = CustomScalarType("DateTime", "kotlin.String")
  }
}
