/*
 * Maps the schema's Float scalar to the Kotlin Double type, not Float.
 */
package com.atlassian.android.jira.core.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLFloat {
  companion object {
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
  }
}
