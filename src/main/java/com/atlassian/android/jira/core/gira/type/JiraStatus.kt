/*
 * Registers the JiraStatus schema object type as implementing the Node interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JiraStatus {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraStatus")
          .interfaces(listOf(Node.type)).build()
  }
}
