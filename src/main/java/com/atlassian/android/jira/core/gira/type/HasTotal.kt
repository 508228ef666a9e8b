/*
 * Declares the schema interface HasTotal by name, with no parent interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.InterfaceType

class HasTotal {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("HasTotal").build()
  }
}
