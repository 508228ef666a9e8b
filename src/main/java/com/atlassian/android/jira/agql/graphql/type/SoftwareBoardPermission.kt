/*
 * Declares SoftwareBoardPermission as a custom schema scalar whose values are carried as Kotlin
 * strings.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class SoftwareBoardPermission {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      name = "SoftwareBoardPermission",
      className = "kotlin.String"
    )
  }
}
