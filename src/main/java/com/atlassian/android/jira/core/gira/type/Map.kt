/*
 * Maps the GraphQL custom scalar Map to kotlin.Any, so its Kotlin values carry no static type.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.CustomScalarType

class Map {
  companion object {
    val type = CustomScalarType("Map", "kotlin.Any")
  }
}
