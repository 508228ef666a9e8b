/*
 * Shares an Apollo object type descriptor, WorklogConnection, built once, declaring no interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class WorklogConnection {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("WorklogConnection")
            .build()
  }
}
