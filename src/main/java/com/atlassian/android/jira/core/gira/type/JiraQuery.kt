/*
 * Describes the root GraphQL object type JiraQuery for Apollo. It declares no interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Root query for Jira.
 */
class JiraQuery {
  
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraQuery")
        .build()
  }
}
