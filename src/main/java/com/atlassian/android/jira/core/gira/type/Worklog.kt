/*
 * Shares an Apollo object type descriptor, Worklog, declared as implementing the Node interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class Worklog {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("Worklog")
            .interfaces(listOf(Node.type))
            .build()
  }
}
