/*
 * Maps the GraphQL custom scalar Long to kotlin.Long; inside this package the class name shadows
 * Kotlin's Long, so code here must write kotlin.Long.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.CustomScalarType

class Long {
  companion object {
    val type = CustomScalarType("Long", "kotlin.Long")
  }
}
