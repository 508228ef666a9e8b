/*
 * Declares the schema object HistoryItem by name, implementing no interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class HistoryItem {
  companion object {
    val type: ObjectType = ObjectType.Builder("HistoryItem").build()
  }
}
