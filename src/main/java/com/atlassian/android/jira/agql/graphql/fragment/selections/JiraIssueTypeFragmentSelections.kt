/*
 * Declares the selections read for an issue type: its identifier, name and description, an avatar
 * resolved through the shared JiraAvatar fragment, and a hierarchy level. The nested lists must
 * stay above __root, because __root references them while the object initializes.
 */
package com.atlassian.android.jira.agql.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.atlassian.android.jira.core.graphql.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.atlassian.android.jira.agql.graphql.type.GraphQLInt
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.JiraAvatar
import com.atlassian.android.jira.agql.graphql.type.JiraIssueTypeHierarchyLevel

public object JiraIssueTypeFragmentSelections {
  /**
   * The avatar's __typename is selected next to the spread, and JiraAvatar is the only possible
   * type, so any non-null avatar receives JiraAvatarFragmentSelections.__root.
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
   * Both hierarchy fields are nullable, so a level without a number or a name still matches.
   */
  private val __hierarchy: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "level",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Only name is wrapped in _notNull and so is treated as non-null; issueTypeId, description,
   * avatar and hierarchy may all be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "issueTypeId",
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
      name = "hierarchy",
      type = JiraIssueTypeHierarchyLevel.type
    )
    .selections(__hierarchy)
    .build()
  )
}
