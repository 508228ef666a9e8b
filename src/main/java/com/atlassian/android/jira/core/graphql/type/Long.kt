/*
 * Maps the schema's custom Long scalar to kotlin.Long; the roadmap selections use it for ids and
 * dates.
 */
package com.atlassian.android.jira.core.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class Long {
  companion object {
    val type: CustomScalarType = CustomScalarType("Long", "kotlin.Long")
  }
}
