/*
 * Declares the schema interface HasPageInfo by name, with no parent interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.InterfaceType

class HasPageInfo {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("HasPageInfo").build()
  }
}
