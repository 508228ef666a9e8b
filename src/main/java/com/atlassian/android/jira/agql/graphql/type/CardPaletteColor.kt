/*
 * Declares the custom scalar CardPaletteColor, whose values map to a Kotlin String.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class CardPaletteColor {
  companion object {
    val type: CustomScalarType = CustomScalarType("CardPaletteColor", "kotlin.String")
  }
}
