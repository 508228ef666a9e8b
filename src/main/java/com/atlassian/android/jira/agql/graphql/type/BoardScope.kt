/*
 * Names the schema object type BoardScope by its schema name for Apollo.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class BoardScope {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "BoardScope").build()
  }
}
