/*
 * Declares the GraphQL custom scalar URL, which maps to a Kotlin String.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class URL {
  companion object {
    val type: CustomScalarType = CustomScalarType("URL", "kotlin.String")
  }
}
