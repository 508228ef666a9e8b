/*
 * Declares the custom scalar CardTypeHierarchyLevelType, whose values map to a Kotlin String.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class CardTypeHierarchyLevelType {
  companion object {
    val type: CustomScalarType = CustomScalarType("CardTypeHierarchyLevelType", "kotlin.String")
  }
}
