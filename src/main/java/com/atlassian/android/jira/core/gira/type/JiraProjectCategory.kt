package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

/**
 * {@link JiraProjectCategory} represents a project category in a Jira instance and is used to group similar projects together.
 */
class JiraProjectCategory {
  
  companion object {
    /**
     * Schema type metadata for JiraProjectCategory, which implements Node like the other entity
     * types.
     */
    val type: ObjectType = ObjectType.Builder("JiraProjectCategory")
        .interfaces(listOf(Node.type))
        .build()
  }
}
