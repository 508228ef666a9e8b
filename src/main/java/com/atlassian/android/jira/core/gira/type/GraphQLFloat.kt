package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Schema "Float" maps to kotlin.Double, as the models and adapters that read it do.
 */
class GraphQLFloat {
  companion object {
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
  }
}
