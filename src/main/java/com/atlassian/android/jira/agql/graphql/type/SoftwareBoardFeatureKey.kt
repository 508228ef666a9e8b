/*
 * Declares SoftwareBoardFeatureKey as a custom schema scalar whose values are carried as Kotlin
 * strings.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class SoftwareBoardFeatureKey {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      name = "SoftwareBoardFeatureKey",
      className = "kotlin.String"
    )
  }
}
