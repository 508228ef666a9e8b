/*
 * Declares the GraphQL custom scalar JSON, whose Kotlin class name is given as kotlin.Any.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.CustomScalarType

class JSON {
  companion object {
    val type: CustomScalarType = CustomScalarType(
        name = "JSON",
        className = "kotlin.Any"
    ) 
  }
}
