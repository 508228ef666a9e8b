/*
 * Holds the Apollo ObjectType for ConfluencePage, declared as implementing the Node interface
 * type.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class ConfluencePage {
  companion object {
    val type: ObjectType = ObjectType.Builder("ConfluencePage")
        .interfaces(listOf(
          Node.type))
        .build()
  }
}
