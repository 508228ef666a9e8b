/*
 * Names the schema object type CumulativeFlowDiagram by its schema name for Apollo.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class CumulativeFlowDiagram {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CumulativeFlowDiagram").build()
  }
}
