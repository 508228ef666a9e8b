/*
 * Lists the four avatar URL fields, xsmall through large, that the avatar fragment selects, each
 * as a nullable string, so the Apollo runtime knows which keys to read or write for an avatar
 * object.
 */
package com.atlassian.android.jira.agql.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.atlassian.android.jira.agql.graphql.type.GraphQLString

public object JiraAvatarFragmentSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "xsmall",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "small",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "medium",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "large",
      type = GraphQLString.type
    ).build()
  )
}
