/*
 * Maps the schema's Boolean scalar to kotlin.Boolean as a scalar type descriptor.
 */
package com.atlassian.android.jira.core.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLBoolean {
  companion object {
    val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
