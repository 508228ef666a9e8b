/*
 * Holds the schema object type named ActivityNode, declared as implementing the Node interface.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ActivityNode {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ActivityNode")
        .interfaces(listOf(Node.type))
        .build()
  }
}
