/*
 * Maps the schema scalar "String" onto kotlin.String for Apollo's mapping.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLString {
  companion object {
    val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
