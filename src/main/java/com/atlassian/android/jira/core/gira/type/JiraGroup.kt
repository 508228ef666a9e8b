/*
 * Exposes one shared Apollo ObjectType named JiraGroup, declared as implementing the Node type.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JiraGroup {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraGroup")
        .interfaces(listOf(Node.type))
        .build()
  }
}
