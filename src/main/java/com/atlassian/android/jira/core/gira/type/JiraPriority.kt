package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

/**
 * A priority reflects the importance or urgency of an issue.
 */
class JiraPriority {
  
  companion object {
    /**
     * Schema type metadata for JiraPriority, declared as implementing the Node interface.
     */
    val type: ObjectType = ObjectType.Builder("JiraPriority")
        .interfaces(listOf(Node.type))
        .build()
  }
}
