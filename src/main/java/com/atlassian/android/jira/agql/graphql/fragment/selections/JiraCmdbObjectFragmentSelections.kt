/*
 * Selects four nullable string fields for a CMDB object: its global id, workspace id, object id
 * and label. None is marked non-null, so any of them may come back as null.
 */
package com.atlassian.android.jira.agql.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.atlassian.android.jira.agql.graphql.type.GraphQLString

public object JiraCmdbObjectFragmentSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "objectGlobalId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "workspaceId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "objectId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type
    ).build()
  )
}
