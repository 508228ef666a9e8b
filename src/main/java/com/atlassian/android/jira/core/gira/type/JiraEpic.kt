/*
 * Exposes one shared Apollo ObjectType descriptor carrying the GraphQL type name JiraEpic.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JiraEpic {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraEpic").build()
  }
}
