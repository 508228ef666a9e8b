/*
 * Describes the GraphQL object type JiraProjectConnection for Apollo and declares that it
 * implements both the HasPageInfo and HasTotal interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.InterfaceType
import com.apollographql.apollo3.api.ObjectType

/**
 * The connection type for JiraProject.
 */
class JiraProjectConnection {
  
  /**
   * The type is built once, when the companion object initializes, so every reference shares the
   * same ObjectType.
   */
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraProjectConnection")
        .interfaces(listOf<InterfaceType>(HasPageInfo.type, HasTotal.type))
        .build()
  }
}
