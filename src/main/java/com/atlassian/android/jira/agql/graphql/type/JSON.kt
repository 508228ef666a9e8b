/*
 * Declares the GraphQL custom scalar JSON, mapped to the Kotlin type kotlin.Any.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class JSON {
  companion object {
    val type: CustomScalarType = CustomScalarType(
        "JSON",
        "kotlin.Any"
      )
  }
}
