/*
 * Maps the schema's Int scalar to kotlin.Int as a descriptor.
 */
package com.atlassian.android.jira.core.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLInt {
  companion object {
    val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
