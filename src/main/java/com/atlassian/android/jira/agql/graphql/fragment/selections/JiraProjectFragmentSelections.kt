/*
 * Selects a project's key, id, name, description, avatar and project type, and resolves the avatar
 * through the shared JiraAvatar fragment. __avatar is declared first because __root reads it while
 * the object initializes.
 */
package com.atlassian.android.jira.agql.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.atlassian.android.jira.core.graphql.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.JiraAvatar
import com.atlassian.android.jira.agql.graphql.type.JiraProjectType

public object JiraProjectFragmentSelections {
  /**
   * The avatar branch selects __typename next to a spread whose only possible type is JiraAvatar,
   * the same shape as the avatar branch in the issue type fragment.
   */
  private val __avatar: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition ="JiraAvatar",
      possibleTypes = listOf("JiraAvatar")
    ).selections(JiraAvatarFragmentSelections.__root).build()
  )

  /**
   * key and name are non-null while projectId may be null, so key is the identifier always present
   * on a parsed project; projectType has no sub-selections and is read as a leaf value.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "key",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    )
    .build(),
    CompiledField.Builder(
      name = "projectId",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "name",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    )
    .build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "avatar",
      type = JiraAvatar.type
    )
    .selections(__avatar)
    .build(),
    CompiledField.Builder(
      name = "projectType",
      type = JiraProjectType.type
    )
    .build()
  )
}
