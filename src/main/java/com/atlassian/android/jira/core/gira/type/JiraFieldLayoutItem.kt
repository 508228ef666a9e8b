/*
 * Exposes one shared Apollo ObjectType descriptor carrying the GraphQL type name
 * JiraFieldLayoutItem.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JiraFieldLayoutItem {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraFieldLayoutItem").build()
  }
}
