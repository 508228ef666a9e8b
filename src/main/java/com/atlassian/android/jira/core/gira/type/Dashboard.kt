/*
 * Exposes the Dashboard Apollo ObjectType, declared as implementing the Node interface descriptor.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class Dashboard {
  companion object {
    val type: ObjectType = ObjectType.Builder("Dashboard")
        .interfaces(listOf(Node.type))
        .build()
  }
}
