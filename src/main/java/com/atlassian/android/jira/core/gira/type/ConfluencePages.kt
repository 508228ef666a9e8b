/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type ConfluencePages.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class ConfluencePages {
  companion object {
    val type: ObjectType = ObjectType.Builder("ConfluencePages").build()
  }
}
