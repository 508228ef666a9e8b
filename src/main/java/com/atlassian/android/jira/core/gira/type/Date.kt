/*
 * Declares the Date custom scalar, carried as kotlin.String on the Kotlin side.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.CustomScalarType

class Date {
  companion object {
    val type: CustomScalarType = CustomScalarType("Date", "kotlin.String")
  }
}
