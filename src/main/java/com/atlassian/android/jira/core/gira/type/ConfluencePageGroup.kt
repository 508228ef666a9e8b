/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type ConfluencePageGroup.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class ConfluencePageGroup {
  companion object {
    val type: ObjectType = ObjectType.Builder("ConfluencePageGroup").build()
  }
}
