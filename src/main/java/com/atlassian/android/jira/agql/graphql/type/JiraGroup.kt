/*
 * Describes the JiraGroup object type for Apollo, declaring that it implements the Node interface.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraGroup {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraGroup")
        .interfaces(listOf(Node.type))
        .build()
  }
}
