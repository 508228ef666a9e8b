/*
 * Declares the schema interface HasMercuryProjectFields by name alone, with no parent interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.InterfaceType

class HasMercuryProjectFields {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("HasMercuryProjectFields").build()
  }
}
