/*
 * Declares the DateTime custom scalar, carried as kotlin.String on the Kotlin side.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.CustomScalarType

class DateTime {
  companion object {
    val type: CustomScalarType = CustomScalarType("DateTime", "kotlin.String")
  }
}
