package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Schema "Float" maps to kotlin.Float, which is 32-bit, not kotlin.Double.
 */
class GraphQLFloat {
  companion object {
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Float")
  }
}
