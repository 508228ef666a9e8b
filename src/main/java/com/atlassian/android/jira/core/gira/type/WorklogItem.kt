/*
 * Shares an Apollo object type descriptor, WorklogItem, built once, declaring no interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class WorklogItem {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("WorklogItem")
            .build()
  }
}
