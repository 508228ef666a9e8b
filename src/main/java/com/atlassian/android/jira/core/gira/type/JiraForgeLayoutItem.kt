/*
 * Exposes one shared Apollo ObjectType descriptor carrying the GraphQL type name
 * JiraForgeLayoutItem.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JiraForgeLayoutItem {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraForgeLayoutItem").build()
  }
}
